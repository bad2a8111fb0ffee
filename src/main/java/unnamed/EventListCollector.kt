/*
 * Adapts many separate flow-collection jobs into one FlowCollector class: a byte kind fixed at
 * construction picks the branch that emit runs, and first and second hold that branch's
 * collaborators as untyped values that are cast back on every call. Kinds 0 and 1 turn per-day
 * maps of reminder entries into calendar events or spannable day summaries for a downstream
 * collector. Kinds 2, 3 and 4 forward a value only when it changes, stop the flow at the first
 * match, or run a side action before forwarding. Kinds 5, 6 and 8 track or rewrite Compose
 * interactions, 7 loads data for a selected medicine and 9 moves an offset animation; every other
 * kind treats values as subscriber counts. Because of the casts, first and second must be passed
 * in the types the chosen branch expects, or emit throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Typeface
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import com.torterix.medtimer.R
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.launch

// The library types of kinds 2-9 under the first commit's names.
private typealias mm0 = kotlinx.coroutines.flow.Flow<*>
/**
 * Function type used as the predicate in kind 3, whose result must be a Boolean, and as the side
 * action in kind 4, whose result is ignored.
 */
private typealias g81 = (Any?) -> Any?
private typealias eb2 = androidx.collection.MutableObjectList<Any?>
/**
 * Animatable over Offset that kind 9 either animates or snaps toward each emitted offset.
 */
private typealias ze = androidx.compose.animation.core.Animatable<Offset, androidx.compose.animation.core.AnimationVector2D>

/**
 * Flow collector shared by several flows; [kind] selects what is done with each emitted value.
 */
@Suppress("UNCHECKED_CAST")
class EventListCollector : FlowCollector<Any?> {
    // Chooses the emit branch. Kinds 0 to 9 have their own branches, and any other value falls
    // through to onSubscriptionCount, including the 10 set by the BooleanRef constructor.
    val kind: Byte
    // Holds the branch's second collaborator: the view model, summary, previous-value ref, match
    // holder, action, state, node, view model, press source, scope or started flag, for kinds 0 to
    // 10 in that order.
    val second: Any?
    val first: Any?

    constructor(flow: mm0, previous: Ref.ObjectRef<Any?>, collector: FlowCollector<Any?>) {
        // In kind 2 the ref keeps the last forwarded value, and first is the downstream collector.
        kind = 2
        this.second = previous
        this.first = collector
    }

    // General constructor: the caller supplies the kind and must pass first and second in the
    // types that kind's branch casts them to.
    constructor(first: Any?, second: Any?, kind: Byte) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    // Kind 10 routes every emitted value to onSubscriptionCount, which treats it as a count; the
    // ref records whether START has already gone out.
    constructor(started: Ref.BooleanRef, collector: FlowCollector<Any?>) {
        kind = 10
        this.second = started
        this.first = collector
    }

    /** Emits [SharingCommand.START] once, as soon as there is at least one subscriber. */
    suspend fun onSubscriptionCount(count: Int) {
        // Counts of zero or below do nothing, and once the ref is true no later count emits again,
        // so START goes out at most once per ref.
        if (count > 0) {
            val started = second as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                val collector = first as FlowCollector<Any?>
                collector.emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        // Each value is cast to the type its kind expects, so a value of another type throws
        // ClassCastException; kinds outside 0 to 9 cast the value to Number.
        when (kind.toInt()) {
            // Kind 0: maps each day's entries to CalendarDayEvent values, keeping the map's keys,
            // and emits the new map downstream.
            0 -> {
                val collector = first as FlowCollector<Any?>
                val mapValue = value as Map<Any?, List<ReminderEntry>>
                val viewModel = second as CalendarEventsViewModel

                // A future dose becomes a SCHEDULED event at its planned time, with no taken time
                // and no elapsed duration. A recorded reminder event keeps its own amount, name
                // and type, and its two optional fields come from showTakenTime and
                // showTimeElapsed.
                val result = mapValue.mapValues { (_, events) ->
                    events.map { item ->
                        when (item) {
                            is FutureDoseItem -> {
                                val data = item.a.next
                                val zone = ZoneId.systemDefault()
                                val reminder = data.schedule
                                CalendarDayEvent(
                                    LocalDateTime.ofInstant(data.time, zone),
                                    reminder.amount,
                                    data.medicine.name,
                                    DayStatus.SCHEDULED,
                                    reminder.type,
                                    null,
                                    null
                                )
                            }

                            is ReminderEventItem -> {
                                val event = item.a
                                val zone = ZoneId.systemDefault()
                                // Only RAISED and SKIPPED keep a status of their own; every other
                                // dose status, ACKNOWLEDGED included, is shown as TAKEN.
                                val type = when (event.status) {
                                    DoseStatus.RAISED -> DayStatus.RAISED
                                    DoseStatus.SKIPPED -> DayStatus.SKIPPED
                                    else -> DayStatus.TAKEN
                                }
                                CalendarDayEvent(
                                    LocalDateTime.ofInstant(event.remindedTimestamp, zone),
                                    event.amount,
                                    event.medicineName,
                                    type,
                                    event.reminderType,
                                    if (!showTakenTime(event, viewModel.reminderState)) null else LocalDateTime.ofInstant(event.processedTimestamp, zone),
                                    showTimeElapsed(event)
                                )
                            }
                        }
                    }
                }
                collector.emit(result)
            }

            // Kind 1: builds one spannable text per day from its entries and emits the map of day
            // to text.
            1 -> {
                val collector = first as FlowCollector<Any?>
                val days = value as Map<Any?, List<ReminderEntry>>

                val result = days.mapValues { (key, events) ->
                    val date = key as LocalDate
                    val summary = second as CalendarDaySummary
                    val builder = SpannableStringBuilder()
                    // An empty day gets an empty builder with no date header. Otherwise the header
                    // is the date in the locale's medium style, followed by a newline.
                    if (events.isNotEmpty()) {
                        builder.append(date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))).append("\n")
                    }
                    // Each entry adds its line and then a newline, so a non-empty day's text
                    // always ends with a line break.
                    for (item in events) {
                        val formatter = summary.formatter
                        val line = when (item) {
                            is ReminderEventItem -> {
                                val event = item.a
                                val eventState = summary.stateProvider.getState(event)
                                val line = SpannableStringBuilder()
                                prepareLine(line)
                                // The icon depends on the state the provider derives for this
                                // event. If the drawable cannot be loaded, both the icon and its
                                // two spaces are left out.
                                val icon = summary.context.getDrawable(iconResourceOf(eventState.icon))
                                if (icon != null) {
                                    val length = line.length
                                    line.append("  ")
                                    // The span covers only the first of the two appended spaces,
                                    // so the icon replaces that character and the second space
                                    // stays as a gap.
                                    line.setSpan(IconSpan(icon), length, length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                }
                                // append returns the same builder, so the details appended to
                                // prefixed at the end land in line.
                                val prefixed = line.append(" ")
                                val context = formatter.context
                                val timeFormatter = formatter.timeFormatter
                                val amount = event.amount
                                val status = event.status
                                val remindedTimestamp = event.remindedTimestamp
                                val processedTimestamp = event.processedTimestamp
                                val settings = formatter.reminderState.state

                                // timeText starts as the reminder time, or as an empty string when
                                // the settings hide reminder times.
                                var timeText = if (settings.value.showReminderTime) {
                                    timeFormatter.formatTime(remindedTimestamp, false)
                                } else {
                                    ""
                                }
                                val typeText = formatter.reminderTypeText(event.reminderType)
                                // These are the same three conditions that showTakenTime checks.
                                if (processedTimestamp.epochSecond != 0L && (status == DoseStatus.TAKEN || status == DoseStatus.ACKNOWLEDGED)
                                    && settings.value.showTakenTime
                                ) {
                                    // Taken on the reminder's day: time only, otherwise date and time
                                    val takenText = if (remindedTimestamp.atZone(ZoneId.systemDefault()).toLocalDate() ==
                                        processedTimestamp.atZone(ZoneId.systemDefault()).toLocalDate()
                                    ) {
                                        timeFormatter.formatTime(processedTimestamp, false)
                                    } else {
                                        timeFormatter.formatDateTime(processedTimestamp)
                                    }
                                    // With both times shown, the text reads reminder time, arrow,
                                    // taken time, for example 8:00 then 8:15. With the reminder
                                    // time hidden, only the taken time remains.
                                    timeText = if (timeText.isEmpty()) takenText else "$timeText \u27a1 $takenText"
                                }

                                val intervalMinutes = event.lastIntervalReminderTimeInMinutes
                                // This is the same arithmetic as showTimeElapsed: the processed
                                // epoch seconds in milliseconds minus the interval minutes in
                                // milliseconds.
                                val elapsedMillis = processedTimestamp.epochSecond * 1000L - intervalMinutes * 60000L
                                // Interval text appears only for TAKEN events with a positive
                                // interval and a non-negative difference; every other case yields
                                // an empty string.
                                val intervalText = if (intervalMinutes > 0 && status == DoseStatus.TAKEN && elapsedMillis >= 0L) {
                                    val elapsedSeconds = elapsedMillis / 1000L
                                    val hours = elapsedSeconds / 3600L
                                    // Seconds below a minute are dropped. For example, 5,400,000
                                    // ms gives 5400 s, so hours is 1 and minutes is 30. With
                                    // 1,800,000 ms, hours is 0 and is skipped, leaving 30 minutes
                                    // alone.
                                    val minutes = elapsedSeconds % 3600L / 60L
                                    val measures = ArrayList<Measure>()
                                    if (hours > 0L) {
                                        measures.add(Measure(hours, MeasureUnit.HOUR))
                                    }
                                    // Minutes are added even when zero, so 3,600,000 ms formats as
                                    // 1 hour and 0 minutes.
                                    if (minutes >= 0L) {
                                        measures.add(Measure(minutes, MeasureUnit.MINUTE))
                                    }
                                    // Uses short-width units in the default locale; the joined
                                    // measures go into the interval_time string, wrapped in
                                    // parentheses.
                                    val measureFormat = MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT)
                                    val measureArray = measures.toTypedArray()
                                    val formatted = measureFormat.formatMeasures(*measureArray).toString()
                                    " (" + context.getString(R.string.interval_time, formatted) + ")"
                                } else {
                                    ""
                                }

                                // Stock is shown only when the setting is on and this event
                                // changed the stock. The before amount is printed first, and the
                                // after amount follows an arrow.
                                val stockText = if (settings.value.showStock && event.stockBefore != event.stockAfter) {
                                    val amountBefore = event.stockBefore
                                    val unit = event.stockUnit
                                    val amountAfter = event.stockAfter
                                    val stock = SpannableStringBuilder()
                                    val pillIcon = context.getDrawable(R.drawable.medication_pill_bottle)
                                    if (pillIcon != null) {
                                        // The comma separator is added only together with the
                                        // icon, so a missing drawable also drops the comma before
                                        // the amount.
                                        stock.append(", ")
                                        val length = stock.length
                                        stock.append("  ")
                                        stock.setSpan(IconSpan(pillIcon), length, length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    }
                                    stock.append(StockFormatter.formatAmount(amountBefore, unit))
                                    if (amountAfter != amountBefore) {
                                        stock.append(" \u27a1 ")
                                        stock.append(StockFormatter.formatAmount(amountAfter, unit))
                                    }
                                    stock
                                } else {
                                    SpannableStringBuilder()
                                }

                                // The first row holds the type, time, interval and stock. The
                                // second row holds the medicine name in bold and the amount in
                                // parentheses; an empty amount adds nothing.
                                val text = SpannableStringBuilder().append(typeText)
                                    .append(timeText).append(intervalText).append(stockText).append("\n")
                                val boldStart = text.length
                                text.append(event.medicineName)
                                // The bold span starts after the newline and excludes text
                                // appended at its end, so only the medicine name is bold.
                                text.setSpan(StyleSpan(Typeface.BOLD), boldStart, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                val details = text.append(if (amount.isNotEmpty()) " ($amount)" else "")
                                prefixed.append(details)
                            }

                            is FutureDoseItem -> {
                                // Future doses get no status icon, no leading space and no
                                // interval text.
                                val wrapper = item.a
                                val line = SpannableStringBuilder()
                                prepareLine(line)
                                val timeFormatter = formatter.timeFormatter
                                val data = wrapper.next
                                val reminderState = formatter.reminderState
                                var timeText = ""
                                if (reminderState.state.value.showReminderTime) {
                                    timeText = timeFormatter.formatTime(data.time, false)
                                }
                                val reminder = data.schedule
                                val medicine = data.medicine
                                val typeText = formatter.reminderTypeText(reminder.type)
                                var stockText = SpannableStringBuilder()
                                val showStock = reminderState.state.value.showStock
                                // Expiration-date reminders always show their expiration date,
                                // even with stock hidden. Other reminders show stock only with the
                                // setting on, a fixed amount and stock management active;
                                // otherwise they show nothing.
                                if (showStock || reminder.type == ReminderType.EXPIRATION_DATE) {
                                    val amountAfter = wrapper.stockAfter
                                    val amountBefore = wrapper.stockBefore
                                    if (reminder.type == ReminderType.EXPIRATION_DATE) {
                                        stockText.append(", ")
                                        stockText.append(timeFormatter.formatDate(medicine.medicine.expirationDate))
                                    } else if (!reminder.variableAmount && medicine.isStockManagementActive()) {
                                        val pillIcon = formatter.context.getDrawable(R.drawable.medication_pill_bottle)
                                        if (pillIcon != null) {
                                            stockText.append(", ")
                                            val length = stockText.length
                                            stockText.append("  ")
                                            stockText.setSpan(IconSpan(pillIcon), length, length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                        }
                                        stockText.append(StockFormatter.formatAmount(amountBefore, StockFormatter.unitOf(medicine.medicine)))
                                        if (amountAfter != amountBefore) {
                                            stockText.append(" \u27a1 ")
                                            stockText.append(StockFormatter.formatAmount(amountAfter, StockFormatter.unitOf(medicine.medicine)))
                                        }
                                    } else {
                                        stockText = SpannableStringBuilder()
                                    }
                                }

                                val text = SpannableStringBuilder().append(typeText)
                                    .append(timeText).append(stockText).append("\n")
                                val boldStart = text.length
                                text.append(medicine.name)
                                text.setSpan(StyleSpan(Typeface.BOLD), boldStart, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                // The amount text is produced by the formatter from the whole dose
                                // data and is appended right after the bold name.
                                val details = text.append(formatter.amountText(data))
                                line.append(details)
                            }
                        }
                        builder.append(line).append("\n")
                    }
                    builder
                }
                collector.emit(result)
            }

            // Kind 2: forwards a value only when it differs, by equals, from the last forwarded
            // one. When the ref starts at the NULL marker, the first value always passes, null
            // included.
            2 -> {
                val previous = second as Ref.ObjectRef<Any?>
                val last = previous.element
                // Only forward values that differ from the previous one
                if (last === NULL || last != value) {
                    // The ref is updated before emitting, so a failure downstream still leaves
                    // this value recorded as the last one.
                    previous.element = value
                    val collector = first as FlowCollector<Any?>
                    collector.emit(value)
                }
            }

            // Kind 3: values failing the predicate are dropped; the first match is stored in the
            // ref and collection is aborted.
            3 -> {
                val predicate = first as g81
                if (predicate.invoke(value) as Boolean) {
                    (second as Ref.ObjectRef<Any?>).element = value
                    // The exception carries this collector, so the code that catches it can tell
                    // this abort from one raised by another collector.
                    throw AbortFlowException(this)
                }
            }

            // Kind 4: the action runs before the value is forwarded, so an exception from the
            // action keeps the value from reaching the downstream collector.
            4 -> {
                val collector = first as FlowCollector<Any?>
                val action = second as g81
                action.invoke(value)
                collector.emit(value)
            }

            // Kind 5: the state is rewritten after every value, including interactions of other
            // types, which leave the list unchanged. An Unfocus whose Focus is not in the list
            // removes nothing.
            5 -> {
                val interaction = value as Interaction
                val interactions = first as ArrayList<Interaction>
                // FocusInteraction.Focus entries are added and FocusInteraction.Unfocus removes the FocusInteraction.Focus it carries. The state stays true
                // while at least one FocusInteraction.Focus is still in the list.
                if (interaction is FocusInteraction.Focus) {
                    interactions.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    interactions.remove(interaction.focus)
                }
                (second as MutableState<Boolean>).value = !interactions.isEmpty()
            }

            // Kind 6: keeps the list of active hover, focus and press interactions and rewrites
            // the node's flags from that list.
            6 -> {
                val interaction = value as Interaction
                val node = second as InteractionFlagsNode
                val interactions = first as eb2
                // HoverInteraction.Enter, FocusInteraction.Focus and PressInteraction.Press are added to the list. HoverInteraction.Exit, FocusInteraction.Unfocus, PressInteraction.Release and PressInteraction.Cancel remove the element
                // they carry in a. Any other interaction leaves the list as is but still
                // recomputes the flags.
                if (interaction !is HoverInteraction.Enter && interaction !is FocusInteraction.Focus && interaction !is PressInteraction.Press) {
                    if (interaction is HoverInteraction.Exit) {
                        interactions.remove(interaction.enter)
                    } else if (interaction is FocusInteraction.Unfocus) {
                        interactions.remove(interaction.focus)
                    } else if (interaction is PressInteraction.Release) {
                        interactions.remove(interaction.press)
                    } else if (interaction is PressInteraction.Cancel) {
                        interactions.remove(interaction.press)
                    }
                } else {
                    interactions.add(interaction)
                }
                // content is the backing array, which can be longer than the list, so the loop is
                // bounded by size.
                val content = interactions.content
                val size = interactions.size
                var flags = 0
                // The flags are recomputed from the whole list on every value: HoverInteraction.Enter sets 2, FocusInteraction.Focus
                // sets 1, PressInteraction.Press sets 4. For example, one HoverInteraction.Enter plus one PressInteraction.Press gives 6.
                for (index in 0 until size) {
                    val current = content[index] as Interaction
                    if (current is HoverInteraction.Enter) {
                        // Repeated interactions of one type set the same bit, so a flag clears
                        // only after every matching entry has been removed.
                        flags = flags or 2
                    } else if (current is FocusInteraction.Focus) {
                        flags = flags or 1
                    } else if (current is PressInteraction.Press) {
                        flags = flags or 4
                    }
                }
                // The flags are written as a whole each time, replacing the previous value rather
                // than merging with it.
                node.b.intValue = flags
            }

            // Kind 7: with no medicine selected, an empty list is emitted; otherwise whatever the
            // repository loads for that medicine's id is emitted.
            7 -> {
                val collector = first as FlowCollector<Any?>
                val medicine = (value as MedicineState).medicine
                val result: Any? = if (medicine == null) {
                    emptyList<Any?>()
                } else {
                    val repository = (second as MedicineViewModel).repository
                    repository.loadByMedicineId(medicine.medicineId)
                }
                collector.emit(result)
            }

            // Kind 8: rewrites press interactions and passes every interaction on, changed or not.
            8 -> {
                val source = second as PressOffsetSource
                val pressMap = source.b
                val collector = first as FlowCollector<Any?>
                var interaction = value as Interaction
                if (interaction is PressInteraction.Press) {
                    // Each PressInteraction.Press is replaced by a shifted copy, and the original-to-shifted pair is
                    // recorded. A later PressInteraction.Cancel or PressInteraction.Release that points at the original is then rebuilt to
                    // point at the shifted copy. Without a recorded entry, it is passed on
                    // unchanged.
                    val shifted = PressInteraction.Press(interaction.pressPosition + (source.a.invoke() as Offset))
                    // For example, a press at (10, 20) with a current offset of (5, 5) is sent on
                    // as a press at (15, 25). The offset is read at press time, so a later change
                    // does not move a press already under way.
                    pressMap.put(interaction, shifted)
                    interaction = shifted
                } else if (interaction is PressInteraction.Cancel) {
                    // Removing the entry when the press ends keeps finished presses out of the
                    // map. A second Cancel or Release for the same press finds no entry and passes
                    // on unchanged.
                    val press = pressMap.remove(interaction.press) as PressInteraction.Press?
                    if (press != null) {
                        interaction = PressInteraction.Cancel(press)
                    }
                } else if (interaction is PressInteraction.Release) {
                    val press = pressMap.remove(interaction.press) as PressInteraction.Press?
                    if (press != null) {
                        interaction = PressInteraction.Release(press)
                    }
                }
                collector.emit(interaction)
            }

            // Kind 9: each emitted offset moves the animatable to the new position, either
            // animated or at once.
            9 -> {
                val offset = value as Offset
                val packed = offset.packedValue
                val animatable = first as ze
                // Animation is launched in the scope only when neither the current nor the new
                // packed value, masked with 0x7fffffff7fffffff, equals the constant checked here,
                // and the floats stored in their low 32 bits differ. Every other case snaps.
                if ((animatable.value.packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (0x7fffffff7fffffffL and packed) != 9205357640488583168L
                    && Float.fromBits((animatable.value.packedValue and 0xffffffffL).toInt())
                    != Float.fromBits((0xffffffffL and packed).toInt())
                ) {
                    (second as CoroutineScope).launch { animatable.animateTo(Offset(packed)) }
                } else {
                    // snapTo suspends this emit until the value is set, while a launched animation
                    // runs without holding up the collector.
                    animatable.snapTo(offset)
                }
            }

            else -> onSubscriptionCount((value as Number).toInt())
        }
    }

    // Kind 0 uses this check. A taken time is shown only when the processed time is not epoch
    // second zero, the status is TAKEN or ACKNOWLEDGED, and the taken-time setting is on.
    private fun showTakenTime(event: ReminderEvent, state: PrefsHolder): Boolean {
        val status = event.status
        return event.processedTimestamp.epochSecond != 0L && (status == DoseStatus.TAKEN || status == DoseStatus.ACKNOWLEDGED) &&
                state.state.value.showTakenTime
    }

    // Holds showTimeElapsed, which kind 0 calls for each recorded reminder event.
    companion object {
    /**
     * Returns null unless an interval is set, the dose was taken, and the difference is not
     * negative (also the overview card's, ItemVariantA).
     */
    fun showTimeElapsed(event: ReminderEvent): Duration? {
        val intervalMinutes = event.lastIntervalReminderTimeInMinutes
        // For example, a dose processed at epoch second 10,000 with a 60-minute interval gives
        // 10,000,000 - 3,600,000 = 6,400,000 ms.
        val elapsedMillis = event.processedTimestamp.epochSecond * 1000L - intervalMinutes * 60000L
        // Unlike showTakenTime, an ACKNOWLEDGED status does not qualify here, so acknowledged
        // doses can show a taken time but no elapsed duration.
        return if (intervalMinutes > 0 && event.status == DoseStatus.TAKEN && elapsedMillis >= 0L) Duration.ofMillis(elapsedMillis) else null
    }
    }
}

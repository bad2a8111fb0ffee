package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import androidx.lifecycle.ViewModel
import com.torterix.medtimer.R
import com.torterix.medtimer.database.MedicineRoomDatabase
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/*
 * The calendar of the analysis tab and of a medicine: what a day lists and how EventListCollector
 * (kind 0: CalendarDayEvents, kind 1: the day's text, kind 7: the events of the shown medicine)
 * gets it.
 */

/** An entry of a calendar day: a reminder event of the database or a future dose. */
sealed class ReminderEntry

/** A reminder event: also the overview's tapped item (ActionHandler mode 16) with its state there. */
class ReminderEventItem(@JvmField val a: ReminderEvent) : ReminderEntry(), IdProvider {
    override fun getReminderId() = a.reminderId

    fun getStatus(): EventState = when (a.status) {
        DoseStatus.TAKEN, DoseStatus.ACKNOWLEDGED -> EventState.TAKEN
        DoseStatus.SKIPPED -> EventState.SKIPPED
        else -> EventState.RAISED
    }
}

/** A future dose (from the future-reminders simulation), with the stock before and after it. */
class FutureDoseItem(@JvmField val a: SimulatedDose) : ReminderEntry()

/** The state of a calendar day's entry. */
enum class DayStatus { SCHEDULED, RAISED, SKIPPED, TAKEN }

/** The icon of a reminder event in the day's text. */
enum class DoseIcon { RAISED, TAKEN, SKIPPED, ACKNOWLEDGED }

class DoseIconState(@JvmField val icon: DoseIcon)

/** Gives a reminder event the icon of its status. */
class EventStateProvider {
    fun getState(event: ReminderEvent): DoseIconState = DoseIconState(
        when (event.status) {
            DoseStatus.TAKEN -> DoseIcon.TAKEN
            DoseStatus.SKIPPED -> DoseIcon.SKIPPED
            DoseStatus.ACKNOWLEDGED -> DoseIcon.ACKNOWLEDGED
            else -> DoseIcon.RAISED
        }
    )
}

fun iconResourceOf(icon: DoseIcon): Int = when (icon) {
    DoseIcon.TAKEN, DoseIcon.ACKNOWLEDGED -> R.drawable.check2_circle
    DoseIcon.SKIPPED -> R.drawable.x_circle
    DoseIcon.RAISED -> R.drawable.hourglass_split
}

/** Starts a line of the day's text; the line has nothing before its icon. */
fun prepareLine(line: SpannableStringBuilder) {
    line.clear()
}

/** An icon in a line of text, drawn at the text's baseline in the size of the drawable. */
class IconSpan(drawable: Drawable) : ImageSpan(drawable.apply {
    setBounds(0, 0, intrinsicWidth.coerceAtLeast(1), intrinsicHeight.coerceAtLeast(1))
}, ALIGN_BASELINE)

/** Whether the medicine's stock is kept: it has a stock amount or an out-of-stock reminder. */
fun FullMedicine.isStockManagementActive(): Boolean =
    medicine.amount != 0.0 || reminders.any { it.type == ReminderType.OUT_OF_STOCK }

fun TimeFormatter.formatTime(time: Instant, withDate: Boolean): String = formatTime(time.epochSecond, withDate)

fun TimeFormatter.formatDateTime(time: Instant): String = formatDateTime(time.epochSecond)

/** The texts of a day's lines: times in the settings' form, the reminder's kind, the dose amount. */
class EventTextFormatter(
    @JvmField val context: Context,
    @JvmField val timeFormatter: TimeFormatter,
    @JvmField val reminderState: PrefsHolder
) {
    /** A stock or expiration reminder is named before its time; a dose reminder is not. */
    fun reminderTypeText(type: ReminderType): String = when (type) {
        ReminderType.OUT_OF_STOCK -> context.getString(R.string.out_of_stock) + " "
        ReminderType.EXPIRATION_DATE -> context.getString(R.string.expiration_date) + " "
        ReminderType.REFILL -> context.getString(R.string.refill) + " "
        else -> ""
    }

    fun amountText(dose: NextDose): String = if (dose.schedule.amount.isNotEmpty()) " (${dose.schedule.amount})" else ""
}

class CalendarDaySummary(
    @JvmField val formatter: EventTextFormatter,
    @JvmField val stateProvider: EventStateProvider,
    @JvmField val context: Context
)

/**
 * The events of the database and the future doses after now as calendar entries by day (their
 * time's day, system zone), each day in time order.
 */
fun entriesByDay(events: List<ReminderEvent>, futureDoses: List<SimulatedDose>): Map<LocalDate, List<ReminderEntry>> {
    val now = Instant.now()
    val timed = events.map { it.remindedTimestamp to (ReminderEventItem(it) as ReminderEntry) } +
        futureDoses.filter { it.next.time.isAfter(now) }.map { it.next.time to (FutureDoseItem(it) as ReminderEntry) }
    return timed.sortedBy { it.first }.groupBy({ it.first.atZone(ZoneId.systemDefault()).toLocalDate() }, { it.second })
}

/**
 * The calendar's view model: the entries of each day as the day's text; a page's days by their
 * events come from [repository] (CoroutineStateMachine kind 13, EventFlowMapper).
 * [events] are all events, or those of one medicine (MedicineViewModel, EventListCollector kind 7);
 * [futureDoses] the future-reminders simulation's doses (of that medicine).
 */
class CalendarEventsViewModel(
    @JvmField val reminderState: PrefsHolder,
    @JvmField val summary: CalendarDaySummary,
    events: Flow<List<ReminderEvent>>,
    @JvmField val futureDoses: Flow<List<SimulatedDose>>
) : ViewModel() {
    /** The events of a calendar page (CoroutineStateMachine kind 13). */
    @JvmField
    val repository = CalendarPageEvents(events)

    /** Where a page's events are mapped to its day events. */
    @JvmField
    val dispatcher = kotlinx.coroutines.Dispatchers.Default

    val entries: Flow<Map<LocalDate, List<ReminderEntry>>> = combine(events, futureDoses) { e, f -> entriesByDay(e, f) }

    @Suppress("UNCHECKED_CAST")
    val dayTexts: Flow<Map<LocalDate, CharSequence>> = flow<Any?> {
        entries.collect(EventListCollector(this as FlowCollector<Any?>, summary, 1))
    } as Flow<Map<LocalDate, CharSequence>>
}

/** The events of one medicine: those of its reminders and the doses logged by hand (no reminder, id -1) under its name. */
class MedicineEventsRepository(@JvmField val database: MedicineRoomDatabase) {
    suspend fun loadByMedicineId(medicineId: Int): List<ReminderEvent> {
        val medicine = EventSource(database).getMedicine(medicineId) ?: return emptyList()
        val reminderIds = medicine.reminders.map { it.id }.toSet()
        @Suppress("UNCHECKED_CAST")
        val events = database.reminderEventDao().queryReminderEvents(0L, ReminderEvent.nonDeletedStatuses) as List<ReminderEvent>
        val name = medicine.medicine.medicineName
        return events.filter { it.reminderId in reminderIds || (it.reminderId == -1 && it.medicineName == name) }
    }
}

/** The medicine a per-medicine calendar shows (null: none). */
class MedicineState(@JvmField val medicine: Medicine?)

/** The per-medicine calendar's source: the events of the medicine of each state (EventListCollector kind 7). */
class MedicineViewModel(@JvmField val repository: MedicineEventsRepository, @JvmField val states: Flow<MedicineState>) {
    @Suppress("UNCHECKED_CAST")
    fun events(): Flow<List<ReminderEvent>> = flow<Any?> {
        states.collect(EventListCollector(this as FlowCollector<Any?>, this@MedicineViewModel, 7))
    } as Flow<List<ReminderEvent>>

    companion object {
        /** The simulated doses of the medicine with [medicineId]. */
        @JvmStatic
        fun dosesOf(doses: Flow<List<SimulatedDose>>, medicineId: Int): Flow<List<SimulatedDose>> =
            doses.map { list -> list.filter { it.next.medicine.medicine.medicineId == medicineId } }

        /** The medicine with [medicineId] as read from the database. */
        @JvmStatic
        fun medicineState(database: MedicineRoomDatabase, medicineId: Int): Flow<MedicineState> = flow {
            emit(MedicineState(EventSource(database).getMedicine(medicineId)?.medicine))
        }
    }
}

package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import java.io.Closeable
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.launch

/*
 * The overview's items and the small parts that its first-commit composables (OverviewDayContent,
 * ReminderListItemContent mode 1, ActionQueue, SuspendBlock kinds 6 / 7) name but no file holds.
 */

/** An item of the overview's day list (ReminderListItemContent mode 1; the source of its ActionQueue). */
abstract class ItemKey {
    /** The epoch day of the day header above the item: the first item of its day carries it, the others null. */
    abstract val day: Int?
    abstract val content: OverviewEventContent
    abstract val state: EventState
    /** How many doses the card stands for; null for one. */
    open val groupId: Int? get() = null
    /** The medicine's colour where it uses one (the card's stripe), else null. */
    abstract val priority: Int?
    /** What the selection and the action menu's anchors keep of the item. */
    abstract val selectionKey: Any
}

/** A reminder event of the shown day (ActionQueue mode 0); its session is the overview's view model. */
class ItemVariantA(@JvmField val reminder: ReminderEvent, @JvmField val session: Emitter, override val day: Int?) : ItemKey() {
    fun currentState(): EventState = when (reminder.status) {
        DoseStatus.TAKEN, DoseStatus.ACKNOWLEDGED -> EventState.TAKEN
        DoseStatus.SKIPPED -> EventState.SKIPPED
        else -> EventState.RAISED
    }

    override val state get() = currentState()
    override val content
        get() = OverviewEventContent(
            reminder.reminderType, reminder.remindedTimestamp, reminder.medicineName, reminder.amount,
            if (reminder.status == DoseStatus.TAKEN || reminder.status == DoseStatus.SKIPPED) reminder.processedTimestamp else null,
            // A taken interval dose: the time since its interval's start ("since last").
            EventListCollector.showTimeElapsed(reminder),
            null, null, false, 0,
        )
    override val priority get() = if (reminder.useColor) reminder.color else null
    override val selectionKey: Any get() = reminder.reminderEventId
}

/** A reminder due later on the shown day, not raised yet (ActionQueue mode 1). */
class ScheduleNotification(@JvmField val schedule: ReminderSchedule, @JvmField val session: Emitter, override val day: Int?) : ItemKey() {
    override val state get() = EventState.PENDING
    override val content get() = OverviewEventContent(schedule.kind, schedule.event.time, schedule.event.medicineName, schedule.event.amount, null, null, null, null, false, 0)
    override val priority: Int? get() = null
    override val selectionKey: Any get() = "${schedule.event.reminderId}@${schedule.event.time}"
}

/** The reminder of a scheduled item: its kind and its coming dose. */
class ReminderSchedule(@JvmField val kind: ReminderType, @JvmField val event: ScheduledDose)

/** A coming dose of a reminder: when, what, and whether its medicine may be skipped. */
class ScheduledDose(
    @JvmField val reminderId: Int, @JvmField val time: Instant, @JvmField val medicineName: String, @JvmField val amount: String,
    @JvmField val notSkippable: Boolean,
)

/** Maps an item to the key that the selection keeps. */
fun interface ItemKeySelector {
    fun isSelected(item: ItemKey): Any
}

/** The overview list's selection (a long press marks a card) and whether its cards take taps. */
class ReminderListState(@JvmField val enabledState: State<Boolean>) {
    private val selected = mutableStateListOf<Any>()

    @JvmField
    val selector = ItemKeySelector { it.selectionKey }

    fun getSelectedItems(): Set<Any> = selected.toSet()

    fun toggle(item: ItemKey) {
        val key = selector.isSelected(item)
        if (!selected.remove(key)) selected.add(key)
    }
}

/** Where the overview's cards lie (the action menu opens at a card's icon) and what a tap on the day header does. */
class MapRemover(private val onDayClick: () -> Unit) {
    @JvmField
    val anchors = mutableStateMapOf<Any, LayoutCoordinates>()

    fun positioned(item: ItemKey, coordinates: LayoutCoordinates) {
        anchors[item.selectionKey] = coordinates
    }

    fun dayClicked() = onDayClick()
}

/** A card's callbacks into the MapRemover: kind 0 its day header tapped, kind 1 its icon placed. */
class RemoverLambda(private val remover: MapRemover, private val item: ItemKey, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        if (kind.toInt() == 0) remover.dayClicked() else remover.positioned(item, argument as LayoutCoordinates)
    }
}

/** A card's tap (kind 0) or double tap (kind 1): hands its item to the list's callback. */
class ItemCallbackLambda(private val callback: Function1<Any?, Any?>, private val item: ItemKey, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        callback(item)
    }
}

/** A card's icon tap (kind 10): hands its item and the actions to the list's callback (the overview opens its action menu). */
class ItemTransformLambda(private val callback: Function2<Any?, Any?, Any?>, private val item: ItemKey, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(actions: Any?) {
        callback(item, actions)
    }
}

/** Kind 0: a reminder row's delete confirmed (its callback gets the row); kind 4: a card's long press marks it. */
class ReminderActionLambda(private val target: Any?, private val item: Any?, private val kind: Byte) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind.toInt() == 4) (target as ReminderListState).toggle(item as ItemKey) else (target as Function1<Any?, Any?>)(item)
    }
}

/** The card's colour of an item's medicine (its stripe), where the medicine uses one. */
object PriorityColors {
    @JvmStatic
    fun colorFor(color: Int?, composer: androidx.compose.runtime.Composer): PriorityColor =
        PriorityColor(Color(color ?: 0).value.toLong(), color != null)
}

/** The shown day's list (SuspendBlock kind 7 scrolls it to a date's header). */
class LoaderState(@JvmField val scroller: LazyListState) {
    @JvmField
    var items: List<ItemKey> = emptyList()

    /** The index of the date's header item, or null where the list does not hold the date. */
    fun indexOf(date: LocalDate): Int? = items.indexOfFirst { it.day == date.toEpochDay().toInt() }.takeIf { it >= 0 }
}

/** The day list's source: the items of a date, its selection, the day asked for. */
interface EventSink {
    fun itemsOf(date: LocalDate): List<ItemKey>
    val listState: ReminderListState
    val requestedDay: LocalDate?
}

/**
 * The overview's actions session (SuspendBlock kind 6): the action queue of the chosen item has put
 * it in the controller's lists; closing the session runs the chosen action on them
 * (CoroutineStateMachine kind 5: ReminderNotificationController.handleAction, as from the notification:
 * the status, the stock, the next alarm). Reschedule asks the time first.
 * (The overview lists the day's stored events; scheduled items, ActionQueue mode 1, are not listed.)
 */
class ActionsSession(private val visitor: ReminderNotificationController, private val action: ReminderAction) : Closeable {
    override fun close() {
        if (action == ReminderAction.RESCHEDULE) {
            val events = visitor.pendingItems.map { (it as ItemVariantA).reminder }.also { visitor.pendingItems.clear() }
            events.forEach { OverviewScreen.reschedule(visitor, ReminderBatch(it.remindedTimestamp, listOf(it.reminderId), listOf(it.reminderEventId), it.notificationId)) }
            return
        }
        visitor.scope.launch {
            @Suppress("UNCHECKED_CAST")
            (CoroutineStateMachine(visitor, action, null, 5) as suspend (Any?) -> Any?).invoke(null)
        }
    }
}

package unnamed

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentManager
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import com.torterix.medtimer.reminders.notificationFactory.ReminderNotificationData

/**
 * The controller of the reminder events that the user acts on: from the notification (taken,
 * skipped, snoozed: DoseReminderService, ReminderManager) and from the overview (built per
 * OverviewFragment with the fragment's manager for its dialogs). Its work runs in the app-wide
 * scope so that it outlives the screen.
 *
 * The app-level instance and DoseReminderService need each other: the app-level constructor takes
 * the service as a Provider, asked for only when the controller needs it.
 */
class ReminderNotificationController private constructor(
    @JvmField val eventScheduler: EventScheduler,
    @JvmField val eventSource: EventSource,
    @JvmField val reminderRepository: ReminderRepository,
    @JvmField val eventLog: EventLog,
    @JvmField val fragmentManager: FragmentManager?,
    @JvmField val reminderScheduler: ScheduledReminderEvents,
    @JvmField val context: Context,
    private val doseReminderServiceProvider: Provider,
    @JvmField val scope: CoroutineScope,
) {
    /** The overview's controller (OverviewFragment). */
    constructor(
        eventScheduler: EventScheduler, eventSource: EventSource, reminderRepository: ReminderRepository, eventLog: EventLog,
        fragmentManager: FragmentManager, reminderScheduler: ScheduledReminderEvents, context: Context,
        doseReminderService: DoseReminderService, scope: CoroutineScope,
    ) : this(eventScheduler, eventSource, reminderRepository, eventLog, fragmentManager as FragmentManager?, reminderScheduler,
        context, Provider { doseReminderService }, scope)

    /** The app-level controller (no fragment); the service comes from its provider when needed. */
    constructor(
        eventScheduler: EventScheduler, eventSource: EventSource, reminderRepository: ReminderRepository, eventLog: EventLog,
        reminderScheduler: ScheduledReminderEvents, context: Context, doseReminderServiceProvider: Provider, scope: CoroutineScope,
    ) : this(eventScheduler, eventSource, reminderRepository, eventLog, null, reminderScheduler, context,
        doseReminderServiceProvider, scope)

    val doseReminderService: DoseReminderService
        get() = doseReminderServiceProvider.get() as DoseReminderService

    /**
     * The overview's actions session (SuspendBlock kind 6): the events (ActionQueue's ItemVariantA) and
     * the scheduled reminders that the next action (handleAction) applies to.
     */
    @JvmField
    val pendingItems = ArrayList<Any?>()

    @JvmField
    val reminderStore = ArrayList<Any?>()

    /** The session's names for the two lists (it empties both before the action queue fills them). */
    val actions get() = reminderStore
    val items get() = pendingItems

    private val notificationManager: NotificationManager
        get() = context.getSystemService(NotificationManager::class.java)!!

    /** The repository that CoroutineStateMachine kinds 2-4 mark events through. */
    val repository: ReminderRepository
        get() = reminderRepository

    /**
     * An action chosen in the overview (CoroutineStateMachine kind 5) on the pending events:
     * acknowledged (kind 3 for each event, its notification cancelled), else the status as from the
     * notification; then the reminders are scheduled again.
     */
    fun handleAction(action: ReminderAction, continuation: Continuation<Any?>): Any? =
        suspend { applyAction(action) as Any? }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun applyAction(action: ReminderAction) {
        val events = pendingItems.map { if (it is ItemVariantA) it.reminder else it as ReminderEvent }.also { pendingItems.clear() }
        if (action == ReminderAction.ACKNOWLEDGED) {
            for (event in events) {
                (CoroutineStateMachine(this, event, null, 3) as suspend (Any?) -> Any?).invoke(null)
                cancelNotification(event.notificationId)
            }
            doseReminderService.refresh()
        } else {
            val status = when (action) {
                ReminderAction.TAKEN -> DoseStatus.TAKEN
                ReminderAction.SKIPPED -> DoseStatus.SKIPPED
                ReminderAction.RERAISE -> DoseStatus.RAISED
                else -> DoseStatus.DELETED
            }
            doseReminderService.runWithLock(status, events.map { it.reminderEventId })
        }
    }

    /**
     * Taken / skipped from the notification: each reminder event gets the status and the time it
     * was processed; a taken dose lowers its medicine's stock by its amount once (stockHandled);
     * the notification that showed the events is cancelled once none of its events is still raised,
     * else it shows those that are.
     */
    suspend fun saveStatus(status: DoseStatus, reminderEventIds: List<*>) {
        val shown = LinkedHashMap<Int, ReminderEvent>()
        for (id in reminderEventIds) {
            val event = eventScheduler.loadEvent(id as Int) ?: continue
            setStatus(status, event)
            shown.putIfAbsent(event.notificationId, event)
        }
        for ((notificationId, event) in shown) showRaised(notificationId, event)
    }

    /** The notification with the events of it that are still raised (around [event]'s time), or cancelled when none is. */
    private suspend fun showRaised(notificationId: Int, event: ReminderEvent) {
        @Suppress("UNCHECKED_CAST")
        val raised = (eventScheduler.database.reminderEventDao().queryReminderEvents(
            event.remindedTimestamp.epochSecond - 86_400, listOf(DoseStatus.RAISED),
        ) as List<ReminderEvent>).filter { it.notificationId == notificationId }
        val manager = doseReminderService.scheduler
        val result = if (raised.isEmpty()) null else (manager.reminderEventCreator as ReminderEventCreator).createEvents(
            ReminderBatch(raised[0].remindedTimestamp, raised.map { it.reminderId }, raised.map { it.reminderEventId }, notificationId),
        )
        if (result == null) notificationManager.cancel(notificationId)
        else (manager.notificationScheduler as NotificationScheduler).showNotification(result, notificationId)
    }

    /**
     * Acknowledged on an out-of-stock / expiration notification: each of its events as a notification
     * item through CoroutineStateMachine kind 2, the notification cancelled; then the reminders are
     * scheduled again (as the overview's acknowledge).
     */
    suspend fun acknowledge(batch: ReminderBatch) {
        val creator = doseReminderService.scheduler.reminderEventCreator as ReminderEventCreator
        for (id in batch.existingEventIds) {
            val event = eventScheduler.loadEvent(id) ?: continue
            val reminder = reminderRepository.getReminder(event.reminderId) ?: continue
            val medicine = eventSource.getMedicine(reminder.medicineRelId) ?: continue
            val item = ReminderNotificationData(creator.timeFormatter.formatTime(event.remindedTimestamp.epochSecond), medicine,
                reminder, event, batch.existingEventIds.size > 1)
            (CoroutineStateMachine(this, item, null, 2) as suspend (Any?) -> Any?).invoke(null)
        }
        cancelNotification(batch.notificationId)
        doseReminderService.refresh()
    }

    /** The status of a batch's events given by the status' ordinal [k]. */
    suspend fun saveBatch(k: Int, list: List<*>) {
        saveStatus(DoseStatus.entries[k], list)
    }

    /** Sets the status of events that are not shown (automatically taken). */
    suspend fun updateEventStatus(status: DoseStatus, events: List<ReminderEvent>) {
        for (event in events) {
            setStatus(status, eventScheduler.loadEvent(event.reminderEventId) ?: event)
        }
    }

    fun cancelNotification(notificationId: Int) {
        notificationManager.cancel(notificationId)
    }

    /** Cancels the notification of a snoozed batch. */
    fun dismiss(notificationId: Int) {
        notificationManager.cancel(notificationId)
    }

    /**
     * The out-of-stock reminders that a dose raises once it took the stock from [before] to the
     * medicine's amount, at or below a reminder's threshold: ONCE when the dose crossed it, ALWAYS at
     * each such dose; each is raised now, as its alarm would (its notification: NotificationScheduler's
     * out-of-stock one). DAILY ones are due at their time (DailySchedule) when the reminders are
     * scheduled again after the dose.
     */
    private suspend fun raiseOutOfStock(medicine: FullMedicine, before: Double) {
        val stock = medicine.medicine.amount
        for (reminder in medicine.reminders) {
            val threshold = reminder.outOfStockThreshold
            if (!reminder.active || reminder.getType() != ReminderType.OUT_OF_STOCK || stock > threshold) {
                continue
            }
            val type = reminder.outOfStockReminderType
            if (type == OutOfStockReminderType.ALWAYS || (type == OutOfStockReminderType.ONCE && before > threshold)) {
                doseReminderService.syncAndRefresh(ReminderBatch(Instant.now(), listOf(reminder.id), listOf(0), -1))
            }
        }
    }

    private suspend fun setStatus(status: DoseStatus, event: ReminderEvent) {
        val lowerStock = status == DoseStatus.TAKEN && !event.stockHandled
        // Bits kept: all but status (256), processedTimestamp (1024) and stockHandled (32768).
        val updated = ReminderEvent.copy(event, 0, 0, null, null, 0, false, 0, null, status, null, Instant.now(), 0, null,
            event.stockHandled || lowerStock, 0.0, 0.0, null, 0x1fffff and (0x100 or 0x400 or 0x8000).inv())
        eventScheduler.save(updated)
        if (lowerStock) {
            val reminder = reminderRepository.getReminder(event.reminderId)
            val amount = DoseParser.parseAmount(event.amount)
            if (reminder != null && amount != null) {
                lowerStock(reminder.medicineRelId, amount)
            }
        }
        Log.i("ReminderDebug", "Reminder event rEID ${event.reminderEventId} set to $status")
    }

    /**
     * A taken dose of [amount] lowers the medicine's stock (MedicineDao.decreaseStock) and raises the
     * out-of-stock reminders that it reached; the medicine after the dose (null for none).
     */
    suspend fun lowerStock(medicineId: Int, amount: Double): FullMedicine? {
        val before = eventSource.getMedicine(medicineId)?.medicine?.amount
        val medicine = MedicineDao.decreaseStock(reminderRepository.database.medicineDao(), medicineId, amount) as FullMedicine?
        if (medicine != null && before != null) {
            raiseOutOfStock(medicine, before)
        }
        return medicine
    }
}

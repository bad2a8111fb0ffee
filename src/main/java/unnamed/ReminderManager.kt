package unnamed

import android.content.Context
import android.os.Build
import android.util.Log
import java.time.LocalDate
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * Fields are typed Any because the two constructors fill them with different kinds: services in
 * one, observable state in the other. Each use casts to the kind it expects.
 */
class ReminderManager {
    val context: Any
    val notificationScheduler: Any
    val reminderController: Any
    val session: Any
    val reminderEventCreator: Any
    val reminderRepository: Any
    val scheduleSettings: Any

    constructor(
        context: Context,
        notificationScheduler: NotificationScheduler,
        reminderController: ReminderNotificationController,
        session: AlarmHolder,
        reminderEventCreator: ReminderEventCreator,
        reminderRepository: ReminderRepository,
        scheduleSettings: PrefsHolder
    ) {
        this.context = context
        this.notificationScheduler = notificationScheduler
        this.reminderController = reminderController
        this.session = session
        this.reminderEventCreator = reminderEventCreator
        this.reminderRepository = reminderRepository
        this.scheduleSettings = scheduleSettings
    }

    // Used as a plain state holder: the fields then hold observable values instead of services
    constructor() {
        context = mutableStateOf(LocalDate.now())
        notificationScheduler = mutableStateOf(LocalDate.now())
        val initialSelection = NoSelection
        reminderController = mutableStateOf(initialSelection)
        session = mutableStateOf(false)
        reminderEventCreator = mutableStateOf(EmptyFilter)
        scheduleSettings = ManagerSelectionAction(1)
        reminderRepository = mutableStateOf(initialSelection)
    }

    /**
     * Valid only for an instance made by the no-arg constructor; otherwise the cast fails.
     */
    fun selection(): ManagerSelection = (reminderController as State<*>).value as ManagerSelection

    fun date(): LocalDate = (context as State<*>).value as LocalDate

    /** The day that day offsets count from (FourArgLambda kind 7): the shown day. */
    fun baseDate(): LocalDate = date()

    /**
     * Marks the events of all automatically taken medicines as taken and returns [reminder] without them.
     */
    suspend fun markAutomaticallyTaken(reminder: ReminderBatchResult): ReminderBatchResult {
        for (entry in reminder.events) {
            // Each matching event is updated on its own, with one call per entry.
            if (entry.reminder.automaticallyTaken) {
                (reminderController as ReminderNotificationController).updateEventStatus(
                    DoseStatus.TAKEN,
                    listOf(entry.event)
                )
                Log.i(
                    "ReminderDebug",
                    String.format(
                        "Mark reminder reID %d as automatically taken for %s",
                        entry.event.reminderEventId,
                        entry.event.remindedTimestamp
                    )
                )
            }
        }
        // Dropped entries get no notification.
        return reminder.filter { !it.reminder.automaticallyTaken }
    }

    /**
     * Cancels the previous notification of [reminder], posts it again and, if enabled in the settings,
     * schedules a follow-up.
     */
    suspend fun processReminders(reminder: ReminderBatchResult) {
        val scheduleData = scheduleSettings as PrefsHolder
        val notificationId = reminder.data.notificationId
        // -1 means there is no earlier notification to cancel.
        if (notificationId != -1) {
            (reminderController as ReminderNotificationController).cancelNotification(notificationId)
        }
        postNotifications(reminder)
        // Only the first entry's remaining repeats decide the follow-up, so entries must not be
        // empty here.
        if (reminder.events[0].event.remainingRepeats != 0 && scheduleData.state.value.repeatReminders) {
            (session as AlarmHolder).scheduleRepeat(
                reminder.data,
                scheduleData.state.value.repeatDelay
            )
            // Each repeat set uses one of the events' remaining repeats, so the count the settings
            // give is shown and then no more.
            for (entry in reminder.events) {
                ReminderEventDao.takeReminderSlot(
                    (reminderRepository as ReminderRepository).database.reminderEventDao(),
                    entry.event.reminderEventId
                )
            }
        }
    }

    /**
     * Builds the reminder for [notificationData] and shows it unless no entries are left to notify about.
     */
    suspend fun handleNotification(notificationData: ReminderBatch) {
        // Without combined notifications each reminder gets its own, as after a boot (CoroutineStateMachine kind 9).
        if (notificationData.reminderIds.size > 1 && !(scheduleSettings as PrefsHolder).state.value.combineNotifications) {
            for (i in notificationData.reminderIds.indices) {
                handleNotification(ReminderBatch(notificationData.time, listOf(notificationData.reminderIds[i]),
                    listOf(notificationData.existingEventIds[i]), notificationData.notificationId))
            }
            return
        }
        // A null reminder ends handling without a log.
        val created = (reminderEventCreator as ReminderEventCreator).createEvents(notificationData) ?: return
        // Events already taken are removed first, so they are not marked taken again.
        val reminder = markAutomaticallyTaken(created.filter { it.event.status != DoseStatus.TAKEN })
        if (reminder.events.isEmpty()) {
            Log.d("ReminderDebug", "No reminders left to process in $reminder")
            return
        }
        Log.d("ReminderDebug", "Processing reminder notification $reminder")
        processReminders(reminder)
    }

    /**
     * Shows the notification for [reminder] and stores its id with every event; does nothing without
     * notification permission.
     */
    suspend fun postNotifications(reminder: ReminderBatchResult) {
        // Before Android 13 no runtime check is made. Without permission nothing is shown and no
        // event is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            (context as Context).checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val notificationId = (notificationScheduler as NotificationScheduler).showNotification(reminder, -1)
        // Every event is stored with the id of the shown notification.
        for (entry in reminder.events) {
            (reminderRepository as ReminderRepository).insert(ReminderEvent.copy(entry.event, 0, 0, null, null, 0, false, 0, null, null, null, null, notificationId, null, false, 0.0, 0.0, null, 0x1ff7ff))
        }
    }
}

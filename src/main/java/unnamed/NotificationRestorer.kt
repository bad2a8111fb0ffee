package unnamed

import android.app.NotificationManager
import android.content.Context
import android.service.notification.StatusBarNotification
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * What CoroutineStateMachine kind 9 (the reminder notifications shown again after the device's boot)
 * works on; TimeChangeReceiver starts it on BOOT_COMPLETED.
 */

/**
 * The restore's parts: the app context, the notifications shown now, the reminder events and the
 * settings (combined notifications).
 */
class NotificationRestorer(
    @JvmField val context: Context,
    @JvmField val notificationStore: ShownNotifications,
    @JvmField val eventRepository: RecentEvents,
    @JvmField val preferences: NotificationParams,
)

/** The notifications that the notification manager shows, each with the reminder events it lists. */
class ShownNotifications(private val notificationManager: NotificationManager) {
    fun activeNotifications(): ArrayList<ActiveNotification> =
        notificationManager.activeNotifications.mapTo(ArrayList()) { ActiveNotification(it) }
}

/** A shown notification: its events are those of the batch in its extras (ReminderNotification writes it). */
class ActiveNotification(notification: StatusBarNotification) {
    @JvmField
    val reminderEventIds: List<Int> = ReminderBatch.fromBundle(notification.notification.extras).existingEventIds
}

/** The reminder events of the last days, in the compiled form (the caller's continuation last). */
class RecentEvents(private val eventScheduler: EventScheduler) {
    @Suppress("UNCHECKED_CAST")
    fun loadEvents(days: Int, continuation: Continuation<Any?>): Any? = suspend {
        val since = Instant.now().minus(days.toLong(), ChronoUnit.DAYS).epochSecond
        eventScheduler.database.reminderEventDao().queryReminderEvents(since, DoseStatus.entries) as List<ReminderEvent>
    }.startCoroutineUninterceptedOrReturn(continuation)
}

package unnamed

/**
 * Notification importance of a reminder; stored by name in Reminder.notificationImportance. The
 * order is the one ReminderNotification reads by ordinal: 0 defers to the medicine, 1 default,
 * 2 high, 3 high with a full-screen alarm.
 */
enum class NotificationImportance {
    SAME_AS_MEDICINE,
    DEFAULT,
    HIGH,
    HIGH_AND_ALARM
}

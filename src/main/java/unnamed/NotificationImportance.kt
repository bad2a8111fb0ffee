package unnamed

/** Notification importance of a reminder; stored by name in Reminder.notificationImportance. */
enum class NotificationImportance {
    DEFAULT,
    HIGH,
    SAME_AS_MEDICINE,
    HIGH_AND_ALARM
}

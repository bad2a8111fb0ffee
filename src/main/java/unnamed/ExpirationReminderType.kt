package unnamed

/** When an expiration reminder is raised; stored by name in Reminder.expirationReminderType. */
enum class ExpirationReminderType {
    OFF,
    ONCE,
    DAILY
}

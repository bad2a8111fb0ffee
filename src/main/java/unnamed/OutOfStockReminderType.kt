package unnamed

/** When an out-of-stock reminder is raised; stored by name in Reminder.outOfStockReminderType. */
enum class OutOfStockReminderType {
    OFF,
    ONCE,
    DAILY,
    ALWAYS
}

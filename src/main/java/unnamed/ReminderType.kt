package unnamed

/** Kind of a reminder, stored by name in ReminderEvent.reminderType. */
enum class ReminderType {
    TIME_BASED,
    LINKED,
    CONTINUOUS_INTERVAL,
    WINDOWED_INTERVAL,
    OUT_OF_STOCK,
    EXPIRATION_DATE,
    REFILL;

    /** The stock and expiration reminders: the overview offers only acknowledging (or rescheduling) them. */
    fun isAcknowledgeOnly() = this == OUT_OF_STOCK || this == EXPIRATION_DATE || this == REFILL
}

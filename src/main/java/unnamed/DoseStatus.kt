package unnamed

/** Status of a reminder event, stored by name in ReminderEvent.status (the DAO code calls it ReminderStatus). */
enum class DoseStatus {
    RAISED,
    TAKEN,
    SKIPPED,
    DELETED,
    ACKNOWLEDGED
}

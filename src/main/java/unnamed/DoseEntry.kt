package unnamed

/** One dose of a reminder notification: the reminder, its reminder event and the medicine. */
data class DoseEntry(
    @JvmField val reminder: Reminder,
    @JvmField val event: ReminderEvent,
    @JvmField val medicine: FullMedicine,
)

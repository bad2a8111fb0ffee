package unnamed

/**
 * The doses that one reminder notification shows (one per reminder of the batch, in its order)
 * with the batch that raised them; data.notificationId is the notification's id.
 */
class ReminderBatchResult(
    @JvmField val events: List<DoseEntry>,
    @JvmField val data: ReminderBatch,
) {
    /** The same batch with only the doses that match. */
    fun filter(predicate: (DoseEntry) -> Boolean): ReminderBatchResult = ReminderBatchResult(events.filter(predicate), data)

    override fun toString(): String = "ReminderBatchResult(events=${events.map { it.event.reminderEventId }}, data=$data)"
}

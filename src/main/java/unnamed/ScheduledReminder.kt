package unnamed

import java.time.Instant

/** A reminder of a medicine at the time it is due next (what the reminder selector picks). */
data class ScheduledReminder(
    @JvmField val reminder: Reminder,
    @JvmField val medicine: FullMedicine,
    @JvmField val instant: Instant,
) {
    companion object {
        /**
         * The batch of one alarm: the time of the first scheduled reminder and the reminders due
         * then (no events yet, no notification).
         */
        @JvmStatic
        fun buildSchedule(scheduled: List<ScheduledReminder>): ReminderBatch {
            val time = scheduled[0].instant
            val due = scheduled.filter { it.instant == time }
            return ReminderBatch(time, due.map { it.reminder.id }, due.map { 0 }, -1)
        }
    }
}

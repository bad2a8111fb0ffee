package unnamed

import java.time.LocalDate

/**
 * The new reminder of the edit medicine screen as typed (ReminderDraftState.draft): its type, time
 * of day, amount, interval (minutes; continuous or windowed, within windowStart-windowEnd), the
 * out-of-stock threshold and how often it is raised, the days before the expiration date and how
 * often that is raised, and the first day of its cycle. ScheduleUpdateAction changes one field.
 */
data class ScheduleSettingsHolder(
    val type: ReminderType = ReminderType.TIME_BASED,
    val time: String = "",
    val amount: String = "",
    val intervalMinutes: Int = 6 * 60,
    val threshold: String = "",
    val windowed: Boolean = false,
    val windowStart: Int = 8 * 60,
    val windowEnd: Int = 22 * 60,
    val daysBefore: String = "",
    val cycleStart: LocalDate = LocalDate.now(),
    val outOfStockType: OutOfStockReminderType = OutOfStockReminderType.ONCE,
    val active: Boolean = true,
    val expirationType: ExpirationReminderType = ExpirationReminderType.ONCE,
) : ReminderSelection {
    companion object {
        /** A copy with the fields whose bit is clear in [mask] replaced by the given values. */
        @JvmStatic
        fun copy(
            holder: ScheduleSettingsHolder, type: ReminderType?, time: String?, amount: String?, intervalMinutes: Int?,
            threshold: String?, windowed: Boolean?, windowStart: Int?, windowEnd: Int?, daysBefore: String?,
            cycleStart: LocalDate?, outOfStockType: OutOfStockReminderType?, active: Boolean?,
            expirationType: ExpirationReminderType?, mask: Int,
        ): ScheduleSettingsHolder {
            fun <T> pick(bit: Int, value: T?, old: T): T = if (mask and (1 shl bit) != 0) old else value as T
            return ScheduleSettingsHolder(
                pick(0, type, holder.type), pick(1, time, holder.time), pick(2, amount, holder.amount),
                pick(3, intervalMinutes, holder.intervalMinutes), pick(4, threshold, holder.threshold),
                pick(5, windowed, holder.windowed), pick(6, windowStart, holder.windowStart), pick(7, windowEnd, holder.windowEnd),
                pick(8, daysBefore, holder.daysBefore), pick(9, cycleStart, holder.cycleStart),
                pick(10, outOfStockType, holder.outOfStockType), pick(11, active, holder.active),
                pick(12, expirationType, holder.expirationType),
            )
        }
    }
}

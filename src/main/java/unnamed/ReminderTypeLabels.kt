package unnamed

import com.torterix.medtimer.R

/** The title of each reminder type, as the reminder type chooser shows it (MultiContentLambda kind 8). */
object ReminderTypeLabels {
    @JvmStatic
    fun titleRes(type: ReminderType): Int = when (type) {
        ReminderType.TIME_BASED -> R.string.time_based_reminder
        ReminderType.LINKED -> R.string.linked_reminder
        ReminderType.CONTINUOUS_INTERVAL -> R.string.continuous_interval_reminder
        ReminderType.WINDOWED_INTERVAL -> R.string.windowed_interval_reminder
        ReminderType.OUT_OF_STOCK -> R.string.out_of_stock_reminder
        ReminderType.EXPIRATION_DATE -> R.string.expiration_date_reminder
        ReminderType.REFILL -> R.string.refill_reminder
    }
}

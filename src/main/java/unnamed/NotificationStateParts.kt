package unnamed

/*
 * Names of NotificationActions' state-holder role (its (DoseState, scroll) constructor: the
 * statistics screen's state) that the first commit does not hold.
 */

/** The statistics screen's views; the ordinal is stored as "active_statistics_fragment". */
enum class DoseState { CHARTS, TABLE, CALENDAR, LEVELS }

/** The default settings value of the statistics state. */
enum class SettingsDefaults { DEFAULT }

/** The default format of the statistics state. */
enum class DoseFormat { DEFAULT }

/** The default notification config (the constants the decompiled code reads without use). */
object NotificationDefaults {
    @JvmField
    val DEFAULT = NotificationConfig(0)
}

/*
 * Describes the user's settings as plain enums and an immutable data class, and builds that class
 * from shared preferences. read() makes one default instance and reads each field under its own
 * key, using the default's value when the key is missing or its text does not parse. Stored enum
 * choices are kept as constant names and matched back by enumOr. automaticBackupOption turns the
 * separate on/off flag and interval into the one row of the automatic backup dialog.
 */
package unnamed

import android.content.SharedPreferences
import android.net.Uri
import java.time.DayOfWeek

/** The notification's tap action: dismiss (falls back to snooze), snooze, or taken. */
enum class DismissNotificationAction { DISMISS, SNOOZE, TAKEN }

/** The notification's buttons: taken + snooze, taken + skipped, skipped + snooze. */
enum class NotificationActionButtons { TAKEN_SNOOZE, TAKEN_SKIPPED, SKIPPED_SNOOZE }

/**
 * Read from "theme" by exact constant name, so renaming a constant sends existing stored values
 * back to SYSTEM.
 */
enum class ThemeSetting { SYSTEM, LIGHT, DARK }

/**
 * Read from "date_format"; a missing or unknown name gives SYSTEM.
 */
enum class DateFormatSetting { SYSTEM, ISO }

/**
 * The order must match AutomaticBackupOption after OFF: automaticBackupOption takes
 * entries[ordinal + 1], so WEEKLY (ordinal 1) picks row 2, WEEKLY, and adding or moving a constant
 * here without the same change there picks the wrong row or runs past the end.
 */
enum class BackupInterval { DAILY, WEEKLY, MONTHLY }

/** The automatic backup dialog's rows (DialogTaskRunner case 3): off, then each interval. */
enum class AutomaticBackupOption { OFF, DAILY, WEEKLY, MONTHLY }

/** Home location for "snooze until home": centre and radius in metres. */
data class HomeLocation(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val radius: Double,
)

/**
 * The user's settings, read from the app's shared preferences (keys in [read]). Weekend mode:
 * dayFilterEnabled, activeDays, weekendStartTime and weekendTime (minutes of the day). Durations are
 * minutes; a negative snooze duration asks for the snooze time each time. soundUri: null while none is
 * chosen (the default sound), empty ("") for the silent entry.
 */
data class SettingsState(
    @JvmField val weekendStartTime: Int = 0,
    @JvmField val weekendTime: Int = 10 * 60,
    @JvmField val dayFilterEnabled: Boolean = false,
    @JvmField val activeDays: Set<DayOfWeek> = setOf(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY),
    @JvmField val repeatReminders: Boolean = false,
    @JvmField val snoozeEnabled: Boolean = true,
    @JvmField val repeatCount: Int = 0,
    @JvmField val repeatDelay: Long = 10,
    @JvmField val snoozeDuration: Long = 15,
    @JvmField val exactReminders: Boolean = true,
    @JvmField val stickyNotifications: Boolean = false,
    @JvmField val theme: ThemeSetting = ThemeSetting.SYSTEM,
    @JvmField val hideMedicineName: Boolean = false,
    @JvmField val overrideDnd: Boolean = false,
    @JvmField val relativeDates: Boolean = false,
    @JvmField val combineNotifications: Boolean = false,
    @JvmField val bigFonts: Boolean = false,
    @JvmField val systemLocale: Boolean = true,
    @JvmField val use24HourFormat: Boolean = true,
    @JvmField val showTakenTime: Boolean = true,
    @JvmField val dateFormat: DateFormatSetting = DateFormatSetting.SYSTEM,
    @JvmField val vibrate: Boolean = true,
    @JvmField val lockScreenVisible: Boolean = true,
    @JvmField val silentReminders: Boolean = false,
    @JvmField val customSound: Boolean = false,
    @JvmField val soundUri: Uri? = null,
    @JvmField val autoBackup: Boolean = false,
    @JvmField val encryptBackup: Boolean = false,
    @JvmField val backupInterval: BackupInterval = BackupInterval.DAILY,
    @JvmField val backupUri: Uri? = null,
    @JvmField val locationEnabled: Boolean = false,
    @JvmField val location: HomeLocation? = null,
    @JvmField val multipleReminders: Boolean = true,
    @JvmField val bigNotifications: Boolean = false,
    @JvmField val dismissAll: Boolean = false,
    @JvmField val defaultAction: DismissNotificationAction = DismissNotificationAction.DISMISS,
    @JvmField val actionButtons: NotificationActionButtons = NotificationActionButtons.TAKEN_SNOOZE,
    @JvmField val skippingDisabled: Boolean = false,
    @JvmField val showStock: Boolean = true,
    @JvmField val showReminderTime: Boolean = true,
    @JvmField val iconColor: Int = 0,
    /** App lock: MainActivity asks for the biometric / device credential before the main screen. */
    @JvmField val appAuthentication: Boolean = false,
) {
    /** The automatic backup as its dialog's row: off, else its interval. */
    val automaticBackupOption: AutomaticBackupOption
        get() = if (!autoBackup) AutomaticBackupOption.OFF else AutomaticBackupOption.entries[backupInterval.ordinal + 1]

    // Holds only functions and no state, so read can be called any number of times and each call
    // makes a new instance from the preferences as they are then.
    companion object {
        /**
         * Weekend days come from a string set whose entries are parsed as numbers and kept only in
         * 1..7 (DayOfWeek.of numbering, Monday is 1): {"6", "7", "x", "9"} gives SATURDAY and
         * SUNDAY. An empty stored set, or one with no valid entry, gives no days rather than the
         * default, since the fallback covers only a missing key. Counts and durations are also
         * stored as strings, so "snooze_duration" = "abc" falls back to 15.
         */
        @JvmStatic
        fun read(p: SharedPreferences): SettingsState {
            // Every fallback below comes from this instance, so changing a constructor default
            // also changes what a missing key reads as.
            val d = SettingsState()
            // Coordinates are stored as text; each is null when the key is missing or the text is
            // not a number.
            val latitude = p.getString("home_latitude", null)?.toDoubleOrNull()
            val longitude = p.getString("home_longitude", null)?.toDoubleOrNull()
            // soundUri and backupUri have no default fallback: a missing key leaves them null, and
            // any stored text is parsed as a Uri without checking.
            return SettingsState(
                weekendStartTime = p.getInt("weekend_start_time", d.weekendStartTime),
                weekendTime = p.getInt("weekend_time", d.weekendTime),
                dayFilterEnabled = p.getBoolean("weekend_mode", d.dayFilterEnabled),
                activeDays = p.getStringSet("weekend_days", null)?.mapNotNull { it.toIntOrNull() }?.filter { it in 1..7 }
                    ?.map { DayOfWeek.of(it) }?.toSet() ?: d.activeDays,
                repeatReminders = p.getBoolean("repeat_reminders", d.repeatReminders),
                snoozeEnabled = p.getBoolean("snooze_enabled", d.snoozeEnabled),
                repeatCount = p.getString("repeat_reminders_repetitions", null)?.toIntOrNull() ?: d.repeatCount,
                repeatDelay = p.getString("repeat_reminders_delay", null)?.toLongOrNull() ?: d.repeatDelay,
                snoozeDuration = p.getString("snooze_duration", null)?.toLongOrNull() ?: d.snoozeDuration,
                exactReminders = p.getBoolean("exact_reminders", d.exactReminders),
                stickyNotifications = p.getBoolean("sticky_on_lockscreen", d.stickyNotifications),
                theme = enumOr(p.getString("theme", null), d.theme),
                hideMedicineName = p.getBoolean("hide_med_name", d.hideMedicineName),
                overrideDnd = p.getBoolean("override_dnd", d.overrideDnd),
                relativeDates = p.getBoolean("relative_date_time", d.relativeDates),
                combineNotifications = p.getBoolean("combine_notifications", d.combineNotifications),
                bigFonts = p.getBoolean("big_fonts", d.bigFonts),
                systemLocale = p.getBoolean("system_locale", d.systemLocale),
                use24HourFormat = p.getBoolean("use_24_hour_format", d.use24HourFormat),
                showTakenTime = p.getBoolean("show_taken_time_in_overview", d.showTakenTime),
                dateFormat = enumOr(p.getString("date_format", null), d.dateFormat),
                vibrate = p.getBoolean("vibrate", d.vibrate),
                lockScreenVisible = p.getBoolean("show_on_lockscreen", d.lockScreenVisible),
                silentReminders = p.getBoolean("silent_reminders", d.silentReminders),
                customSound = p.getBoolean("custom_sound", d.customSound),
                soundUri = p.getString("notification_ringtone", null)?.let { Uri.parse(it) },
                autoBackup = p.getBoolean("automatic_backup", d.autoBackup),
                encryptBackup = p.getBoolean("encrypt_backup", d.encryptBackup),
                backupInterval = enumOr(p.getString("automatic_backup_interval", null), d.backupInterval),
                backupUri = p.getString("automatic_backup_directory", null)?.let { Uri.parse(it) },
                locationEnabled = p.getBoolean("location_snooze", d.locationEnabled),
                location = if (latitude != null && longitude != null) {
                    // A home location exists only when both coordinates parse: latitude "48.2"
                    // with no longitude gives null, whatever locationEnabled says. The radius
                    // falls back to 100.0 metres when "home_radius" is missing or not a number.
                    HomeLocation(latitude, longitude, p.getString("home_radius", null)?.toDoubleOrNull() ?: 100.0)
                } else null,
                multipleReminders = p.getBoolean("multiple_reminders", d.multipleReminders),
                bigNotifications = p.getBoolean("big_notifications", d.bigNotifications),
                dismissAll = p.getBoolean("no_dismiss_notification", d.dismissAll),
                defaultAction = enumOr(p.getString("dismiss_notification_action", null), d.defaultAction),
                actionButtons = enumOr(p.getString("notification_action_buttons", null), d.actionButtons),
                skippingDisabled = p.getBoolean("disable_skipping", d.skippingDisabled),
                showStock = p.getBoolean("show_stock_in_overview", d.showStock),
                showReminderTime = p.getBoolean("show_reminder_time_in_overview", d.showReminderTime),
                iconColor = p.getInt("icon_color", d.iconColor),
                appAuthentication = p.getBoolean("app_authentication", d.appAuthentication),
            )
        }

        /**
         * Compares the stored text with each constant's name, case-sensitively, and returns the
         * first that matches: "DARK" gives DARK, while "dark", null or an unknown name gives the
         * default. reified lets enumValues list the constants of the enum type the call site asks
         * for.
         */
        private inline fun <reified E : Enum<E>> enumOr(name: String?, default: E): E =
            enumValues<E>().firstOrNull { it.name == name } ?: default
    }
}

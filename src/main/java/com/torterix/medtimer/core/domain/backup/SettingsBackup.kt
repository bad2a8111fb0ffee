/*
 * Carries the user's settings through a JSON backup and writes them back on restore. applyTo opens
 * one editor on the app's preferences, puts every field under its key and applies the batch once
 * at the end, so the settings land together. Preference keys not named here keep their values.
 * Counts and durations become decimal strings, weekend days become a set of day numbers, and null
 * values remove their key.
 */
package com.torterix.medtimer.core.domain.backup

import java.time.DayOfWeek
import unnamed.PrefsHolder

/**
 * The settings as the JSON backup holds them: weekend times as minutes of the day, durations as
 * minutes, enums by constant name, URIs as strings. Every field has a default, so an older backup
 * without a field restores that setting's default.
 */
data class SettingsBackup(
    val weekendStartTime: Int = 0,
    val weekendTime: Int = 600,
    val weekendMode: Boolean = false,
    val weekendDays: Set<DayOfWeek> = setOf(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY),
    val repeatReminders: Boolean = false,
    val snoozeEnabled: Boolean = true,
    val repeatReminderRepetitions: Int = 0,
    val repeatReminderDelay: Long = 10,
    val snoozeDuration: Long = 15,
    val exactReminders: Boolean = true,
    val stickyOnLockscreen: Boolean = false,
    val theme: String = "SYSTEM",
    val hideMedicineName: Boolean = false,
    val overrideDnd: Boolean = false,
    val relativeDates: Boolean = false,
    val combineNotifications: Boolean = false,
    val bigFonts: Boolean = false,
    val systemLocale: Boolean = true,
    val use24HourFormat: Boolean = true,
    val showTakenTime: Boolean = true,
    val dateFormat: String = "SYSTEM",
    val vibrate: Boolean = true,
    val showOnLockscreen: Boolean = true,
    val silentReminders: Boolean = false,
    val customSound: Boolean = false,
    val notificationRingtone: String? = null,
    val automaticBackup: Boolean = false,
    val encryptBackup: Boolean = false,
    val automaticBackupInterval: String = "DAILY",
    val automaticBackupDirectory: String? = null,
    val locationSnooze: Boolean = false,
    val homeLatitude: Double? = null,
    val homeLongitude: Double? = null,
    val homeRadius: Double? = null,
) {
    /** Writes these settings to the app's preferences, under the keys SettingsState reads. */
    fun applyTo(prefs: PrefsHolder) {
        // Every put goes to this one editor and reaches the preferences only at the apply below.
        val editor = prefs.preferences.edit()
        editor.putInt("weekend_start_time", weekendStartTime)
        editor.putInt("weekend_time", weekendTime)
        editor.putBoolean("weekend_mode", weekendMode)
        // DayOfWeek.value runs from 1 for Monday to 7 for Sunday, so the default Saturday and
        // Sunday is stored as the set {"6", "7"}.
        editor.putStringSet("weekend_days", weekendDays.map { it.value.toString() }.toSet())
        editor.putBoolean("repeat_reminders", repeatReminders)
        editor.putBoolean("snooze_enabled", snoozeEnabled)
        // Counts and durations are stored as text: 0 repetitions becomes "0", and a 15 minute
        // snooze below becomes "15".
        editor.putString("repeat_reminders_repetitions", repeatReminderRepetitions.toString())
        editor.putString("repeat_reminders_delay", repeatReminderDelay.toString())
        editor.putString("snooze_duration", snoozeDuration.toString())
        editor.putBoolean("exact_reminders", exactReminders)
        editor.putBoolean("sticky_on_lockscreen", stickyOnLockscreen)
        // The name is copied as it stands, for example "SYSTEM", with no check that it names a
        // theme.
        editor.putString("theme", theme)
        editor.putBoolean("hide_med_name", hideMedicineName)
        editor.putBoolean("override_dnd", overrideDnd)
        editor.putBoolean("relative_date_time", relativeDates)
        editor.putBoolean("combine_notifications", combineNotifications)
        editor.putBoolean("big_fonts", bigFonts)
        editor.putBoolean("system_locale", systemLocale)
        editor.putBoolean("use_24_hour_format", use24HourFormat)
        editor.putBoolean("show_taken_time_in_overview", showTakenTime)
        editor.putString("date_format", dateFormat)
        editor.putBoolean("vibrate", vibrate)
        editor.putBoolean("show_on_lockscreen", showOnLockscreen)
        editor.putBoolean("silent_reminders", silentReminders)
        editor.putBoolean("custom_sound", customSound)
        // Putting null under a key removes that key, so restoring a backup without a ringtone
        // clears the current one and its default applies.
        editor.putString("notification_ringtone", notificationRingtone)
        editor.putBoolean("automatic_backup", automaticBackup)
        editor.putBoolean("encrypt_backup", encryptBackup)
        editor.putString("automatic_backup_interval", automaticBackupInterval)
        editor.putString("automatic_backup_directory", automaticBackupDirectory)
        editor.putBoolean("location_snooze", locationSnooze)
        // A set coordinate is written with Double.toString, so 52.5 becomes "52.5"; a null one
        // removes the key as above.
        editor.putString("home_latitude", homeLatitude?.toString())
        editor.putString("home_longitude", homeLongitude?.toString())
        editor.putString("home_radius", homeRadius?.toString())
        // apply changes the in-memory preferences at once, writes the file in the background and
        // reports no result.
        editor.apply()
    }
}

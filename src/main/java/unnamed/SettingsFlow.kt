package unnamed

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.torterix.medtimer.core.domain.backup.SettingsBackup

/**
 * The settings part of a JSON backup, over the app's settings store. (ViewWrapper kind 9 holds the
 * same two steps under other names; that merged class is not in the build.)
 */
class SettingsFlow(private val store: PrefsHolder) {
    /** The current settings as a SettingsBackup tree: weekend times as minutes, enums by name. */
    fun exportSettings(): JsonElement {
        val model = store.state.value
        val location = model.location
        val backup = SettingsBackup(
            model.weekendStartTime, model.weekendTime, model.dayFilterEnabled,
            model.activeDays, model.repeatReminders, model.snoozeEnabled, model.repeatCount,
            model.repeatDelay, model.snoozeDuration, model.exactReminders,
            model.stickyNotifications, model.theme.name, model.hideMedicineName, model.overrideDnd,
            model.relativeDates, model.combineNotifications, model.bigFonts, model.systemLocale,
            model.use24HourFormat, model.showTakenTime, model.dateFormat.name, model.vibrate,
            model.lockScreenVisible, model.silentReminders, model.customSound, model.soundUri?.toString(),
            model.autoBackup, model.encryptBackup, model.backupInterval.name, model.backupUri?.toString(),
            model.locationEnabled, location?.latitude, location?.longitude, location?.radius
        )
        return Gson().toJsonTree(backup, SettingsBackup::class.java)
    }

    /** Parse failures are only logged; a null backup leaves the preferences untouched. */
    fun importSettings(json: String) {
        try {
            val backup = Gson().fromJson(json, SettingsBackup::class.java)
            backup?.applyTo(store)
        } catch (e: JsonParseException) {
            Log.e("BackupDebug", "Settings backup restore failed: ${e.message}")
        } catch (e: IllegalArgumentException) {
            Log.e("BackupDebug", "Settings backup restore failed: ${e.message}")
        }
    }
}

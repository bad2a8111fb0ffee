package unnamed

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import java.time.Instant
import java.time.ZoneOffset

/**
 * The time picked for an interval reminder's start (FourArgLambda kind 0): on the day that the
 * date picker chose ([dayMillis], that day's UTC midnight) at the picked hour and minute, written
 * to the screen's data store under the preference's key ("interval_start"); the preference shows it.
 */
class ReminderTimeCallback(
    private val dayMillis: Long,
    private val fragment: PreferenceFragmentCompat,
    private val preference: Preference,
) : (Any?, Any?) -> Unit {
    override fun invoke(hour: Any?, minute: Any?) {
        val day = Instant.ofEpochMilli(dayMillis).atZone(ZoneOffset.UTC).toLocalDate()
        val start = day.atTime(hour as Int, minute as Int)
        val store = fragment.preferenceManager.preferenceDataStore ?: return
        store.putString(preference.key, start.format(ReminderData.DATE_TIME))
        preference.summary = store.getString(preference.key, null)
    }
}

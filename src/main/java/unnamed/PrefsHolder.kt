package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The user's settings as a state flow over the app's default shared preferences; any change of a
 * preference publishes a new [SettingsState].
 */
class PrefsHolder(@JvmField val preferences: SharedPreferences) : SharedPreferences.OnSharedPreferenceChangeListener {
    constructor(context: Context) : this(PreferenceManager.getDefaultSharedPreferences(context))

    @JvmField
    val state: MutableStateFlow<SettingsState> = MutableStateFlow(SettingsState.read(preferences))

    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        state.value = SettingsState.read(prefs)
    }
}

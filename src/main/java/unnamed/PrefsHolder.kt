package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * The user's settings as a state flow over the app's default shared preferences: ResumableTask kind
 * 16 collects the store's [changes] and publishes a new [SettingsState] on each, unconfined, so the
 * state holds a written value as soon as the write returns.
 */
class PrefsHolder(@JvmField val preferences: SharedPreferences) {
    constructor(context: Context) : this(PreferenceManager.getDefaultSharedPreferences(context))

    @JvmField
    val state: MutableStateFlow<SettingsState> = MutableStateFlow(SettingsState.read(preferences))

    /** SharedPreferences keeps its listeners weakly: the store's listener is held here. */
    private var listener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    /** The keys written to the store, one per change. */
    @JvmField
    val changes: Flow<String?> = callbackFlow {
        val onChange = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> trySend(key) }
        listener = onChange
        preferences.registerOnSharedPreferenceChangeListener(onChange)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(onChange) }
    }.buffer(Channel.UNLIMITED)

    init {
        CoroutineScope(Dispatchers.Unconfined).launch(block = ResumableTask(this, null, 16) as suspend CoroutineScope.() -> Unit)
    }
}

package unnamed

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat

/**
 * Base of the app's preference screens that load their preferences themselves: creating the
 * preferences is handed to [launchLoad] with the root key.
 */
abstract class BasePreferenceFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        launchLoad(rootKey)
    }

    abstract fun launchLoad(key: String?)
}

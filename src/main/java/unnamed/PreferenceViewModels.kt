package unnamed

import androidx.lifecycle.ViewModel

/** View model of a BaseDataPreferenceFragment built with a preference map (variant 1). */
class PreferenceMapViewModel : ViewModel()

/** View model of a BaseDataPreferenceFragment built with summary keys (variant 0). */
class PreferenceKeysViewModel : ViewModel()

package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A read-only view of a MutableStateFlow (what asStateFlow() gives); its owner writes through
 * [backing].
 */
class ReadonlyState<T>(@JvmField val backing: MutableStateFlow<T>) : StateFlow<T> by backing

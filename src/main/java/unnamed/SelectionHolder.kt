package unnamed

import java.util.function.Function
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A selection among items (the tag filter: the chosen tag ids among the tags): the items, the keys
 * of the chosen ones and whether any is chosen. SuspendTask kind 12 prunes it when the items change.
 */
class SelectionHolder(
    @JvmField val selectedState: MutableStateFlow<Any?>,
    @JvmField val selectedSet: MutableStateFlow<Set<Any?>?>,
    @JvmField val hasSelection: MutableStateFlow<Boolean>,
    @JvmField val keyMapper: Function<Any?, Any?>,
) {
    /** The keys of the chosen items (none chosen: empty). */
    fun getSelected(): Set<Any?> = selectedSet.value ?: emptySet()
}

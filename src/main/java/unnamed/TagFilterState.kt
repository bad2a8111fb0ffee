package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The tag filter of a list screen: the ids of the tags it shows (none or null: no filter). */
class TagFilterState(@JvmField val state: Values) {
    class Values(@JvmField val tags: StateFlow<Set<Int>?>)
}

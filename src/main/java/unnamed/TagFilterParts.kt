package unnamed

import java.time.Instant
import kotlinx.coroutines.flow.StateFlow

/** A clock that the weekend mode may have moved (ScheduledAttributeHolder's weekend role). */
fun interface InstantProvider {
    fun adjustedNow(): Instant
}

/** The saved tag filter (ScheduledAttributeHolder's tag filter role): the chosen tag ids as strings. */
class FilterSettings(@JvmField val tags: Set<String>)

/** The settings' values as they change (the tag filter's [FilterSettings]). */
class LazySettings(@JvmField val values: StateFlow<FilterSettings>)

/**
 * Mapping lambdas of a merged class whose other kinds are in no file; kind 27 reads a saved tag
 * (a decimal string) as its id.
 */
class MappingLambda(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as String).toInt()
}

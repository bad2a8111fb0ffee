/*
 * Forwards fling callbacks up the nested-scroll tree. Pre-fling goes to the parent found from
 * parentNode, or to childNode when there is none. Post-fling goes only to that parent. Whenever no
 * node handles a call, the result is zero velocity. It also gives out a coroutine scope, but only
 * while that scope is active.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class NestedScrollHandler {
    var parentNode: FlingNode? = null
    var childNode: FlingNode? = null
    var scope: CoroutineScope? = null
    /**
     * By default this yields the stored scope only while it is active, and null otherwise.
     */
    var scopeProvider: () -> CoroutineScope? = { scope?.takeIf { it.isActive } }

    suspend fun onPreFling(key: Long, adFlags: Long): VelocityValue {
        val parent = parentNode?.findParent()
        return if (parent == null) {
            childNode?.onPreFling(key, adFlags) ?: VelocityValue(0L)
        } else {
            parentNode?.findParent()?.onPreFling(key, adFlags) ?: VelocityValue(0L)
        }
    }

    suspend fun onPostFling(available: Long): VelocityValue {
        return parentNode?.findParent()?.onPostFling(available) ?: VelocityValue(0L)
    }

    /**
     * When the provider gives null, this logs an error and returns null rather than throwing.
     */
    fun getCoroutineScope(): CoroutineScope? {
        val provided = this.scopeProvider()
        if (provided != null) {
            return provided
        }
        ErrorLog.error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
        return null
    }
}

package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

// Stand-ins for navigation-runtime and activity internals that DispatchingBackCallback's library
// kinds hold inlined: the back callback NavController registers (kind 3: pop the current entry)
// and the dispatcher's hand-over (default kind); also Compose's remembered coroutine scope that
// DeferredAction kind 4 cancels.

/** A NavController's back stack (`queueStore`). */
class HolderWrapper(navController: NavController) {
    @JvmField
    val queueStore = QueueStore(navController)
}

/** The back stack: its entries, the current one, and popping up to a destination. */
class QueueStore(private val navController: NavController) {
    @JvmField
    val queue: List<QueueItem> = navController.currentBackStack.value.map { QueueItem(QueueDestination(it.destination.id)) }

    fun currentItem(): QueueItem = queue.last()

    fun popUntil(destinationId: Int, inclusive: Boolean, saveState: Boolean): Boolean =
        navController.popBackStack(destinationId, inclusive, saveState)

    /** The listeners learn of a changed back stack through the controller's own dispatch. */
    fun notifyChanged() = Unit

    /** Puts the navigator's new entry for [item] on the stack (FourArgLambda kind 6): its destination with [args]. */
    fun push(item: QueueItem, args: android.os.Bundle?, entry: androidx.navigation.NavBackStackEntry, restored: List<*>) =
        navController.navigate(item.destination.id, args)
}

class QueueItem(@JvmField val destination: QueueDestination)

class QueueDestination(@JvmField val id: Int)

/** Hands a back callback to the activity's dispatcher. */
class BackCallbackDispatcher(private val dispatcher: OnBackPressedDispatcher) {
    fun dispatch(callback: OnBackPressedCallback) = dispatcher.addCallback(callback)
}

/** A remembered coroutine scope (cancelled when the composition forgets it). */
class ScopeHolder(@JvmField val scope: CoroutineScope)

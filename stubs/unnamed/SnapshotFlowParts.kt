package unnamed

import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.SendChannel

// Stand-ins for compose-runtime's snapshotFlow internals (its read set, apply observer and the
// read-observed snapshot the block runs in), which SimulationCoroutine case 4 holds inlined.

/** The state of one snapshotFlow collection: `settings` is its ObserverManager. */
class ValueHolder(@JvmField var flags: Int) {
    @JvmField var settings: Any? = null

    /** Kind 4 (DeferredAction kind 23): the open helper's reference to its open database ([value]). */
    constructor(kind: Byte, flag: Boolean) : this(kind.toInt())

    @JvmField var value: Any? = null

    /** Runs [block] in a read-observed snapshot; a later change of what it read signals [changes]. */
    fun createChild(changes: SendChannel<Any?>, block: () -> Any?): Any? {
        val manager = settings as DefaultObserverManager
        manager.attach(changes)
        val snapshot = Snapshot.takeSnapshot { manager.reads.add(it) }
        try {
            return snapshot.enter(block)
        } finally {
            snapshot.dispose()
        }
    }
}

/** Sends a signal when an applied snapshot changed a state object that was read. */
interface ObserverManager {
    fun detach(changes: SendChannel<Any?>)
    fun dispose()
}

class DefaultObserverManager : ObserverManager {
    val reads: MutableSet<Any> = java.util.Collections.synchronizedSet(HashSet())
    @Volatile private var changes: SendChannel<Any?>? = null
    private val handle: ObserverHandle = Snapshot.registerApplyObserver { changed, _ ->
        if (changed.any { it in reads }) {
            changes?.trySend(Unit)
        }
    }

    fun attach(changes: SendChannel<Any?>) {
        reads.clear()
        this.changes = changes
    }

    override fun detach(changes: SendChannel<Any?>) {
        if (this.changes === changes) {
            this.changes = null
        }
    }

    override fun dispose() {
        handle.dispose()
    }
}

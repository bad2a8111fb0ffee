package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.CancellationException

/*
 * Stand-ins for kotlinx.coroutines internals that SuspendTask2's library kinds use (the served
 * package keeps them internal or private): kind 3 is the collector that sends a flow into a
 * channel (flow.internal.SendingCollector), kind 4 the collector of Flow.first() that stops the
 * flow once it has a value (flow.internal.AbortFlowException).
 */

/** The channel a collected flow is sent into. */
class ReminderHolder(@JvmField val channel: SendChannel<Any?>)

/** The marker sent in place of a null value (flow.internal.NULL). */
object supportedColorKeys {
    @JvmField
    val NULL_MARKER = Any()
}

/** Thrown to stop a flow once its collector has what it needs; [owner] is that collector. */
class Throwing(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")

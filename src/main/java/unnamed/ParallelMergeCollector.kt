/*
 * Launches one coroutine per task through tr.c0, handing each its index, a shared counter and a
 * channel sized to the task count, then gathers indexed values from that channel into one results
 * array. Each outer round does a receive through y() and then keeps taking elements through r()
 * until that yields null or a slot repeats. After a round, the combiner gets the collector and the
 * array only if every slot has received a value. A null from the first receive of a round ends
 * invoke.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class ParallelMergeCollector(
    private val collector: x01,
    private val combiner: suspend (x01, Array<Any?>) -> Unit,
    private val tasks: Array<v01>
) : suspend (se0) -> Unit {

    override suspend fun invoke(scope: se0) {
        val size = this.tasks.size
        if (size == 0) {
            return
        }
        val results = arrayOfNulls<Any>(size)
        // Mark every slot as not yet received
        en.S(0, size, oj1.B, results)
        val channel = bt.b(size, 6, null)
        // Starts at the task count and is shared with every launched task.
        val activeCount = AtomicInteger(size)
        for (index in 0 until size) {
            tr.c0(scope, null, n70(tasks, index, activeCount, channel, null), 3)
        }
        val seenFlags = ByteArray(size)
        var pending = size
        var generation: Byte = 0
        while (true) {
            // A new generation per round lets seenFlags be reused without clearing it.
            generation = (generation + 1).toByte()
            var element = o20.a(channel.y()) as tf1? ?: return
            while (true) {
                val index = element.a
                val previous = results[index]
                results[index] = element.b
                // pending drops only when a slot's marker is replaced for the first time. For
                // example, with size 3 and values for slots 0, 2, 0, pending ends at 1.
                if (previous === oj1.B) {
                    pending--
                }
                // A second value for the same slot in this round ends the batch
                if (seenFlags[index] == generation) {
                    break
                }
                seenFlags[index] = generation
                element = o20.a(channel.r()) as tf1? ?: break
            }
            // The combiner runs after every round once all slots are filled, and it always gets
            // the same array with the latest value per slot.
            if (pending == 0) {
                this.combiner(this.collector, results)
            }
        }
    }
}

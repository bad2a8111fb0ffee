/*
 * Runs an endless loop that waits on owner.G() for work, parking its continuation in owner.r under
 * the owner.c lock. When O() agrees, the loop hands collector.c an n03 built from reusable
 * buffers. It then moves the entries pending in owner.l out of the owner under the lock, pairing
 * each with its state from owner.n. Outside the lock it applies every non-null state through the
 * composition's applier and a writer, then resets counters on owner.b. flushPending clears those
 * buffers and releases their entries through P under the same lock, and drainAcks empties owner.k
 * into a caller's list.
 */
package unnamed

import java.util.ArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class PendingFlushJob(private val owner: p03) : suspend (se0, ae) -> Unit {

    override suspend fun invoke(scope: se0, collector: ae) {
        // These buffers are created once per invoke and reused by every round through the n03
        // passed to the collector.
        val removedList = ArrayList<Any?>()
        val addedList = ArrayList<Any?>()
        val updatedList = ArrayList<Any?>()
        val removedSet = ob2()
        val addedSet = ob2()
        val updatedSet = ob2()
        val updatedFlow = ed3(updatedSet)
        val snapshotSet = ob2()
        while (true) {
            // Taking and releasing owner.c with an empty body waits for any current holder of the
            // lock before G() is read.
            synchronized(owner.c) {}
            // Suspend until the owner reports pending work
            if (!owner.G()) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val resumeNow = synchronized(owner.c) {
                        if (owner.G()) {
                            continuation
                        } else {
                            owner.r = continuation
                            null
                        }
                    }
                    // The continuation is resumed outside the synchronized block, so the lock is
                    // not held while the coroutine continues.
                    resumeNow?.resume(Unit)
                }
            }
            // When O() is false, no output is produced and the loop goes back to waiting.
            if (!owner.O()) {
                continue
            }
            collector.c(n03(owner, updatedSet, snapshotSet, removedList, addedList, removedSet, updatedList, addedSet, updatedFlow))
            val moved: eb2 = synchronized(owner.c) {
                if (owner.l.j()) {
                    // The pending snapshot is taken before owner.l.a() runs, so its entries
                    // survive the clear.
                    val pending = u92.d(owner.l)
                    owner.l.a()
                    val index = owner.m
                    (index.i as nb2).a()
                    (index.j as nb2).a()
                    owner.o.a()
                    val result = eb2(pending.b)
                    val items = pending.a
                    val count = pending.b
                    for (i in 0 until count) {
                        val reference = items[i] as g92
                        // Each state is read from owner.n before owner.n.a() below clears it, so
                        // this loop must stay ahead of that call.
                        val state = owner.n.g(reference)
                        result.a(rp2(reference, state))
                    }
                    owner.n.a()
                    result
                } else {
                    // With nothing pending, ui2.b is returned instead, and the loop below walks
                    // its b entries.
                    ui2.b
                }
            }
            val entries = moved.a
            val entryCount = moved.b
            // Entries are applied after the lock is released.
            for (i in 0 until entryCount) {
                val entry = entries[i] as rp2
                val reference = entry.h as g92
                val state = entry.i as f92?
                if (state != null) {
                    val composition = reference.c
                    val applier = composition.B
                    val table = composition.l
                    val context = composition.C.A()
                    // applier.k opens the work and applier.e runs only on success. applier.b in
                    // finally runs on every path, including a throw.
                    try {
                        applier.k(table, context)
                        val writer = state.a.f()
                        try {
                            writer.m(writer.t, t(applier, 12))
                            writer.I()
                        } catch (e: Throwable) {
                            // On failure the writer is closed with false and the error is
                            // rethrown. On success it is closed with true.
                            writer.e(false)
                            throw e
                        }
                        writer.e(true)
                        applier.e()
                    } finally {
                        applier.b()
                    }
                }
            }
            // The counter is reset to 0 and an h32 value is sent to fl after each round, whether
            // or not any entries were applied.
            val pauseState = owner.b
            (pauseState.i as on).set(0)
            (pauseState.j as fl).o(h32(26))
        }
    }

    companion object {

        /**
         * Under owner.c, clears both transaction lists, then calls a() and P on each affected
         * context and on each occupied element of removedFromSnapshot and areas. It calls only j()
         * on occupied elements of addedToSnapshot and then clears all four sets.
         */
        @JvmStatic
        fun flushPending(
            p: p03,
            removedTransactions: ArrayList<Any?>,
            addedTransactions: ArrayList<Any?>,
            affectedContexts: ArrayList<Any?>,
            removedFromSnapshot: ob2,
            addedToSnapshot: ob2,
            changedInSnapshot: ob2,
            areas: ob2
        ) {
            synchronized(p.c) {
                removedTransactions.clear()
                addedTransactions.clear()
                val size = affectedContexts.size
                var index = 0
                while (index < size) {
                    val context = affectedContexts[index] as da0
                    context.a()
                    p.P(context)
                    index += 1
                }
                affectedContexts.clear()
                // Each metadata word covers 8 slots; a low byte below 0x80 marks an occupied slot
                val removedElements = removedFromSnapshot.b
                val removedMetadata = removedFromSnapshot.a
                // Metadata words 0 to size-2 are scanned, and the final word is never visited.
                // With fewer than two words, no slot is visited.
                val lastMaskWord = removedMetadata.size - 2
                if (lastMaskWord >= 0) {
                    var wordIndex = 0
                    while (true) {
                        var group = removedMetadata[wordIndex]
                        // The mask takes the top bit of each byte. The test is false, and the word
                        // is skipped, only when every byte has its high bit set and its low bit
                        // clear, so none of its slots is occupied.
                        if (group.inv() shl 7 and group and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // This gives 8 for every word before the last scanned one and 7 for
                            // that last word. For example, with lastMaskWord 2, words 0 and 1
                            // yield 8 and word 2 yields 7.
                            val availableCount = 8 - (wordIndex - lastMaskWord).inv().ushr(31)
                            var count = 0
                            while (count < availableCount) {
                                if (group and 0xFFL < 128L) {
                                    // Slot index is wordIndex*8 + count, so byte 3 of word 1 maps
                                    // to element 11.
                                    val transaction = removedElements[(wordIndex shl 3) + count] as da0
                                    transaction.a()
                                    p.P(transaction)
                                }
                                // The shift brings the next slot's metadata byte into the low 8
                                // bits.
                                group = group shr 8
                                count += 1
                            }
                            if (availableCount != 8) {
                                break
                            }
                        }
                        if (wordIndex == lastMaskWord) {
                            break
                        }
                        wordIndex += 1
                    }
                }
                // The set is cleared only after all its occupied entries have been released.
                removedFromSnapshot.b()
                val addedElements = addedToSnapshot.b
                val addedMetadata = addedToSnapshot.a
                val lastAddedMaskWord = addedMetadata.size - 2
                if (lastAddedMaskWord >= 0) {
                    var wordIndex = 0
                    while (true) {
                        var group = addedMetadata[wordIndex]
                        if (group.inv() shl 7 and group and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            val availableCount = 8 - (wordIndex - lastAddedMaskWord).inv().ushr(31)
                            var count = 0
                            while (count < availableCount) {
                                if (group and 0xFFL < 128L) {
                                    (addedElements[(wordIndex shl 3) + count] as da0).j()
                                }
                                group = group shr 8
                                count += 1
                            }
                            if (availableCount != 8) {
                                break
                            }
                        }
                        if (wordIndex == lastAddedMaskWord) {
                            break
                        }
                        wordIndex += 1
                    }
                }
                addedToSnapshot.b()
                // changedInSnapshot is cleared without visiting its entries.
                changedInSnapshot.b()
                val areaElements = areas.b
                val areaMetadata = areas.a
                val lastAreaMaskWord = areaMetadata.size - 2
                if (lastAreaMaskWord >= 0) {
                    var wordIndex = 0
                    while (true) {
                        var group = areaMetadata[wordIndex]
                        if (group.inv() shl 7 and group and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            val availableCount = 8 - (wordIndex - lastAreaMaskWord).inv().ushr(31)
                            var count = 0
                            while (count < availableCount) {
                                if (group and 0xFFL < 128L) {
                                    val pendingValue = areaElements[(wordIndex shl 3) + count] as da0
                                    pendingValue.a()
                                    p.P(pendingValue)
                                }
                                group = group shr 8
                                count += 1
                            }
                            if (availableCount != 8) {
                                break
                            }
                        }
                        if (wordIndex == lastAreaMaskWord) {
                            break
                        }
                        wordIndex += 1
                    }
                }
                areas.b()
            }
        }

        /**
         * Clears target outside the lock, then copies owner.k and clears it inside one
         * synchronized block, so no entry added between copy and clear is lost. Each entry must be
         * a g92, or the cast throws.
         */
        @JvmStatic
        fun drainAcks(
            target: ArrayList<Any?>,
            owner: p03
        ) {
            target.clear()
            synchronized(owner.c) {
                val pending = owner.k
                var index = 0
                val size = pending.size
                while (index < size) {
                    target.add(pending[index] as g92)
                    index += 1
                }
                owner.k.clear()
            }
        }
    }
}

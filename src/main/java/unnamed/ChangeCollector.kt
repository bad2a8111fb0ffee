/*
 * Routes each emitted value to one of five behaviours picked by `kind`, and the four untyped
 * constructor fields change meaning with it, being cast to whatever that branch needs. Kind 0
 * settles a target and then syncs state; kind 1 runs one transform per value in the owner scope;
 * kind 2 starts or stops an input session; kind 3 counts press, hover and focus events for a node;
 * any other kind reports which keys changed between integer arrays. State kept between emissions
 * lives in the ref holders passed in.
 */
package unnamed

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChangeCollector(
    val target: Any?,
    val owner: Any?,
    val previousState: Any?,
    val propertiesFetcher: Any?,
    val kind: Byte,
) : Collector {

    /**
     * Kind 0: the pair's first element is the value to settle to and its second, any Number,
     * becomes the float amount; syncing runs only after settling returns.
     */
    suspend fun handlePair(pair: IndexedWord) {
        (this.target as CoroutineErrors).settleTo(
            (pair.first as TargetValue),
            (pair.second as Number).toFloat()
        )
        StateSync.sync(
            (this.owner) as ProgressFlow,
            (this.previousState) as StateHolder,
            (this.propertiesFetcher) as ChangeCallback
        )
    }

    /**
     * The first call, with no stored array, emits every key. Later calls compare old and new
     * arrays at the position prev gives for each key: keys [a, b], prev [0, 2], old [5, 6, 7] and
     * new [5, 6, 9] emit {b}. Nothing is emitted when no key changed, and the new array becomes
     * the baseline in both branches.
     */
    suspend fun handleVersions(indexes: IntArray) {
        val keys = previousState as Array<String>
        val collector = owner as Collector
        val state = target as SelectionRef
        if (state.element == null) {
            collector.emit(keys.toSet())
        } else {
            val prev = propertiesFetcher as IntArray
            val changedKeys: MutableList<String> = ArrayList()
            var index = 0
            for (key in keys) {
                ++index
                val oldIndexes =
                    (state.element ?: throw IllegalStateException("Required value was null.")) as IntArray
                if (oldIndexes[prev[index - 1]] != indexes[prev[index - 1]]) {
                    changedKeys.add(key)
                }
            }
            if (changedKeys.isNotEmpty()) {
                collector.emit(changedKeys.toSet())
            }
        }
        state.element = indexes
    }

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> handlePair(value as IndexedWord)

            1 -> {
                val slot = target as SelectionRef
                val previousJob = slot.element as Job?
                if (previousJob != null) {
                    previousJob.cancel(ChildCancellation("Child of the scoped flow was cancelled"))
                    previousJob.join()
                }
                val transformer = previousState as FlowTransformer
                val downstream = propertiesFetcher as Collector
                slot.element = (owner as CoroutineScope).launch {
                    transformer.transform(downstream, value)
                }
            }

            2 -> {
                val active = value as Boolean
                val config = previousState as InputConfig
                val state = target as InputState
                // A session starts only if the value is true and the state is active; a true value
                // with an inactive state stops it instead.
                if (active && state.isActive()) {
                    InputSessions.start(
                        owner as SessionService,
                        state,
                        config.currentValue(),
                        propertiesFetcher as EditCallback,
                        config.options
                    )
                } else {
                    InputSessions.stop(state)
                }
            }

            3 -> {
                val focusCount = previousState as CountRef
                val hoverCount = owner as CountRef
                val pressCount = target as CountRef
                // PressCancel undoes a press just as PressEnd does; other value types change no
                // count but the node is still rechecked.
                if (value is PressStart) {
                    pressCount.element++
                } else if (value is PressEnd) {
                    pressCount.element--
                } else if (value is PressCancel) {
                    pressCount.element--
                } else if (value is HoverStart) {
                    hoverCount.element++
                } else if (value is HoverEnd) {
                    hoverCount.element--
                } else if (value is FocusGained) {
                    focusCount.element++
                } else if (value is FocusLost) {
                    focusCount.element--
                }
                // A flag is on while its count is above zero: two HoverStart then one HoverEnd
                // leave hovered true and cause no invalidation.
                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focused = focusCount.element > 0
                val node = propertiesFetcher as IndicationNode
                var changed = false
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    changed = true
                }
                if (node.hovered != hovered) {
                    node.hovered = hovered
                    changed = true
                }
                if (node.focused != focused) {
                    node.focused = focused
                    changed = true
                }
                // The node is invalidated at most once per emission, and only if some flag
                // changed.
                if (changed) {
                    NodeUpdates.invalidate(node)
                }
            }

            else -> handleVersions(value as IntArray)
        }
    }
}

/*
 * Wraps the upstream e03 as a Flow, and each collect call wraps the given collector in a
 * TransformingCollector whose kind is picked by the variant byte.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmitterAdapter(
    private val upstream: e03,
    private val variant: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // each variant passes the upstream values through its own collector
        when (variant.toInt()) {
            // Variants other than 0, 1 and 2, negative bytes included, take the last branch with
            // kind 13.
            0 -> upstream.collect(TransformingCollector(collector, 1))
            1 -> upstream.collect(TransformingCollector(collector, 10))
            2 -> upstream.collect(TransformingCollector(collector, 11))
            else -> upstream.collect(TransformingCollector(collector, 13))
        }
    }
}

/*
 * Implements a single flow type whose collection behaviour is chosen by the type byte. Each branch
 * casts source and arg to the types it needs. It then wraps the downstream collector before
 * collecting source, runs a block around collection, or hands an array of flows to
 * ActionRunner.combineFlows. A mismatch between type and source or arg fails with
 * ClassCastException when the flow is collected, not when it is constructed.
 */
package unnamed

import kotlin.coroutines.coroutineContext

// Flow operator whose behaviour is selected by type
class FlowOperator(
    @JvmField val source: Any?,
    @JvmField val arg: Any?,
    @JvmField val type: Byte
) : Flow2 {
    override suspend fun collectFlow(collector: FlowCollector2) {
        when (type.toInt()) {
            0 -> (source as FlowOperator).collectFlow(ForwardingCollector(collector, arg as ReminderState, 0))
            1 -> (source as FlowOperator).collectFlow(ForwardingCollector(collector, arg as MedicationDao, 1))
            2 -> {
                // On upstream failure the handler runs through ResourceUtils.invokeSafely with the
                // throwable. The same throwable is then rethrown, so downstream still sees it.
                val block = arg as ErrorHandler
                try {
                    (source as FlowOperator).collectFlow(collector)
                } catch (e: Throwable) {
                    ResourceUtils.invokeSafely(ThrowingAction(e), block, e)
                    throw e
                }
                // On success the handler gets a collector bound to the current coroutine context
                // and a null cause. The collector is released whether the handler returns or
                // throws.
                val scopedCollector = ScopedCollector(collector, coroutineContext)
                try {
                    block.invoke(scopedCollector, null)
                } catch (e2: Throwable) {
                    scopedCollector.release()
                    throw e2
                }
                scopedCollector.release()
            }
            3 -> {
                // The start action emits through a scoped collector, which is released before
                // arg's flow is collected, so its emissions come first.
                val scopedCollector2 = ScopedCollector(collector, coroutineContext)
                try {
                    val action = source as StartAction
                    action.invoke(scopedCollector2)
                } catch (e3: Throwable) {
                    scopedCollector2.release()
                    throw e3
                }
                scopedCollector2.release()
                (arg as Flow2).collectFlow(collector)
            }
            4 -> {
                // A fresh ValueRef per collection gives each collector its own state.
                val b = ValueRef()
                val arg2 = source as SourceFlow
                arg2.collect(CallbackFlow(b, collector, arg as TransformFunction, 4))
            }
            5 -> (source as Flow2).collectFlow(ForwardingCollector(collector, arg as FlowAction, 4))
            6 -> {
                val arg3 = arg as MapFunction
                ActionRunner.combineFlows(collector, NotUsed(null, arg3, 1), source as Array<Flow2>)
            }
            7 -> {
                val arg4 = arg as FilterFunction
                ActionRunner.combineFlows(collector, NotUsed(null, arg4, 2), source as Array<Flow2>)
            }
            8 -> {
                val arg5 = arg as ZipFunction
                ActionRunner.combineFlows(collector, NotUsed(null, arg5, 3), source as Array<Flow2>)
            }
            9 -> (source as SharedSource).collect(ForwardingCollector(collector, arg as IntakeEditViewModel, 7))
            10 -> (source as Flow2).collectFlow(ForwardingCollector(collector, arg as DebounceFunction, 8))
            11 -> (source as FlowOperator).collectFlow(Emitter(collector, arg as Emitter2, 5))
            else -> (source as FlowCollectorAdapter).collect(Emitter(collector, arg as Emitter2, 6))
        }
    }
}

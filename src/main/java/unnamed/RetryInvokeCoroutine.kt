/*
 * Coroutine body that drags the dismiss state's draggable back to Settled at default drag
 * priority.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RetryInvokeCoroutine(

    private val source: DismissState,
    private val mode: Byte

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.draggable.dragTo(SwipeValue.Settled, DragPriority.Default, SettleDragBlock(4, null, 0))
    }
}

/*
 * Builds endless pointer-input loops for Compose. One shows and hides a tooltip on mouse hover.
 * The other turns scroll events into zoom calls, or turns pointer events into PointerDown,
 * PointerUp, PointerMove, PointerEnter and PointerExit values passed to a callback. Each loop
 * waits for events on the Main pass and ends only when its coroutine is cancelled.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.unit.round
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object PointCollector {

    /** Shows the tooltip while a mouse enters the element and hides it when the mouse leaves. */
    @OptIn(ExperimentalMaterial3Api::class)
    fun hoverHandler(scope: CoroutineScope, state: TooltipState): suspend AwaitPointerEventScope.() -> Unit = {
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            // Only the first change's pointer type is checked, so touch and stylus input never
            // toggles the tooltip here.
            if (event.changes[0].type == PointerType.Mouse) {
                if (event.type == PointerEventType.Enter) {
                    // Showing the tooltip is a suspend call, so it is launched in scope;
                    // dismissing it is called directly.
                    scope.launch { state.show() }
                } else if (event.type == PointerEventType.Exit) {
                    state.dismiss()
                }
            }
        }
    }

    /** Turns scrolling into zoom when enabled, otherwise forwards the pointer events; handled events are consumed. */
    fun pointerEventHandler(
        zoomState: ReminderSink,
        onZoom: ((Float, Offset) -> Unit)?,
        onPointerEvent: ((Any) -> Boolean)?,
    ): suspend AwaitPointerEventScope.() -> Unit = {
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            val changes = event.changes
            val position = changes.first().position
            val roundedPosition = position.round()
            val consume = when {
                // The factor falls as scrollDelta.y grows. A delta of 2 gives 1 - 0.2 = 0.8, and a
                // delta of -1 gives 1.1; the zoom is centered on the pointer position.
                event.type == PointerEventType.Scroll && zoomState.isZoomEnabled() && onZoom != null -> {
                    onZoom(1.0f - changes.first().scrollDelta.y * 0.1f, changes.first().position)
                    true
                }
                // With no callback, every event except zooming scrolls is left unconsumed.
                onPointerEvent == null -> false
                // A Press with more than one change does not match here and is reported as
                // PointerUp by the next branch.
                event.type == PointerEventType.Press && changes.size == 1 -> {
                    onPointerEvent(PointerDown(roundedPosition))
                    false
                }
                event.type == PointerEventType.Release || event.type == PointerEventType.Press -> {
                    onPointerEvent(PointerUp(roundedPosition))
                    false
                }
                event.type == PointerEventType.Move -> {
                    onPointerEvent(PointerMove(roundedPosition))
                    false
                }
                // For Enter and Exit, the callback's Boolean decides consumption, while Press,
                // Release and Move are never consumed.
                event.type == PointerEventType.Enter -> onPointerEvent(PointerEnter(roundedPosition))
                event.type == PointerEventType.Exit -> {
                    // The bounds are inclusive. An exit at x = 120 in an element 100 pixels wide
                    // gives false.
                    val inBounds = position.x >= 0.0f && position.x <= size.width &&
                        position.y >= 0.0f && position.y <= size.height
                    onPointerEvent(PointerExit(roundedPosition, inBounds))
                }
                else -> false
            }
            // Consuming marks every change of the event, not only the first.
            if (consume) {
                for (index in changes.indices) {
                    changes[index].consume()
                }
            }
        }
    }
}

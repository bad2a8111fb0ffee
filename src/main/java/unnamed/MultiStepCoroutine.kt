package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Waits for the first down event in the initial pass and hands it on to [trackDrag].
 */
fun dragGesture(
    direction: DragDirection,
    filter: DragFilter,
    onDrag: (PointerChange, Float) -> Unit,
    onEnd: () -> Unit,
    handler: DragEndHandler
): suspend GestureScope.() -> Unit = {
    val down = awaitDown(false, EventPass.Initial)
    trackDrag(down, direction, filter, onDrag, onEnd, handler)
}

/**
 * Waits until the pointer moved past the slop, then reports the drag until the pointer is lifted.
 */
fun slopDragGesture(
    progress: DragProgress,
    onDrag: (PointerChange, Float) -> Unit,
    onEnd: () -> Unit
): suspend GestureScope.() -> Unit = {
    val down = awaitDown(false)
    val overSlop = FloatHolder()
    val change = awaitSlop(down.id, down.type) { _, amount -> overSlop.value = amount }
    if (change != null) {
        (progress.distance as FloatHolder).value = 0f
        (progress.started as BooleanHolder).value = false
        // The distance moved while crossing the slop is reported with the first change, so it is
        // not lost.
        onDrag(change, overSlop.value)
        // onEnd runs only when dragUntilUp returns true.
        if (dragUntilUp(change.id) { onDrag(it, it.dragAmount()) }) {
            onEnd()
        }
    }
}

/**
 * Reports presses to [pressScope] and a completed tap to [onTap].
 */
fun tapGesture(
    scope: CoroutineScope,
    onPress: suspend PressScope.(ScreenOffset) -> Unit,
    onTap: (ScreenOffset) -> Unit,
    pressScope: PressScope
): suspend GestureScope.() -> Unit = {
    val resetJob = scope.launch { pressScope.reset() }
    val down = awaitDown()
    down.consume()
    if (onPress !== NoPressAction) {
        // Press callbacks are launched after resetJob, so they follow the reset.
        scope.launchAfter(resetJob) { pressScope.onPress(down.position) }
    }
    val up = awaitUp(EventPass.Main)
    if (up == null) {
        // A null up event cancels the press, and onTap is not called.
        scope.launchAfter(resetJob) { pressScope.cancel() }
    } else {
        up.consume()
        scope.launchAfter(resetJob) { pressScope.release() }
        // onTap runs directly, not through scope.
        onTap(up.position)
    }
}

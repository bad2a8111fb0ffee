package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for compose-foundation's ScrollableNode (file-private in Scrollable.kt, so Java can't
 * name it): the scrollable node whose semantics scroll-by action (ComposeLambda2 kind 1) launches a
 * scroll in the node's coroutine scope.
 */
public interface DragState {
    CoroutineScope getCoroutineScope();

    /** Scrolls by (x, y) as the node's semantics scrollBy does (suspends until done). */
    Object semanticsScrollBy(float x, float y, Continuation<? super Unit> continuation);
}

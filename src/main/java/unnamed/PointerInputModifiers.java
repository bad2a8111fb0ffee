/*
 * Helpers that append a PointerInputElement to a modifier chain for a handler keyed by one or two
 * values.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputModifiers {
    public static final Snapshot EmptyPointerModifier = new Snapshot(EmptyList.INSTANCE, null);

    public static final Flow pointerInput(Flow flow, Object key1, PointerInputEventHandler pointerInputHandler) {
        // The one-key overload passes a null second key and 6 as the last argument.
        return flow.then(new PointerInputElement(key1, null, pointerInputHandler, 6));
    }

    public static final Flow pointerInput(Flow flow, Object key1, Object key2, PointerInputEventHandler pointerInputHandler) {
        // The two-key overload passes 4 as the last argument.
        return flow.then(new PointerInputElement(key1, key2, pointerInputHandler, 4));
    }
}

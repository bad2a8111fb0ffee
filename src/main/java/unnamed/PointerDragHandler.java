/*
 * Pointer-input handler that runs a gesture detector for drags. Each invoke creates a ValueRef and
 * a FlagRef shared by the start, drag and end callbacks. Those callbacks and a cancel callback are
 * bundled in a MultiStepCoroutine and handed to ResourceUtils.detectGestures. DragDeltaAction also
 * receives the threshold and onDrag. The detector's result is normalized for the suspend protocol.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final ContentLambda3 onDrag;
    public final float threshold;

    public PointerDragHandler(float threshold, ContentLambda3 onDrag) {
        this.threshold = threshold;
        this.onDrag = onDrag;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(DisposableScope disposableScope, Continuation continuation) {
        // New refs are made on every invoke, so state from one pointer session is not carried into
        // the next.
        ValueRef valueRef = new ValueRef();
        FlagRef flagRef = new FlagRef();
        RefPairLambda startAction = new RefPairLambda(valueRef, flagRef, (byte) 2);
        DragDeltaAction dragAction = new DragDeltaAction(flagRef, valueRef, this.threshold, this.onDrag);
        RefLambda endAction = new RefLambda(valueRef, (byte) 1);
        IndexedLambda cancelAction = new IndexedLambda((byte) 19);
        Object result = ResourceUtils.detectGestures(disposableScope, new MultiStepCoroutine(startAction, endAction, dragAction, cancelAction, null, (byte) 1), continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A suspended detector returns COROUTINE_SUSPENDED so the caller resumes later, and any
        // finished result becomes Unit.
        if (result != coroutineSingletons) {
            result = unit;
        }
        if (result == coroutineSingletons) {
            return result;
        }
        return unit;
    }
}

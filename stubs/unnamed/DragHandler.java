package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for compose-foundation's ScrollableNode$setScrollSemanticsActions$1$1 (package-private):
 * the coroutine that the semantics scroll-by action (ComposeLambda2 kind 1) launches; it scrolls
 * the node by (x, y).
 */
public final class DragHandler extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    private final DragState state;
    private final float x;
    private final float y;
    private int label;

    public DragHandler(DragState state, float x, float y, Continuation<? super DragHandler> completion) {
        super(2, (Continuation<Object>) (Continuation) completion);
        this.state = state;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new DragHandler(state, x, y, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> completion) {
        return ((DragHandler) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (state.semanticsScrollBy(x, y, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}

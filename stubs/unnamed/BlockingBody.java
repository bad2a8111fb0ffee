package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the coroutine body of kotlinx's blocking wait that SuspendTask kind 11 (a library kind)
 * starts on the scope's dispatcher (the first commit names it SuspendBlock kind 21, which no file
 * holds): runs the block in the started scope and completes the waited job with its result or its
 * failure (JobSupport's completion is internal to kotlinx.coroutines).
 */
public final class BlockingBody extends SuspendLambda implements Function2<Object, Object, Object> {
    private final ReminderListLoader job;
    private final Function2 block;
    private final byte kind;
    private Object scope;
    private int label;

    public BlockingBody(ReminderListLoader job, Function2 block, Continuation continuation, byte kind) {
        super(2, continuation);
        this.job = job;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        BlockingBody body = new BlockingBody(job, block, completion, kind);
        body.scope = value;
        return body;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((BlockingBody) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object value;
        try {
            if (label == 0) {
                label = 1;
                value = block.invoke(scope, this);
                if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return value;
                }
            } else {
                ResultKt.throwOnFailure(result);
                value = result;
            }
        } catch (Throwable failure) {
            job.fail(failure);
            return Unit.INSTANCE;
        }
        job.finish(value);
        return Unit.INSTANCE;
    }
}

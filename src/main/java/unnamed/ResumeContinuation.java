/*
 * Resumes a suspended EventListCollector.emit call. invokeSuspend stores the result, sets the sign
 * bit of label, and re-enters emit with a null value and this continuation as its state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final EventListCollector owner;

    public ResumeContinuation(EventListCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}

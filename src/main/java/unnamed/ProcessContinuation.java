/*
 * Continuation for EventScheduler.process that keeps a collection and its iterator across
 * suspension points. On resume it stores the result, sets the sign bit of label and calls process
 * again with itself, so the call continues from its saved state.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class ProcessContinuation extends BaseContinuation {
    public Collection L$0;
    public Iterator L$1;
    public int label;
    public Object result;
    public final EventScheduler this$0;

    public ProcessContinuation(EventScheduler eventScheduler, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = eventScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells process that it is being resumed with this existing continuation
        // rather than being called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}

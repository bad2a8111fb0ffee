/*
 * Continuation frame that keeps a loop state, an iterator, the current item and an int across
 * suspension. On resume it re-enters the owner's resumeLoop with itself.
 */
package unnamed;

import java.util.Iterator;

public final class SuspendStateMachine extends BaseContinuation {
    public LoopState L$0;
    public Iterator L$1;
    public LoopItem L$2;
    public int I$0;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendStateMachine(SuspendOwner owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, which hold the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeLoop(null, null, this);
    }
}

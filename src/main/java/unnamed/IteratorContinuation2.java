/*
 * Holds the suspended state of Session.x between resumptions: an iterator, a saved long, the
 * resume result and the state label. invokeSuspend stores the result, sets the label's sign bit
 * and re-enters x with itself.
 */
package unnamed;

import java.util.Iterator;

// Continuation state for Session.x
public final class IteratorContinuation2 extends BaseContinuation {
    public Iterator iterator;
    public long savedLong;
    public Object result;
    public int label;

    public final Session owner;

    public IteratorContinuation2(Session session, BaseContinuation continuation) {
        super(continuation);
        owner = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = (this.label | Integer.MIN_VALUE);
        return owner.x(null, 0L, this);
    }
}

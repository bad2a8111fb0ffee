/*
 * Continuation for xx.B: r() stores the value it resumes with in result, sets the high bit of
 * label and calls owner.B again with 0, two nulls and this object, whose index, items and
 * timestamp fields are open for B to fill and read.
 */
package unnamed;

import java.time.Instant;
import java.util.List;

public final class TimestampContinuation extends fd0 {
    public int index;
    public List items;
    public final xx owner;
    public int label;
    public Object result;
    public Instant timestamp;

    public TimestampContinuation(xx owner, fd0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.B(0, null, null, this);
    }
}

/*
 * Wraps an offset calculation as a no-argument Collector2 whose invoke writes its answer into a
 * shared ValueHolder.
 */
package unnamed;

// Computes an offset from the owner's state and stores it in the result holder.
public final class ComputeOffsetAction implements Collector2 {
    public final ValueHolder result;
    public final OffsetOwner owner;
    public final OffsetSource source;
    public final long startOffset;
    public final long endOffset;

    public ComputeOffsetAction(ValueHolder result, OffsetOwner owner,
                               OffsetSource source, long startOffset, long endOffset) {
        this.result = result;
        this.owner = owner;
        this.source = source;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final Object invoke() {
        // owner.y and owner.z are read at call time, not at construction, so each call uses their
        // current values; provider.k's result replaces result.h.
        OffsetOwner owner = this.owner;
        LocProvider provider = owner.y;
        OffsetBounds bounds = owner.z;
        long offset = provider.k(startOffset, endOffset, source, bounds);
        this.result.h = offset;
        return Unit.a;
    }
}

/*
 * Sharing policy whose instances are all equal and share one hash code. command wraps a
 * subscription block over the given ring buffer in an emitter, applies a transform, and passes the
 * result through distinctValues. toString joins a two-element list inside
 * "SharingStarted.WhileSubscribed(...)".
 */
package unnamed;

public final class WhileSubscribed implements SharingPolicy {
    @Override
    public final Flow2 command(IntRingBufferState ringBuffer) {
        SubscriptionBlock block = new SubscriptionBlock(this, null);
        int capacity = BufferSettings.defaultCapacity;
        return DrawableLoader.distinctValues(
                new FlowOperator(
                        new DisposeEmitter(block, ringBuffer, EmptyContext.INSTANCE, -2, OverflowMode.SUSPEND),
                        new TransformFunction(2, null, (byte) 1),
                        (byte) 4));
    }

    @Override
    public final boolean equals(Object other) {
        // Equality depends only on type, so any two instances are interchangeable; hashCode
        // returns a constant to match.
        return other instanceof WhileSubscribed;
    }

    @Override
    public final int hashCode() {
        return Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        return "SharingStarted.WhileSubscribed("
                + ListCopier.joinToString(
                        ListBuilder.build(new ResultList(2)),
                        null,
                        null,
                        null,
                        null,
                        63)
                + ")";
    }
}

package unnamed;

/**
 * Adds a run of items to a ScopeBuilder. Kind 0 picks the first item layout, and every other kind
 * value takes the second.
 */
public final class SwitchedContent implements ContentLambda3 {
    public final byte kind;
    public final ChartData source;
    public final ContentLambda3 delegate;

    public SwitchedContent(ChartData source, ContentLambda3 delegate, byte kind) {
        this.kind = kind;
        this.source = source;
        this.delegate = delegate;
    }


    @Override
    public final Object invoke(Object p0) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ContentLambda3 delegate = this.delegate;
        ChartData source = this.source;
        ScopeBuilder builder = (ScopeBuilder) p0;
        switch (kind) {
            case 0: {
                builder.getClass();
                Lambda1 lambda1 = new Lambda1((byte) 29);
                // source must also implement ChartSize, or this cast throws ClassCastException.
                // The item count comes from its size.
                int count = ((ChartSize) source).getSize();
                Lambda2 first = new Lambda2(lambda1, source);
                Lambda2 second = new Lambda2(source, (byte) 1);
                ManualDoseEntryContent content = new ManualDoseEntryContent(source, delegate, (byte) 0);
                // Both branches use the same slot key, and each passes its own kind on to
                // ManualDoseEntryContent.
                builder.items(count, first, second, new ContentSlot(802480018, true, content));
                return unit;
            }
            default: {
                builder.getClass();
                Lambda1 lambda1 = new Lambda1((byte) 28);
                int count = ((ChartSize) source).getSize();
                Lambda3 lambda3 = new Lambda3(lambda1, source, (byte) 8);
                Lambda2 first = new Lambda2(source, (byte) 2);
                ManualDoseEntryContent content = new ManualDoseEntryContent(source, delegate, (byte) 1);
                builder.items(count, lambda3, first, new ContentSlot(802480018, true, content));
                return unit;
            }
        }
    }
}

/*
 * Wraps either a statistics card or a statistics pane as a two-argument composable call, chosen by
 * which constructor set the kind byte. Both branches pass the stored index, callback, result and
 * flow to the callee.
 */
package unnamed;

public final class IconButtonContent implements Function2 {
    public final byte kind;
    public final StatisticsResult statistics;
    public final int index;
    public final ContentLambda3 callback;
    public final Flow flow;

    /**
     * The two constructors differ only in parameter order. Index before flow gives kind 0, the
     * card; flow before index gives kind 1, the pane.
     */
    public IconButtonContent(StatisticsResult statistics, int index, ContentLambda3 callback, Flow flow, int flags) {
        this.kind = 0;
        this.statistics = statistics;
        this.index = index;
        this.callback = callback;
        this.flow = flow;
    }

    public IconButtonContent(StatisticsResult statistics, Flow flow, int index, ContentLambda3 callback, int flags) {
        this.kind = 1;
        this.statistics = statistics;
        this.flow = flow;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming changed value is only null-checked; the callee receives flags
                // derived from the constant 3073, not from the caller's mask.
                int changedFlags = ChangedBits.updateChangedFlags(3073);
                DbCloser.statisticsCard(this.index, changedFlags, this.callback, composer, this.statistics, this.flow);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = ChangedBits.updateChangedFlags(3073);
                DbCloser.statisticsPane(this.index, changedFlags2, this.callback, composer2, this.statistics, this.flow);
                break;
        }
        return Unit.INSTANCE;
    }
}

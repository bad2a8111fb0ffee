/*
 * Captures the arguments of one of two composable calls so they can be replayed as a Function2 of
 * a Composer and an Integer. The constructor chosen sets stateId: 0 routes invoke to
 * PathOperation.g and 1 routes it to ColorSpaceConversions.n. Each branch casts the shared Object
 * fields back to the types its constructor stored. In both branches the incoming mask is only
 * null-checked, the mask passed on is ChangedBits.U(changedFlags | 1), and flags is forwarded
 * last.
 */
package unnamed;

public final class ComposableLambdaWrapper implements Function2 {
    /**
     * Only the two constructors write this field: 1 for the ScrollState form and 0 for the
     * Collector2 form. Any value other than 0 falls to the default branch.
     */
    public final byte stateId;
    /**
     * A Collector2 when stateId is 0, a ScrollState when it is 1.
     */
    public final Object content;
    public final Flow modifier;
    public final boolean forceFlag;
    /**
     * param2 to param5 hold BorderShape, ItemOptions, ItemStyle and ItemState for stateId 0, and
     * RowOptions, Color2, SuspendFunction3 and RowState for stateId 1.
     */
    public final Object param2;
    public final Object param3;
    public final Object param4;
    public final Object param5;
    public final Navigator navigator;
    /**
     * A Function3 for stateId 0 and a ContentLambda3 for stateId 1; each invoke branch casts to
     * its own type.
     */
    public final ComposableFunction composer;
    public final int changedFlags;
    /**
     * The int flags argument is narrowed to 16 bits when stored, so 65536 becomes 0 and 40000
     * becomes -25536.
     */
    public final short flags;

    public ComposableLambdaWrapper(Flow modifier, ScrollState content, Navigator navigator,
                                   RowOptions param2, Color2 param3, SuspendFunction3 param4,
                                   boolean forceFlag, RowState param5, ContentLambda3 composer,
                                   int changedFlags, int flags) {
        this.stateId = 1;
        this.modifier = modifier;
        this.content = content;
        this.navigator = navigator;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.forceFlag = forceFlag;
        this.param5 = param5;
        this.composer = composer;
        this.changedFlags = changedFlags;
        this.flags = (short) flags;
    }

    public ComposableLambdaWrapper(Collector2 content, Flow modifier, boolean forceFlag,
                                   BorderShape param2, ItemOptions param3, ItemStyle param4,
                                   ItemState param5, Navigator navigator, Function3 composer,
                                   int changedFlags, int flags) {
        this.stateId = 0;
        this.content = content;
        this.modifier = modifier;
        this.forceFlag = forceFlag;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
        this.navigator = navigator;
        this.composer = composer;
        this.changedFlags = changedFlags;
        this.flags = (short) flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        byte sid = this.stateId;
        switch (sid) {
            case 0:
                Collector2 shape = (Collector2) this.content;
                BorderShape param2 = (BorderShape) this.param2;
                ItemOptions param3 = (ItemOptions) this.param3;
                ItemStyle param4 = (ItemStyle) this.param4;
                ItemState param5 = (ItemState) this.param5;
                Flow modifier = this.modifier;
                Navigator nav = this.navigator;
                boolean force = this.forceFlag;
                Function3 templateFn = (Function3) this.composer;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                // Bit 0 of changedFlags is set before ChangedBits.U, so 6 is passed as 7, while a
                // mask that already has bit 0, such as 5, is unchanged.
                int recomposeInput = ChangedBits.U(this.changedFlags | 1);
                PathOperation.g(shape, modifier, force, param2, param3, param4, param5,
                        nav, templateFn, composer, recomposeInput, this.flags);
                return Unit.a;

            default:
                // These are the casts for the types the stateId 1 constructor stored. Here the
                // modifier leads the argument list, while branch 0 passes the content first.
                ScrollState scrollState = (ScrollState) this.content;
                RowOptions paramD = (RowOptions) this.param2;
                Color2 modColor = (Color2) this.param3;
                SuspendFunction3 paintAnim = (SuspendFunction3) this.param4;
                RowState paramE = (RowState) this.param5;
                Flow modifier2 = this.modifier;
                Navigator nav2 = this.navigator;
                boolean force2 = this.forceFlag;
                ContentLambda3 templateFn2 = (ContentLambda3) this.composer;
                Composer composer2 = (Composer) o1;
                ((Integer) o2).getClass();
                int recomposeInput2 = ChangedBits.U(this.changedFlags | 1);
                ColorSpaceConversions.n(modifier2, scrollState, nav2, paramD, modColor,
                        paintAnim, force2, paramE, templateFn2, composer2, recomposeInput2, this.flags);
                return Unit.a;
        }
    }
}

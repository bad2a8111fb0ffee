/*
 * A Function2 that ignores its changed argument and calls IconComposables.b with the stored size,
 * icon slot and the value ChangedBits.U(385) returns.
 */
package unnamed;

public final class ParamForwardingLambda implements Function2 {
    public final float $dp;
    public final IconSlot $imageVector;

    public ParamForwardingLambda(float dp, IconSlot imageVector, int flags) {
        this.$dp = dp;
        this.$imageVector = imageVector;
    }

    @Override
    public final Object b(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = ChangedBits.U(385);
        IconComposables.b(this.$dp, this.$imageVector, composer, changed);

        return Unit.a;
    }
}

/*
 * Runs one of two actions on a CancelTarget when invoked: kind 0 dismisses it and any other kind
 * calls onCancel. In both cases it returns Unit.
 */
package unnamed;

public final class CancelActionLambda implements Collector2 {
    public final CancelTarget target;
    public final byte kind;

    public CancelActionLambda(CancelTarget cancelTarget, byte kind) {
        this.kind = kind;
        this.target = cancelTarget;
    }

    @Override
    public final Object invoke() {
        byte switching_field = this.kind;
        Unit accept = Unit.INSTANCE;
        CancelTarget cancelTarget = this.target;
        switch (switching_field) {
            case 0:
                cancelTarget.dismiss();
                return accept;
            default:
                cancelTarget.onCancel();
                return accept;
        }
    }
}

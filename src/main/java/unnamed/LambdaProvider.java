/*
 * Single callable class whose kind byte picks one of three computations on the same owner. Kind 0
 * builds data under the owner's read observer. Kind 1 computes a positioner rectangle under the
 * observer by running a kind 2 instance. Kind 2 maps the owner's coordinates into root space.
 * Because kind 1 runs kind 2 as its observed block, the coordinate reads are recorded against the
 * positioner scope.
 */
package unnamed;

public final class LambdaProvider implements Collector2 {
    public final byte kind;
    public final DataPositionState owner;
    public final LayoutMapper param;

    public LambdaProvider(DataPositionState owner, LayoutMapper param, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.param = param;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ReadScope dataBuilder = owner.dataBuilderScope;
                DeferredAction action = new DeferredAction(param, (byte) 6);
                // The RefAssigner callback stores its block's return value into this holder, which
                // is read only after observeReads returns.
                ObjectRef result = new ObjectRef();
                owner.readObserver.observeReads("dataBuilder", dataBuilder, new RefAssigner(result, action, (byte) 3));
                Object value = result.element;
                // Null means the callback never stored a value, and an uninitialized-property
                // error is thrown.
                if (value == null) {
                    ComposeUtils.throwUninitializedProperty("result");
                    throw null;
                }
                return (BuiltData) value;
            }
            case 1: {
                ReadScope positioner = owner.positionerScope;
                // The same owner and param are reused with kind 2, so the rectangle is computed
                // inside the observed read.
                LambdaProvider next = new LambdaProvider(owner, param, (byte) 2);
                ObjectRef result = new ObjectRef();
                owner.readObserver.observeReads("positioner", positioner, new RefAssigner(result, next, (byte) 3));
                Object value = result.element;
                if (value == null) {
                    ComposeUtils.throwUninitializedProperty("result");
                    throw null;
                }
                return (FloatRect) value;
            }
            // Any kind other than 0 or 1 takes this branch.
            default: {
                Object second = owner.coordinatesProvider.invoke();
                LayoutResult layout;
                // A detached layout counts as absent and yields FloatRect.ZERO.
                if (((LayoutResult) second).isAttached()) {
                    layout = (LayoutResult) second;
                } else {
                    layout = null;
                }
                FloatRect state;
                if (layout == null) {
                    state = FloatRect.ZERO;
                } else {
                    // Maps the layout through param, then shifts the result by the position of the
                    // layout's local origin (0L) in root coordinates.
                    state = param.mapLayout(layout).offsetBy(layout.localToRoot(0L));
                }
                return state;
            }
        }
    }
}

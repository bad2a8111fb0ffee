/*
 * An applier operation whose apply calls applier.move with the first three integer arguments in
 * order. DEFAULT_INSTANCE is built with the values 3, 0 and 2, which are passed unchanged to the
 * superclass.
 */
package unnamed;

public final class ThreeSidedSpec extends ApplierOperation {
    public static final ThreeSidedSpec DEFAULT_INSTANCE = new ThreeSidedSpec(3, 0, 2);

    @Override
    public final void apply(IntArgs indices, NodeApplier applier, SlotEditor geometry, RememberTracker tracker, ErrorContext errorContext) {
        applier.move(indices.getInt(0), indices.getInt(1), indices.getInt(2));
    }

    public ThreeSidedSpec(int decorationCameraId, int fallbackCameraId, int sizingAnchorCameraId) {
        super(decorationCameraId, fallbackCameraId, sizingAnchorCameraId);
    }
}

/*
 * Draw callbacks with no-op frame and draw defaults for implementers.
 */
package unnamed;

public interface DrawCallbacks extends PlacementCallbacks, AttachedNode {

    @Override
    default void onFrame(long time) {
    }

    default void onDraw(LayoutResult layoutResult) {
    }
}

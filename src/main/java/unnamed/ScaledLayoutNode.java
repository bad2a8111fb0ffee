/*
 * Measures its child with the incoming constraints and reports the child's exact width and height
 * with no alignment lines. Placement is left to a PlacementBlock built from the placeable and this
 * node.
 */
package unnamed;

public final class ScaledLayoutNode extends ModifierNode implements LayoutModifierNode {
    public float scale;
    public Object content;

    @Override
    public final SourceResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        PlaceableItem placeable = measurable.measure(constraints);
        int w = placeable.width;
        int h = placeable.height;
        PlacementBlock block = new PlacementBlock(placeable, this, (byte) 2);
        return scope.layout(w, h, EmptyMap.INSTANCE, block);
    }
}

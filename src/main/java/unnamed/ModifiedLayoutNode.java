/*
 * Layout coordinator that hands measurement and intrinsic sizes to a LayoutModifierHandle, passing
 * itself and the wrapped inner coordinator. The modifier's result becomes this node's measure
 * result, and placement then runs onPlaced and updates the alignment lines. Alignment values come
 * from a ModifiedLookahead cache when the layout node has a lookahead root, and from ResourceUtils
 * otherwise. When the owner asks for layout bounds, drawing adds a one-pixel outline after the
 * wrapped content.
 */
package unnamed;

public final class ModifiedLayoutNode extends CoordinatorNode {
    /**
     * One stroke paint of width 1 in the bounds colour, shared by every instance.
     */
    public static final PaintHandle BOUNDS_PAINT;
    public LayoutModifierHandle modifier;
    public ModifiedLookahead alignmentHandler;

    static {
        PaintHandle paint = ComposeUtils.createPaint();
        int marker = ColorLongs.MARKER;
        paint.setColor(ColorLongs.BOUNDS_COLOR);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(1);
        BOUNDS_PAINT = paint;
    }

    public ModifiedLayoutNode(LayoutNodeHandle layoutNode, LayoutModifierHandle modifier) {
        super(layoutNode);
        this.modifier = modifier;
        // The alignment handler exists from the start only under a lookahead root.
        // ensureAlignmentHandler creates it later on demand.
        this.alignmentHandler = layoutNode.lookaheadRoot != null ? new ModifiedLookahead(this) : null;
        // A modifier whose node kind set has bit 512 is rejected with an exception.
        if ((((ModifierNodeBase) modifier).node.kindSet & 512) != 0) {
            Errors.throwClassCast();
            throw null;
        }
    }

    public final void placeAndDraw() {
        // A released node skips both placement callbacks and the alignment update.
        if (this.released) {
            return;
        }
        onPlaced();
        PlaceableBase inner = this.wrapped;
        // Fails at once with a NullPointerException if there is no wrapped coordinator.
        inner.getClass();
        // The wrapped node borrows this node's flag while alignment lines update.
        boolean previous = inner.placingForAlignment;
        inner.placingForAlignment = this.placingForAlignment;
        alignmentLines().update();
        // Puts the wrapped node's own flag back, so the borrowed value only lasts for the update.
        inner.placingForAlignment = previous;
    }

    @Override
    public final int getAlignmentLine(AlignmentLineItem line) {
        LookaheadLayoutNode handler = this.alignmentHandler;
        if (handler != null) {
            AlignmentIntMap lines = handler.measureCache;
            int index = lines.indexOf(line);
            // A line the cache does not hold is reported as Integer.MIN_VALUE.
            return index >= 0 ? lines.values[index] : Integer.MIN_VALUE;
        }
        return ResourceUtils.alignmentLineOf(this, line);
    }

    @Override
    public final LookaheadLayoutNode getAlignmentLinesHandler() {
        return this.alignmentHandler;
    }

    @Override
    public final ModifierNodeBase getLayoutNode() {
        return ((ModifierNodeBase) this.modifier).node;
    }

    @Override
    public final void ensureAlignmentHandler() {
        if (this.alignmentHandler == null) {
            this.alignmentHandler = new ModifiedLookahead(this);
        }
    }

    @Override
    public final void placeWithLayer(long j, float f, ContentLambda3 layerBlock) {
        // Both placement variants record the position and layer first, then run placeAndDraw. This
        // one passes a layer block, and the next passes a graphics layer.
        placeSelf(j, f, layerBlock, null);
        placeAndDraw();
    }

    @Override
    public final void placeWithLayerPaint(long j, float f, GraphicsLayerHandle layer) {
        placeSelf(j, f, null, layer);
        placeAndDraw();
    }

    @Override
    public final void drawWithBounds(CanvasHandle canvas, GraphicsLayerHandle layer) {
        CoordinatorNode inner = this.wrapped;
        inner.getClass();
        // The inner content is drawn first, so the bounds outline lies on top of it.
        inner.draw(canvas, layer);
        if (LayoutNodeUtilsKt.requireOwner(this.layoutNode).getShowLayoutBounds()) {
            CoordinatorNode current = this.wrapped;
            // The outline is only drawn when this node differs from its inner node in size, or the
            // inner node is offset from 0. Otherwise the inner node's own outline would fall in
            // the same place.
            if (current != null && (!IntSizes.areEqual(this.measuredSize, current.measuredSize) || !IntOffsets.areEqual(current.position, 0L))) {
                long size = this.measuredSize;
                // The packed size holds the width in the high 32 bits and the height in the low
                // 32. The rectangle is inset by half a pixel so the 1-pixel stroke stays inside. A
                // 100x40 size gives 0.5, 0.5, 99.5, 39.5.
                canvas.drawRect(0.5f, 0.5f, ((int) (size >> 32)) - 0.5f, ((int) (4294967295L & size)) - 0.5f, BOUNDS_PAINT);
            }
        }
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        CoordinatorNode inner = this.wrapped;
        inner.getClass();
        return this.modifier.maxIntrinsicHeight(this, inner, width);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        CoordinatorNode inner = this.wrapped;
        inner.getClass();
        return this.modifier.maxIntrinsicWidth(this, inner, height);
    }

    @Override
    public final PlaceableItem measure(long j) {
        // Constraints are recorded before the modifier measures. Its result is stored and
        // onMeasured runs, and then this node itself is returned as the placeable.
        setMeasurementConstraints(j);
        LayoutModifierHandle layoutModifier = this.modifier;
        CoordinatorNode inner = this.wrapped;
        inner.getClass();
        setMeasureResult(layoutModifier.measure(this, inner, j));
        onMeasured();
        return this;
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        CoordinatorNode inner = this.wrapped;
        inner.getClass();
        return this.modifier.minIntrinsicHeight(this, inner, width);
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        CoordinatorNode inner = this.wrapped;
        inner.getClass();
        return this.modifier.minIntrinsicWidth(this, inner, height);
    }

    public final void setModifier(LayoutModifierHandle value) {
        // A different modifier with kind bit 512 raises through Errors.throwClassCast and is not
        // stored. A modifier equal to the current one is always stored.
        if (!value.equals(this.modifier) && (((ModifierNodeBase) value).node.kindSet & 512) != 0) {
            Errors.throwClassCast();
        } else {
            this.modifier = value;
        }
    }
}

/*
 * Modifier element carrying four side paddings and an rtlAware flag. create builds a
 * PaddingModifierNode from these values and update rewrites an existing node with them. equals and
 * hashCode compare the same five values.
 */
package unnamed;

final class PaddingElementData extends ModifierNodeElement {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;
    public final boolean rtlAware;

    public PaddingElementData(float start, float top, float end, float bottom, boolean rtlAware) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.rtlAware = rtlAware;
    }

    // Bits of mask mark the sides left unspecified (NaN).
    public PaddingElementData(float start, float top, float end, float bottom, int mask) {
        // Mask 5 sets bits 1 and 4, so start and end become NaN while top and bottom keep their
        // values. This constructor always sets rtlAware to true.
        this((mask & 1) != 0 ? Float.NaN : start, (mask & 2) != 0 ? Float.NaN : top, (mask & 4) != 0 ? Float.NaN : end,
                (mask & 8) != 0 ? Float.NaN : bottom, true);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaddingElementData)) {
            return false;
        }
        PaddingElementData other = (PaddingElementData) o;
        return Dp.floatsEqual(this.start, other.start)
                && Dp.floatsEqual(this.top, other.top)
                && Dp.floatsEqual(this.end, other.end)
                && Dp.floatsEqual(this.bottom, other.bottom)
                && this.rtlAware == other.rtlAware;
    }

    @Override
    public final int hashCode() {
        // Combines start, top, end and bottom in that order with multiplier 31, then adds the
        // rtlAware hash.
        int h = Float.hashCode(start) * 31;
        h = ComposeHelper.mixFloat(h, top, 31);
        h = ComposeHelper.mixFloat(h, end, 31);
        h = ComposeHelper.mixFloat(h, bottom, 31);
        return Boolean.hashCode(rtlAware) + h;
    }

    @Override
    public final ModifierNode create() {
        PaddingModifierNode node = new PaddingModifierNode();
        node.start = start;
        node.top = top;
        node.end = end;
        node.bottom = bottom;
        node.rtlAware = rtlAware;
        return node;
    }

    /**
     * Writes the same five fields as create, so a reused node matches a newly created one.
     */
    @Override
    public final void update(ModifierNode modifierNode) {
        PaddingModifierNode padding = (PaddingModifierNode) modifierNode;
        padding.start = start;
        padding.top = top;
        padding.end = end;
        padding.bottom = bottom;
        padding.rtlAware = rtlAware;
    }
}

/*
 * Stores every argument of one m40.b call so composition can repeat that call later. Constructor
 * parameter names do not match the fields they fill, so the assignments, not the names, define
 * what is passed back.
 */
package unnamed;

/**
 * Restart lambda that calls {@link m40#b} again with the captured arguments.
 */
public final class SurfaceSlot implements g81 {
    public final int flags;
    public final d40 style;
    public final hp2 contentPadding;
    public final rt elevation;
    public final oi3 shape;
    public final wf3 typography;
    public final xf3 colors;
    public final short bits;
    public final boolean expanded;
    public final q71 state;
    public final u80 leading;
    public final s72 modifier;
    public final boolean enabled;
    public final u80 trailing;
    /**
     * Parameter order maps onto fields by position. For example, elevation fills colors, style
     * fills elevation, contentPadding fills style and padding fills contentPadding.
     */
    public SurfaceSlot(
            boolean expanded,
            q71 logoSlot,
            u80 contentSlot,
            s72 modifier,
            boolean enabled,
            u80 shapeSlot,

            oi3 colorsSlot,
            wf3 typographySlot,

            xf3 elevation,
            rt style,
            d40 contentPadding,
            hp2 padding,
            int bits, int defaults) {
        this.expanded = expanded;
        this.state = logoSlot;
        this.leading = contentSlot;
        this.modifier=modifier;
        this.enabled = enabled;
        this.trailing = shapeSlot;
        this.shape = colorsSlot;
        this.typography = typographySlot;
        this.colors = elevation;
        this.elevation = style;
        this.style = contentPadding;
        this.contentPadding = padding;
        this.flags = bits;
        // The short cast keeps only the low 16 bits, so a value such as 65536 is stored as 0.
        this.bits = (short) defaults;
    }

    @Override
    public final Object b(Object o, Object o2) {
        z81 composer = (z81) o;
        ((Integer) o2).intValue();
        m40.b(
                this.expanded,
                this.state,
                this.leading,
                this.modifier,
                this.enabled,
                this.trailing,
                this.shape,
                this.typography,
                this.colors,
                this.elevation,
                this.style,
                this.contentPadding,
                composer,
                sz1.U(this.flags | 1),
                this.bits);
        return h94.a;
    }
}

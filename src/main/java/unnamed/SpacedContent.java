/*
 * Composable lambda that calls iz3.d with the stored color, a24 style and u80 content. It uses its
 * first argument as the composer and passes the saved change flags with bit 0 set through sz1.U.
 */
package unnamed;

public final class SpacedContent implements g81 {
    public final long color;
    public final a24 style;
    public final u80 content;
    public final short changed;

    public SpacedContent(long color, a24 style, u80 content, int changed) {
        this.color = color;
        this.style = style;
        this.content = content;
        this.changed = (short)changed;
    }

    @Override
    public final Object b(Object object0, Object object1) {
        ((Integer)object1).intValue();
        iz3.d(this.color, this.style, this.content, ((z81)object0), sz1.U(this.changed | 1));
        return h94.a;
    }
}

/*
 * Captures every argument of one Coroutines.g call and replays it each time b is invoked with a
 * z81 composer. The width and height ints are transformed through sz1.U before the call. The
 * second argument of b must be an Integer, but its value is not used.
 */
package unnamed;

public final class TextLayoutInvoker implements g81 {
    public final boolean animate;
    public final ec0 callback;
    public final boolean expanded;
    public final int height;
    public final s72 owner;
    public final CalendarState state;
    public final ContentSlot onClick;
    public final ContentSlot onLongClick;
    public final hp2 modifier;
    public final int width;

    /**
     * The downstream and upstream slots are stored as onClick and onLongClick, in that order.
     */
    public TextLayoutInvoker(s72 owner, CalendarState calendarState, boolean expanded, boolean animate, hp2 modifier, ec0 callback, ContentSlot downstream, ContentSlot upstream, int width, int height) {
        this.owner = owner;
        this.state = calendarState;
        this.expanded = expanded;
        this.animate = animate;
        this.modifier = modifier;
        this.callback = callback;
        this.onClick = downstream;
        this.onLongClick = upstream;
        this.width = width;
        this.height = height;
    }

    /**
     * Returns the unit value after the replay. The cast of obj2 throws if it is not an Integer.
     */
    @Override
    public final Object b(Object obj, Object obj2) {
        int changed;
        int changed1;
        z81 composer = (z81) obj;
        ((Integer) obj2).getClass();
        // Width has its lowest bit set before conversion (for example 4 becomes 5), while height
        // is converted unchanged.
        changed = sz1.U(this.width | 1);
        changed1 = sz1.U(this.height);
        Coroutines.g(this.owner, this.state, this.expanded, this.animate, this.modifier, this.callback, this.onClick, this.onLongClick, composer, changed, changed1);
        return h94.a;
    }
}

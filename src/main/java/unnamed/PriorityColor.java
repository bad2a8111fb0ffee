package unnamed;

/**
 * The colour of an overview card's item: the medicine's colour as a packed Compose Color, or
 * none (the card's own colours).
 */
public final class PriorityColor {
    public final long color;
    public final boolean useColor;

    public PriorityColor(long color, boolean useColor) {
        this.color = color;
        this.useColor = useColor;
    }
}

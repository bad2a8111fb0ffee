/*
 * Builds one shared ColorPair from a fixed color and the same color at 0.4 alpha.
 */
package unnamed;

public abstract class OverlayColors {
    public static final ColorPair SCRIM_COLOR;

    static {
        long color = Coroutines.toLong(4282550004L);

        SCRIM_COLOR = new ColorPair(
                color,
                ColorLongs.copyWithAlpha(0.4f, color)
        );
    }
}

/*
 * Resolves a palette's chip colors once and stores the result on the palette, so later calls for
 * the same palette return that instance.
 */
package unnamed;

public abstract class ChipColors {
    public static final RoundedShape CornerShape = Sizes.roundedShape(2, 8.0f);

    public static ChipColorSet chipColors(ColorPalette palette) {
        // The first call fills this field, and after that the check returns early without
        // resolving any tokens.
        ChipColorSet colors = palette.cachedChipColors;
        if (colors != null) {
            return colors;
        }
        // Two entries are fully transparent, three are token 17 at 0.38 alpha and one is token 17
        // at 0.12 alpha; the others are plain resolved tokens.
        ChipColorSet m = new ChipColorSet(ColorLongs.TRANSPARENT, ColorTokens.resolve(palette, 18), ColorTokens.resolve(palette, 25), ColorTokens.resolve(palette, 18), ColorLongs.TRANSPARENT, ColorLongs.withAlpha(0.38f, ColorTokens.resolve(palette, 17)), ColorLongs.withAlpha(0.38f, ColorTokens.resolve(palette, 17)), ColorLongs.withAlpha(0.38f, ColorTokens.resolve(palette, 17)), ColorTokens.resolve(palette, 31), ColorLongs.withAlpha(0.12f, ColorTokens.resolve(palette, 17)), ColorTokens.resolve(palette, 14), ColorTokens.resolve(palette, 14), ColorTokens.resolve(palette, 14));
        // Later calls with this palette return this object, even if tokens would now resolve
        // differently.
        palette.cachedChipColors = m;
        return m;
    }
}

/*
 * Places three items in the given PlacementScope. The header goes at headerGap on the first axis.
 * The middle item starts at a position that is clamped against a start bound and an end bound. The
 * footer ends bottomGap before the size taken from maxHeight. Each item is centred on the second
 * axis within height.
 */
package unnamed;

public final class ItemPlacementLayout implements UnaryCallback {

    public final PlaceableItem header;
    public final int headerGap;
    public final int height;
    public final PlaceableItem middle;
    public final PlaceableItem footer;
    public final long maxHeight;
    public final int bottomGap;


    public ItemPlacementLayout(PlaceableItem header, int headerGap, int height,
                       PlaceableItem middle, PlaceableItem footer,
                       long maxHeight, int bottomGap, PlaceParams placeParams, int flags, int mask) {
        this.header = header;
        this.headerGap = headerGap;
        this.height = height;
        this.middle = middle;
        this.footer = footer;
        this.maxHeight = maxHeight;
        this.bottomGap = bottomGap;
    }

    @Override
    public final Object invoke(Object p1) {
        PlacementScope layout = (PlacementScope) p1;

        PlaceableItem header = this.header;
        int headerSizeDiff = header.height;
        int height = this.height;
        // Centres the header on the second axis; with height 48 and header height 20 the offset is
        // (48 - 20) / 2 = 14.
        int headerBaseTop = (height - headerSizeDiff) / 2;

        int headerGap = this.headerGap;

        PlacementScope.placeAt(layout, header, headerGap, headerBaseTop);

        // Start bound for the middle item: the larger of the minSpacing dimension in pixels and
        // the header's width.
        int minTopGap = Math.max(layout.toPixels(DimensionKey.minSpacing), header.width);

        PlaceableItem footer = this.footer;
        int footerSize = footer.width;

        PlaceableItem middle = this.middle;
        int middleSize = middle.width;

        long maxHeight = this.maxHeight;

        // -1f + 1f = 0
        float available = -1f + 1f;

        // The factor is 0, so the rounded product is 0 and top starts at 0.
        int centeredMiddleTop =
                Math.round(available * ((SizeUtils.maxSize(maxHeight) - middleSize) / 2f));

        int adjustedTop = centeredMiddleTop;
        int top = centeredMiddleTop;

        // Below the start bound the position moves up to it plus headerGap; top 0, minTopGap 24
        // and headerGap 8 give 0 + 24 + 8 = 32.
        if (top < minTopGap) {
            int delta = minTopGap - top;
            adjustedTop = top + delta + headerGap;
        }

        int bottomLimit = SizeUtils.maxSize(maxHeight) - footerSize - middle.width;
        // only checked when the start bound did not apply
        if (top >= minTopGap && adjustedTop > bottomLimit) {
            // Moves the position back to bottomLimit and then adds headerGap, so the result is
            // bottomLimit + headerGap.
            int delta = bottomLimit - adjustedTop;
            adjustedTop = adjustedTop + delta + headerGap;
        }

        // Middle and footer are centred on the second axis in the same way as the header.
        int yMiddle = (height - middle.height) / 2;
        PlacementScope.placeAt(layout, middle, adjustedTop, yMiddle);

        int yFooter = (height - footer.height) / 2;
        PlacementScope.placeAt(layout, footer,
                SizeUtils.maxSize(maxHeight) - footer.width - bottomGap, yFooter);

        return Unit.INSTANCE;
    }
}

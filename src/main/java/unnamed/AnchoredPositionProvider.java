/*
 * Places a popup centred horizontally on the given bounds and just above them, then returns x
 * packed into the high 32 bits and y into the low 32. The anchorBounds argument is read as a
 * packed width (high bits) and height (low bits).
 */
package unnamed;

public final class AnchoredPositionProvider implements PopupPositioner {

    public final int verticalMargin;
    public final long windowSize;

    public AnchoredPositionProvider(int verticalMargin, long windowSize) {
        this.verticalMargin = verticalMargin;
        this.windowSize = windowSize;
    }

    @Override
    public final long calculatePosition(long popupContentSize, long anchorBounds, IntBounds windowBounds, Direction layoutDirection) {
        int x = windowBounds.left + ((windowBounds.width() - ((int) (anchorBounds >> 32))) / 2);
        long size = this.windowSize;
        int clampedX = SQLiteUtil.clamp(x, 0, Math.max(0, (int) (size >> 32) - ((int) (anchorBounds >> 32))));
        // If top - height - margin is negative, the popup goes below instead. For example, top
        // 100, height 80 and margin 30 give -10, so y becomes bottom + 30. Both coordinates are
        // then clamped so the popup stays within windowSize.
        int y = windowBounds.top - ((int) (anchorBounds & 4294967295L)) - this.verticalMargin;
        return ((long) clampedX << 32)
                | (SQLiteUtil.clamp(y >= 0 ? y : windowBounds.bottom + this.verticalMargin, 0, Math.max(0, (int) (size & 4294967295L) - ((int) (anchorBounds & 4294967295L)))) & 4294967295L);
    }
}

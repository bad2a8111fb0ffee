/*
 * Size rule that works out how many items fit across the bounds, with a configured floor.
 */
package unnamed;

public final class MaxSizeCalculator implements SizeRule {
    public final SizeConfig config;

    public MaxSizeCalculator(SizeConfig config) {
        this.config = config;
    }

    @Override
    public final float measure(LayoutContext context, ItemMeasurer measurer, Bounds bounds) {
        measurer.getClass();
        bounds.getClass();
        float minimum = this.config.minimum;
        float itemSize = measurer.sizeFor(context);
        // Padding is removed from the width before dividing. With bounds 0 to 400, paddings of 16
        // and 16 and an itemSize of 92, the result is (400-32)/92 = 4, then raised to
        // config.minimum if that is larger. A zero itemSize yields 1 rather than dividing by zero.
        return Math.max(minimum, itemSize == 0.0f ? 1.0f : (bounds.right - bounds.left - (measurer.startPadding + measurer.endPadding)) / itemSize);
    }
}

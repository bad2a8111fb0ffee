/*
 * Holds shared shape constants and builds ShapeMetrics from six DimensionProvider values, caching
 * the result on the DensityScope so that later calls reuse it.
 */
package unnamed;

public abstract class ShapeDefaults {


    public static final EdgeInsets ZERO_INSETS = new EdgeInsets(0.0f, 0.0f, 0.0f, 0.0f);
    public static final float DEFAULT_SIZE = 64.0f;

    public static ShapeMetrics getMetrics(DensityScope density) {
        ShapeMetrics cached = density.shapeMetrics;
        // Metrics are computed only while the scope's cache is null, and after that the cached
        // object is returned as is, so later changes to the scope's dimensions are not reflected.
        if (cached == null) {
            cached = new ShapeMetrics(
                    DimensionProvider.dimension(density, 34),
                    DimensionProvider.dimension(density, 36),
                    DimensionProvider.dimension(density, 17),
                    DimensionProvider.dimension(density, 17),
                    DimensionProvider.dimension(density, 18),
                    DimensionProvider.dimension(density, 18)
            );
            density.shapeMetrics = cached;
        }
        return cached;
    }
}

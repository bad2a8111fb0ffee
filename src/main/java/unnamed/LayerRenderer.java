package unnamed;

/**
 * Two drawing callbacks for a d10 layer on an l10 canvas: one takes da2 options, the other a float
 * scale.
 */
public interface LayerRenderer {
    void drawLayer(l10 canvas, d10 layer, da2 options, Object extra);

    void drawOffset(l10 canvas, d10 layer, float scale, Object extra);
}

/*
 * Builds the candidate box for one stacked row around a label anchor: variant 0 stacks rows below
 * the anchor and any other variant stacks them above. Each row lies one box height plus stepSize
 * further away, and the box's left edge stays at x.
 */
package unnamed;

import android.graphics.RectF;

import kotlin.jvm.functions.Function1;

public final class LabelRectFactory implements Function1 {
    public final byte variant;
    public final LabelAnchor marker;
    public final float startOffset;
    public final float stepSize;
    public final float x;

    public LabelRectFactory(LabelAnchor labelAnchor, float f, float f2, float f3, byte b) {
        this.variant = b;
        this.marker = labelAnchor;
        this.startOffset = f;
        this.stepSize = f2;
        this.x = f3;
    }

    @Override // unnamed.ContentLambda3
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Rows stacked below the anchor.
                int intValue = (Integer) obj;
                // Example: anchor y 100, height 20, startOffset 10, stepSize 2; row 0 spans 110 to
                // 130 and row 1 spans 132 to 152.
                float f = this.marker.y + this.startOffset + ((this.stepSize + this.marker.height) * intValue);
                return new RectF(this.x, f, this.marker.width + this.x, this.marker.height + f);
            default:
                // Rows stacked above the anchor.
                int intValue2 = (Integer) obj;
                LabelAnchor labelAnchor = this.marker;
                float height = labelAnchor.height;
                // Here f2 is the bottom edge; with the same numbers row 0 spans 70 to 90.
                float f2 = (labelAnchor.y - this.startOffset) - ((this.stepSize + height) * intValue2);
                return new RectF(this.x, f2 - height, labelAnchor.width + this.x, f2);
        }
    }
}

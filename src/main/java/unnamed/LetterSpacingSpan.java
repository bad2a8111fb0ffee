/*
 * Span that sets one fixed letter spacing on the paint used for measuring and drawing.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingSpan(float f) {
        this.letterSpacing = f;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setLetterSpacing(this.letterSpacing);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        // Applying the same value while measuring keeps the laid-out widths consistent with the
        // drawn glyphs.
        textPaint.setLetterSpacing(this.letterSpacing);
    }
}

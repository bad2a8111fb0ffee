/*
 * Measures a string's width with an anti-aliased TextPaint and keeps the result until dirty is set
 * again. The owner is held through a weak reference, so this cache does not keep it reachable.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextWidthCache {
    public final TextPaint paint = new TextPaint(1);
    public final TextStateCallback updater = new TextStateCallback(this, (byte) 1);
    public float measuredWidth;
    public boolean dirty;
    public WeakReference owner;
    public TextAppearanceSpec textStyle;

    public TextWidthCache(TextOwner owner) {
        this.dirty = true;
        this.owner = new WeakReference(null);
        this.owner = new WeakReference(owner);
    }

    public final float measureTextWidth(String str) {
        // While dirty is false, the stored width comes back whatever string is passed, so dirty
        // must be set whenever the text or style changes.
        if (!this.dirty) {
            return this.measuredWidth;
        }
        Paint paint = this.paint;
        // A null string measures as zero.
        this.measuredWidth = str == null ? 0.0f : paint.measureText((CharSequence) str, 0, str.length());
        if (str != null) {
            float ascent = paint.getFontMetrics().ascent;
        }
        this.dirty = false;
        return this.measuredWidth;
    }
}

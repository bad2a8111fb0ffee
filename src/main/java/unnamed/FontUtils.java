/*
 * Holds a shared 30-entry SizedCache and a Paint, and applies font variation settings to a
 * TextView.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

import java.util.Objects;

public abstract class FontUtils {
    public static final SizedCache cache = new SizedCache(30);
    public static Paint paint;

    public static void setFontVariation(TextView textView, String fontVariationSettings) {
        // TextView ignores settings equal to its current ones, so clearing them first forces the
        // same settings to be applied again.
        if (Objects.equals(textView.getFontVariationSettings(), fontVariationSettings)) {
            textView.setFontVariationSettings("");
        }
        textView.setFontVariationSettings(fontVariationSettings);
    }
}

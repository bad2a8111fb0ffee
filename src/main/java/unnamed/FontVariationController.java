/*
 * Applies a font-variation settings string to a TextView's typeface, shifting the wght axis by a
 * weight adjustment read from the configuration on API 31 and later. applyVariationSettings picks
 * the base typeface, works out the adjustment and asks getTypeface for a derived typeface.
 * getTypeface looks that up in the shared FontUtils.cache and, on a miss, builds it through the
 * shared FontUtils.paint and caches it. On success the typeface goes to the listener and the
 * settings string is recorded; on failure neither field changes.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import java.util.Objects;

public final class FontVariationController {
    public String variationSettings;

    public Typeface typeface;

    /**
     * Last typeface handed to the listener, compared with the paint's typeface to detect outside
     * changes.
     */
    public Typeface appliedTypeface;
    public final TextView textView;
    public final TypefaceConsumer listener;

    public FontVariationController(TextView textView, TypefaceConsumer listener) {
        this.textView = textView;
        this.listener = listener;
    }

    public final boolean applyVariationSettings(String variationSettings) {
        Typeface textViewTypeface = this.typeface;
        TextView textView = this.textView;
        Paint textPaint = textView.getPaint();
        // If the paint's typeface differs from the one last applied, the paint's typeface becomes
        // the base instead of the typeface field.
        if (appliedTypeface != textPaint.getTypeface()) {
            Log.w(
                    "FontVarSettings",
                    "getPaint().getTypeface() changed unexpectedly."
                            + " App code should not modify the result of getPaint().");
            textViewTypeface = textPaint.getTypeface();
        }
        int weight;
        // Below API 31, or when the adjustment comes back as Integer.MAX_VALUE, no weight shift is
        // applied.
        if (Build.VERSION.SDK_INT < 31
                || (weight = Transform.getFontWeightAdjustment(
                        textView.getContext().getResources().getConfiguration())) == Integer.MAX_VALUE) {
            weight = 0;
        }
        if (weight == Integer.MAX_VALUE) {
            weight = 0;
        }

        Typeface typeface = getTypeface(textViewTypeface, variationSettings, weight);

        // Null means the paint rejected the settings, so state is left as it was and the caller
        // gets false.
        if (typeface != null) {
            appliedTypeface = typeface;
            listener.accept(typeface);
            this.variationSettings = variationSettings;
            return true;
        } else {
            return false;
        }
    }

    private Typeface getTypeface(
            Typeface inputTypeface,
            String fontVariationSettings,
            int weightAdjustment) {
        // The key combines all three inputs, so the same settings with a different base typeface
        // or adjustment make a separate cache entry.
        VariationKey varIdentifier = new VariationKey(inputTypeface, fontVariationSettings, weightAdjustment);
        BoundedCache lruCache = FontUtils.cache;
        Typeface typeface = (Typeface) lruCache.get(varIdentifier);

        if (typeface == null) {
            // One Paint is created lazily and reused for every derivation.
            Paint paint = FontUtils.paint;
            if (paint == null) {
                paint = new Paint();
                FontUtils.paint = paint;
            }
            String settings = fontVariationSettings;
            adjust:
            if (weightAdjustment != 0) {
                FontVariationAxis[] fontVariationAxis;
                if (TextUtils.isEmpty(fontVariationSettings)) {
                    fontVariationAxis = new FontVariationAxis[0];
                } else {
                    fontVariationAxis =
                            FontVariationAxis.fromFontVariationSettings(fontVariationSettings);
                    if (fontVariationAxis == null) {
                        break adjust;
                    }
                }
                // Finds and adjust the wght axis only.
                boolean hasWeightAxis = false;
                for (int i = 0; i < fontVariationAxis.length; i++) {
                    FontVariationAxis axis = fontVariationAxis[i];
                    if ("wght".equals(axis.getTag())) {
                        // Each wght axis is shifted and clamped to 1..1000, e.g. 900 plus an
                        // adjustment of 300 gives 1200, stored as 1000.
                        float adjusted = axis.getStyleValue() + weightAdjustment;
                        fontVariationAxis[i] = new FontVariationAxis("wght",
                                adjusted < 1.0F ? 1.0F : Math.min(adjusted, 1000.0F));
                        hasWeightAxis = true;
                    }
                }

                // Without a wght axis, one is appended at 400 plus the adjustment, e.g. adjustment
                // 300 gives 700; empty settings yield only this axis.
                if (!hasWeightAxis) {
                    FontVariationAxis[] newAxes = new FontVariationAxis[fontVariationAxis.length + 1];
                    System.arraycopy(
                            fontVariationAxis, 0, newAxes, 0, fontVariationAxis.length);
                    float defaultWeight = weightAdjustment + 400;
                    newAxes[fontVariationAxis.length] =
                            new FontVariationAxis("wght",
                                    defaultWeight < 1.0F ? 1.0F : Math.min(defaultWeight, 1000.0F));
                    fontVariationAxis = newAxes;
                }
                settings = FontVariationAxis.toFontVariationSettings(fontVariationAxis);
            }

            // Resetting first makes the paint apply the settings again.
            if (Objects.equals(paint.getFontVariationSettings(), settings)) {
                paint.setFontVariationSettings(null);
            }

            paint.setTypeface(inputTypeface);
            boolean ok = paint.setFontVariationSettings(settings);

            // A rejected string returns null and nothing is cached, so a later call with the same
            // inputs tries again.
            if (!ok) {
                return null;
            }

            typeface = paint.getTypeface();

            lruCache.put(varIdentifier, typeface);
        }
        return typeface;
    }
}

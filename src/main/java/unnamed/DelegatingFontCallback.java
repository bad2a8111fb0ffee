/*
 * Wraps another font callback. A retrieved typeface is first handed, with the context and paint,
 * to typefaceApplier.f and then to the delegate. A failure reason goes straight to the delegate.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class DelegatingFontCallback extends SQLiteUtil {
    public final FontTypefaceApplier typefaceApplier;
    public final Context context;
    public final TextPaint paint;
    public final SQLiteUtil delegate;

    public DelegatingFontCallback(FontTypefaceApplier typefaceApplier,
                                   Context context,
                                   TextPaint paint,
                                   SQLiteUtil delegate) {
        this.typefaceApplier = typefaceApplier;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRequestFailed(int reason) {
        delegate.onFontRequestFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean flag) {
        // f runs before the delegate is told, so anything it does to the paint is already in place
        // when the delegate's onFontRetrieved runs.
        typefaceApplier.f(context, paint, typeface);
        delegate.onFontRetrieved(typeface, flag);
    }
}

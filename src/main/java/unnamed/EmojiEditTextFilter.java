/*
 * Input filter that runs inserted text through EmojiManager processing once loading reports state
 * 1. In states 0 and 3 it registers a callback and passes text through unchanged. Views in edit
 * mode and all other states also get the text back unchanged.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class EmojiEditTextFilter implements InputFilter {
    public InitCallback filterDelegate;
    public final TextView textView;

    public EmojiEditTextFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextView textView = this.textView;
        if (!textView.isInEditMode()) {
            int loadState = EmojiManager.get().getLoadState();
            // The callback is created lazily, once per filter, and that same instance is
            // registered on every later call.
            if (loadState == 0 || loadState == 3) {
                EmojiManager manager = EmojiManager.get();
                InitCallback callback = this.filterDelegate;
                if (callback == null) {
                    callback = new InitCallback(textView, this);
                    this.filterDelegate = callback;
                }
                manager.registerInitCallback(callback);
            } else if (loadState == 1) {
                // Replacing an empty field with the view's own text returns it as-is, without
                // processing.
                if (dend == 0 && dstart == 0 && dest.length() == 0 && source == textView.getText()) {
                    return source;
                }
                if (source == null) {
                    return source;
                }
                // Only the start..end slice is processed; for example, start 2 and end 5 keep
                // three characters.
                if (start != 0 || end != source.length()) {
                    source = source.subSequence(start, end);
                }
                return EmojiManager.get().process(0, source.length(), 0, source);
            }
        }
        return source;
    }
}

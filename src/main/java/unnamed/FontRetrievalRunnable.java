/*
 * Reports a font retrieval failure with the stored reason code, sending it to a target picked by
 * the kind byte. Kind 0 expects owner to be a ViewHolder and notifies its callback, doing nothing
 * when that callback is null. Any other kind expects a FontRequestHolder and calls its handler's
 * onFailure. A kind paired with the other owner type fails the cast at run time.
 */
package unnamed;

public final class FontRetrievalRunnable implements Runnable {
    public final Object owner;
    public final int reason;
    public final byte kind;

    public FontRetrievalRunnable(Object obj, int i, byte kind) {
        this.kind = kind;
        this.owner = obj;
        this.reason = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte switching_field = this.kind;
        int i = this.reason;
        Object obj = this.owner;
        switch (switching_field) {
            case 0:
                FontRetrievalCallback fontRetrievalCallback = (FontRetrievalCallback) ((ViewHolder) obj).callback;
                if (fontRetrievalCallback != null) {
                    fontRetrievalCallback.onFontRetrievalFailed(i);
                    break;
                }
                break;
            default:
                ((FontRequestHolder) obj).callbackHandler.onFailure(i);
                return;
        }
    }
}

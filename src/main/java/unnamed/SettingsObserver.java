/*
 * ContentObserver that offers Unit to a SignalChannel on every change, ignoring selfChange and the
 * uri. The handler given to the constructor decides which thread runs onChange.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public final SignalChannel listener;

    public SettingsObserver(SignalChannel channel, Handler handler) {
        super(handler);
        this.listener = channel;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange, Uri uri) {
        this.listener.offer(Unit.INSTANCE);
    }
}

/*
 * Abstract contract that turns an input into an Intent and parses the returned Intent and result
 * code back.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(Intent intent, int resultCode);

    public SynchronousResult getSynchronousResult(Context context, Object input) {
        return null;
    }
}

/*
 * Delivers a serializable result tagged with a request code, with a separate signal for when the
 * work is done.
 */
package unnamed;

import java.io.Serializable;

public interface ResultCallback {
    void onResult(int requestCode, Serializable result);

    void onDone();
}

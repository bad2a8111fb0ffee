package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builder contract that sets a URI, a code and extras and builds a ContentPayload.
 */
public interface MediaSessionBuilder {
    ContentPayload build();

    void setUri(Uri uri);

    void setCode(int code);

    void setExtras(Bundle extras);
}

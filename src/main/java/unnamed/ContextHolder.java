package unnamed;

import android.content.Context;

/**
 * Holds a Context for the code that asks for one; kind tells the users apart.
 */
public final class ContextHolder {
    public final Context context;
    public final byte kind;

    public ContextHolder(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }
}

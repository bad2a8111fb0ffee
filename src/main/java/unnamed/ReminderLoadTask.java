/*
 * Loads results through ResultLoader using the stored name, context and flags. Variant 0 wraps a
 * single LoadRequest payload in an unmodifiable one-item list. Any other variant passes the
 * payload through as an ArrayList of requests.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ReminderLoadTask implements Callable {
    public final byte variant;
    public final String name;
    public final Context context;
    public final Object payload;
    public final int flags;

    public ReminderLoadTask(String name, Context context, Object payload, int flags, byte variant) {
        this.variant = variant;
        this.name = name;
        this.context = context;
        this.payload = payload;
        this.flags = flags;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        LoadResult latestRelease;
        int flags = this.flags;
        Object payload = this.payload;
        Context context = this.context;
        String name = this.name;
        switch (this.variant) {
            case 0:
                Object[] requests = {(LoadRequest) payload};
                ArrayList list = new ArrayList<>(1);
                Object request = requests[0];
                // A null request throws NullPointerException here, before any loading starts.
                Objects.requireNonNull(request);
                list.add(request);
                return ResultLoader.load(name, context, Collections.unmodifiableList(list), flags);
            default:
                try {
                    latestRelease = ResultLoader.load(name, context, (ArrayList) payload, flags);
                } catch (Throwable error) {
                    // Only the list variant catches failures, turning any of them into a
                    // LoadResult with code -3. Errors in variant 0, including a payload of the
                    // wrong type, reach the caller.
                    latestRelease = new LoadResult(-3);
                }
                return latestRelease;
        }
    }
}

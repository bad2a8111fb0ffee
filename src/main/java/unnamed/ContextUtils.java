package unnamed;

import android.content.Context;

import java.time.LocalTime;
import java.time.ZoneId;

/**
 * Context helpers of the injected fragments.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /**
     * Whether an injected fragment's getContext() keeps returning its wrapper after detach. The app
     * sets no such flag, so getContext() returns null once the fragment is detached.
     */
    public static boolean isContextFixDisabled(Context context) {
        return false;
    }

    /** The local time of day at which the event was reminded (system zone). */
    public static LocalTime toEventTime(ReminderEvent event) {
        return event.remindedTimestamp.atZone(ZoneId.systemDefault()).toLocalTime();
    }
}

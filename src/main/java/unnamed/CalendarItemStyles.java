package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Stand-in for Material's package-private CalendarItemStyle.create(context, styleResId)
 * (com.google.android.material.datepicker), which NotificationScheduler's calendar-style
 * constructor (a copy of Material's CalendarStyle) calls; reached by reflection.
 */
public final class CalendarItemStyles {
    private CalendarItemStyles() {
    }

    public static Object create(Context context, int styleResId) {
        try {
            Class<?> type = Class.forName("com.google.android.material.datepicker.CalendarItemStyle");
            Method create = type.getDeclaredMethod("create", Context.class, int.class);
            create.setAccessible(true);
            return create.invoke(null, context, styleResId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Computes window metrics as zi4 values. For an activity, the bounds come from the current
 * WindowTracker and the density from the passed calculator. For a context, both come from the
 * WindowManager's current window metrics.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

public final class dk0 implements MetricsCalculator, WindowMetricsProvider {
    public static final dk0 INSTANCE = new dk0();
    public static final dk0 ALTERNATE_INSTANCE = new dk0();

    @Override
    public final zi4 computeActivityMetrics(Activity activity, MetricsCalculator calculator) {
        ActivityMetricsHolder.INSTANCE.getClass();
        WindowTracker tracker = WindowTrackers.get();
        Rect rect = tracker.windowRect(activity);
        return new zi4(
                new iu(rect),
                calculator.getDensity2(activity)
        );
    }

    @Override
    public final float getDensity2(Context context) {
        WindowManager manager = context.getSystemService(WindowManager.class);
        android.view.WindowMetrics windowMetrics = manager.getCurrentWindowMetrics();
        return windowMetrics.getDensity();
    }

    @Override
    public final zi4 computeContextMetrics(Context context, MetricsCalculator calculator) {
        WindowManager manager;

        // isUiContext picks the source of the WindowManager: any other context uses the one from
        // its application context.
        if (context.isUiContext()) {
            manager = context.getSystemService(WindowManager.class);
        } else {
            manager = context.getApplicationContext().getSystemService(WindowManager.class);
        }

        android.view.WindowMetrics windowMetrics = manager.getCurrentWindowMetrics();
        Rect bounds = Objects.requireNonNull(windowMetrics.getBounds());

        // The density comes from a second getCurrentWindowMetrics call, not from the windowMetrics
        // read above.
        return new zi4(bounds, manager.getCurrentWindowMetrics().getDensity());
    }
}

/*
 * Declares window metrics lookup from an Activity or from any Context, both given a
 * MetricsCalculator.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface WindowMetricsProvider {
    zi4 computeActivityMetrics(Activity activity, MetricsCalculator calculator);
    zi4 computeContextMetrics(Context context, MetricsCalculator calculator);
}

package unnamed

import android.appwidget.AppWidgetManager
import com.torterix.medtimer.feature.reminders.widgets.RemindersWidget

/** Puts the widget's content on each of the given widget ids, sized by each widget's options. */
fun updateWidgets(widget: RemindersWidget, appWidgetIds: IntArray, appWidgetManager: AppWidgetManager) {
    for (appWidgetId in appWidgetIds) {
        appWidgetManager.updateAppWidget(appWidgetId, widget.build(appWidgetManager.getAppWidgetOptions(appWidgetId)))
    }
}

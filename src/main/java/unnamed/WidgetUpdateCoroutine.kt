/*
 * Refreshes every placed instance of two reminder widget kinds after a broadcast, then releases
 * the broadcast's pending result. run builds each widget through the receiver's providers and
 * hands it, with the ids placed for that widget class, to updateWidgets: next reminders first,
 * then latest reminders.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import com.torterix.medtimer.feature.reminders.widgets.LatestRemindersWidgetProvider
import com.torterix.medtimer.feature.reminders.widgets.NextRemindersWidgetProvider
import com.torterix.medtimer.feature.reminders.widgets.WidgetUpdateReceiver

/**
 * result is the pending broadcast result that run finishes.
 */
class WidgetUpdateCoroutine(
    private val context: Context,
    private val receiver: WidgetUpdateReceiver,
    private val result: BroadcastReceiver.PendingResult
) {
    suspend fun run() {
        try {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // An empty id array means no such widget is placed, yet createWidget still runs.
            val nextWidgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context,
                    NextRemindersWidgetProvider::class.java
                )
            )
            updateWidgets(
                receiver.nextRemindersWidgetProvider.createWidget(context),
                nextWidgetIds,
                appWidgetManager
            )

            val latestWidgetIds =
                appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        LatestRemindersWidgetProvider::class.java
                    )
                )
            updateWidgets(
                receiver.latestRemindersWidgetProvider.createWidget(context),
                latestWidgetIds,
                appWidgetManager
            )
        } finally {
            // Sits in finally so the broadcast is released even when building or updating a widget
            // throws.
            result.finish()
        }
    }
}

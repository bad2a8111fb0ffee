package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import com.torterix.medtimer.database.MedicineRoomDatabase
import com.torterix.medtimer.feature.reminders.widgets.RemindersWidget
import com.torterix.medtimer.feature.reminders.widgets.WidgetUpdateReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/** Puts the widget's content on each of the given widget ids, sized by each widget's options. */
fun updateWidgets(widget: RemindersWidget, appWidgetIds: IntArray, appWidgetManager: AppWidgetManager) {
    for (appWidgetId in appWidgetIds) {
        appWidgetManager.updateAppWidget(appWidgetId, widget.build(appWidgetManager.getAppWidgetOptions(appWidgetId)))
    }
}

/**
 * Keeps the widgets current beside a change of the medicines (SuspendTask2 kind 7): every change of
 * the reminder events (the latest reminders) and every new future-reminders simulation (the next
 * reminders, also after a dose was taken or skipped) asks WidgetUpdateReceiver to refresh them.
 */
fun refreshWidgetsOnChange(context: Context, database: MedicineRoomDatabase, futureReminders: FutureRemindersRepository, scope: CoroutineScope) {
    val changes = merge(
        database.invalidationTracker.createFlow("ReminderEvent", emitInitialState = false),
        futureReminders.statusFlow.drop(1),
    )
    scope.launch { changes.collect { WidgetUpdateReceiver.requestWidgetUpdate(context) } }
}

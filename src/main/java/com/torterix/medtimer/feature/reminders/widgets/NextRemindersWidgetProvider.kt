package com.torterix.medtimer.feature.reminders.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import com.torterix.medtimer.R

/**
 * Home-screen widget of the next reminders: the coming doses, soonest first.
 * The update goes through WidgetUpdateReceiver, which updates both widget kinds.
 */
class NextRemindersWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        WidgetUpdateReceiver.requestWidgetUpdate(context)
    }

    suspend fun createWidget(context: Context): RemindersWidget =
        RemindersWidget(context, R.layout.next_reminders_widget, R.layout.next_reminders_widget_small, lines(context))

    companion object {
        /** The widget's text lines; the database side sets where they come from. */
        @JvmStatic
        var lines: suspend (Context) -> List<CharSequence> = { emptyList() }
    }
}

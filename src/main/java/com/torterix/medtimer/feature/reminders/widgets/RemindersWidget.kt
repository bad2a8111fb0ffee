package com.torterix.medtimer.feature.reminders.widgets

import android.content.Context
import android.os.Bundle
import android.appwidget.AppWidgetManager
import android.widget.RemoteViews
import com.torterix.medtimer.R

/**
 * The content of one widget kind: its layouts (normal and small) and its text lines. The normal
 * layout shows up to four lines, the small one the first line; without lines the first line shows
 * the empty text.
 */
class RemindersWidget(
    private val context: Context,
    private val layout: Int,
    private val smallLayout: Int,
    val lines: List<CharSequence>,
) {
    fun build(options: Bundle?): RemoteViews {
        // A widget lower than two lines of the normal layout gets the small layout.
        val small = (options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT) ?: 0) in 1..SMALL_HEIGHT_DP
        val views = RemoteViews(context.packageName, if (small) smallLayout else layout)
        val lineIds = if (small) LINE_IDS.take(1) else LINE_IDS
        val texts = lines.ifEmpty { listOf(context.getString(R.string.no_reminders)) }
        for ((index, lineId) in lineIds.withIndex()) {
            views.removeAllViews(lineId)
            if (index < texts.size) {
                val line = RemoteViews(context.packageName, R.layout.widget_line)
                line.setTextViewText(R.id.widgetLineText, texts[index])
                views.addView(lineId, line)
            }
        }
        return views
    }

    companion object {
        const val SMALL_HEIGHT_DP = 80
        val LINE_IDS = listOf(R.id.widgetLine1, R.id.widgetLine2, R.id.widgetLine3, R.id.widgetLine4)
    }
}

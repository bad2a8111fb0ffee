package com.torterix.medtimer.feature.reminders.widgets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.WidgetUpdateCoroutine

/**
 * Refreshes both widget kinds. The widget providers' update and the app's own refresh after a
 * reminder event changes both end here; the work runs off the main thread while the broadcast is
 * kept pending, and WidgetUpdateCoroutine finishes it.
 */
class WidgetUpdateReceiver : BroadcastReceiver() {
    val nextRemindersWidgetProvider = NextRemindersWidgetProvider()
    val latestRemindersWidgetProvider = LatestRemindersWidgetProvider()

    override fun onReceive(context: Context, intent: Intent) {
        val result = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            // One refresh at a time: two requests close together don't write the same widget at once.
            updates.withLock { WidgetUpdateCoroutine(context, this@WidgetUpdateReceiver, result).run() }
        }
    }

    companion object {
        private val updates = Mutex()

        /** Asks WidgetUpdateReceiver to refresh all widgets. */
        @JvmStatic
        fun requestWidgetUpdate(context: Context) {
            context.sendBroadcast(Intent(context, WidgetUpdateReceiver::class.java))
        }
    }
}

package com.torterix.medtimer

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ApplicationComponent
import unnamed.CommandBus
import unnamed.CoroutineStateMachine
import unnamed.EventScheduler
import unnamed.NotificationParams
import unnamed.NotificationRestorer
import unnamed.PrefsHolder
import unnamed.RecentEvents
import unnamed.ShownNotifications
import unnamed.GeneratedComponentOwner
import unnamed.ResumableTask

/**
 * A change of the clock, the time zone or the date, and the device's boot, make the next reminders be scheduled again.
 * After the boot the reminder notifications that were shown are shown again (CoroutineStateMachine kind 9).
 */
class TimeChangeReceiver : BroadcastReceiver() {
    lateinit var commandBus: CommandBus

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action !in ACTIONS) {
            return
        }
        // Set by the app's component (the CommandBus of ReminderSchedulerService).
        val owner = context.applicationContext
        if (!::commandBus.isInitialized && owner is GeneratedComponentOwner) {
            commandBus = (owner.generatedComponent() as ApplicationComponent).commandBusProvider.get() as CommandBus
        }
        if (!::commandBus.isInitialized) {
            Log.w("ReminderDebug", "Time change before the command bus is set: ${intent.action}")
            return
        }
        Log.i("ReminderDebug", "Time change: ${intent.action}, rescheduling")
        val restorer = if (intent.action == Intent.ACTION_BOOT_COMPLETED && owner is GeneratedComponentOwner) {
            notificationRestorer(context, owner.generatedComponent() as ApplicationComponent)
        } else null
        val result = goAsync()
        // ResumableTask kind 21: the change goes to the command bus; after a boot CoroutineStateMachine
        // kind 9 then shows the notifications again.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                @Suppress("UNCHECKED_CAST")
                (ResumableTask(this@TimeChangeReceiver, null, 21) as suspend CoroutineScope.() -> Unit)(this)
                if (restorer != null) {
                    @Suppress("UNCHECKED_CAST")
                    (CoroutineStateMachine(restorer, null, 9) as suspend (Any?) -> Any?).invoke(null)
                }
            } finally {
                result.finish()
            }
        }
    }

    private fun notificationRestorer(context: Context, app: ApplicationComponent) = NotificationRestorer(
        context.applicationContext,
        ShownNotifications(app.notificationManagerProvider.get() as NotificationManager),
        RecentEvents(app.eventSchedulerProvider.get() as EventScheduler),
        NotificationParams(context.applicationContext, app.prefsHolderProvider.get() as PrefsHolder),
    )

    companion object {
        val ACTIONS = setOf(Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_DATE_CHANGED, Intent.ACTION_BOOT_COMPLETED)
    }
}

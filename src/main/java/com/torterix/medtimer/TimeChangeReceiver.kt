package com.torterix.medtimer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ApplicationComponent
import unnamed.CommandBus
import unnamed.GeneratedComponentOwner
import unnamed.ResumableTask

/**
 * A change of the clock, the time zone or the date, and the device's boot, make the next reminders be scheduled again.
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
        val result = goAsync()
        // ResumableTask kind 21: the change goes to the command bus.
        CoroutineScope(Dispatchers.Default).launch(block = ResumableTask(this, null, 21) as suspend CoroutineScope.() -> Unit)
            .invokeOnCompletion { result.finish() }
    }

    companion object {
        val ACTIONS = setOf(Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_DATE_CHANGED, Intent.ACTION_BOOT_COMPLETED)
    }
}

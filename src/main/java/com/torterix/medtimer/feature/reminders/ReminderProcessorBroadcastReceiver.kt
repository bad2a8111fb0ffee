package com.torterix.medtimer.feature.reminders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.SuspendBlock
import unnamed.ApplicationComponent
import unnamed.DoseReminderService
import unnamed.GeneratedComponentOwner
import unnamed.DoseStatus
import unnamed.ReminderBatch
import unnamed.ReminderIntents
import unnamed.ReminderManager

/**
 * Receives the reminder alarms and the actions of the reminder notification. The work runs off the
 * main thread while the broadcast is kept pending; the pending result is finished on every path.
 */
class ReminderProcessorBroadcastReceiver : BroadcastReceiver() {
    lateinit var doseReminderService: DoseReminderService
    lateinit var reminderManager: ReminderManager

    override fun onReceive(context: Context, intent: Intent) {
        // Injected from the app's component on every broadcast (as Hilt's receiver injection does).
        val owner = context.applicationContext
        if (owner is GeneratedComponentOwner) {
            val app = owner.generatedComponent() as ApplicationComponent
            doseReminderService = app.doseReminderServiceProvider.get() as DoseReminderService
            reminderManager = app.reminderManagerProvider.get() as ReminderManager
        }
        // The receiver's goAsync body is SuspendBlock kind 8: it processes the intent and finishes the pending result.
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.Default).launch(block = SuspendBlock(context, this, intent, goAsync(), null, 8) as suspend CoroutineScope.() -> Unit)
    }

    suspend fun processIntent(context: Context, intent: Intent) {
        val batch = ReminderBatch.fromIntent(intent)
        when (intent.action) {
            // The alarm: create the reminder events and show their notification, then set the next alarm.
            ReminderIntents.SHOW_REMINDER_NOTIFICATION -> {
                reminderManager.handleNotification(batch)
                doseReminderService.refresh()
            }
            ReminderIntents.TAKEN_ACTION -> doseReminderService.runWithLock(DoseStatus.TAKEN, batch.existingEventIds)
            // Dismissing the notification (or its skip button) records the doses as skipped.
            ReminderIntents.DISMISSED_ACTION -> doseReminderService.runWithLock(DoseStatus.SKIPPED, batch.existingEventIds)
            ReminderIntents.ACKNOWLEDGED_ACTION -> doseReminderService.store.acknowledge(batch)
            ReminderIntents.SNOOZE_ACTION -> doseReminderService.snooze(
                batch,
                intent.getLongExtra(ReminderIntents.SNOOZE_TIME, DEFAULT_SNOOZE_SECONDS)
            )
            else -> Log.w("ReminderDebug", "Unhandled intent ${intent.action} in ${context.packageName}")
        }
    }

    companion object {
        const val DEFAULT_SNOOZE_SECONDS = 15 * 60L
    }
}

package com.torterix.medtimer.feature.reminders

import android.content.Context
import com.torterix.medtimer.feature.reminders.widgets.WidgetUpdateReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.CommandBus
import unnamed.FutureRemindersRepository
import unnamed.MedicineRepository
import unnamed.ReminderSchedulerCoroutine

/**
 * Keeps the reminder alarms current for the app's lifetime: every change of the medicines (and
 * their reminders) and every request on the command bus (time change, boot, settings) schedules
 * the next reminders again. The app's component makes the bus with that command
 * (ReminderScheduler.scheduleNextReminders) and gives the same bus to TimeChangeReceiver.
 * A change of the medicines runs the three loads of SuspendTask2 kind 7.
 */
class ReminderSchedulerService(
    val medicineRepository: MedicineRepository,
    val commandBus: CommandBus,
    val applicationScope: CoroutineScope,
    val futureReminders: FutureRemindersRepository,
    val context: Context,
) {
    /** The next reminders' times: scheduled again. */
    val getPosTimes: suspend () -> Unit = { commandBus.notifyChange() }

    /** The future doses (the analysis' simulation): simulated again, waiting for the run. */
    val doses: suspend () -> Unit = { futureReminders.runSimulationWindow() }

    /** The widgets' next and latest reminders: updated. */
    val getRecent: suspend () -> Unit = { WidgetUpdateReceiver.requestWidgetUpdate(context) }

    /** Starts watching the medicines (variant 0) and serving the command bus (variant 1). */
    @Suppress("UNCHECKED_CAST")
    fun start() {
        applicationScope.launch(block = ReminderSchedulerCoroutine(this, null, 0) as suspend CoroutineScope.() -> Unit)
        applicationScope.launch(block = ReminderSchedulerCoroutine(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }
}

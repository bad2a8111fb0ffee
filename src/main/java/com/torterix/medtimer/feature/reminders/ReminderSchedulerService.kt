package com.torterix.medtimer.feature.reminders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.CommandBus
import unnamed.MedicineRepository
import unnamed.ReminderSchedulerCoroutine

/**
 * Keeps the reminder alarms current for the app's lifetime: every change of the medicines (and
 * their reminders) and every request on the command bus (time change, boot, settings) schedules
 * the next reminders again. The app's component makes the bus with that command
 * (ReminderScheduler.scheduleNextReminders) and gives the same bus to TimeChangeReceiver.
 */
class ReminderSchedulerService(
    val medicineRepository: MedicineRepository,
    val commandBus: CommandBus,
    val applicationScope: CoroutineScope,
) {
    /** Starts watching the medicines (variant 0) and serving the command bus (variant 1). */
    @Suppress("UNCHECKED_CAST")
    fun start() {
        applicationScope.launch(block = ReminderSchedulerCoroutine(this, null, 0) as suspend CoroutineScope.() -> Unit)
        applicationScope.launch(block = ReminderSchedulerCoroutine(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }
}

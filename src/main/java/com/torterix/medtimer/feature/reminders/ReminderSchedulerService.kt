package com.torterix.medtimer.feature.reminders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.CommandBus
import unnamed.MedicineRepository
import unnamed.ReminderScheduler
import unnamed.ReminderSchedulerCoroutine

/**
 * Keeps the reminder alarms current for the app's lifetime: every change of the medicines (and
 * their reminders) and every request on the command bus (time change, boot, settings) schedules
 * the next reminders again.
 */
class ReminderSchedulerService(
    val medicineRepository: MedicineRepository,
    val scheduler: ReminderScheduler,
    val applicationScope: CoroutineScope,
) {
    val commandBus = CommandBus { scheduler.scheduleNextReminders() }

    fun start() {
        applicationScope.launch(block = ReminderSchedulerCoroutine(this, null, 0))
        applicationScope.launch(block = ReminderSchedulerCoroutine(this, null, 1))
    }
}

package com.torterix.medtimer.reminders.notificationFactory

import com.torterix.medtimer.database.FullMedicine
import com.torterix.medtimer.database.Reminder
import com.torterix.medtimer.database.ReminderEvent

/**
 * This holds everything needed to build a reminder notification
 */
data class ReminderNotificationData(
    val remindTime: String,
    val medicine: FullMedicine,
    val reminder: Reminder,
    val reminderEvent: ReminderEvent,
    val hasSameTimeReminders: Boolean,
)

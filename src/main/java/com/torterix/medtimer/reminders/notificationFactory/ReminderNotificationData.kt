package com.torterix.medtimer.reminders.notificationFactory

import unnamed.FullMedicine
import unnamed.Reminder
import unnamed.ReminderEvent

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

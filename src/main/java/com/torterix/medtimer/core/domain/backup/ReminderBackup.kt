package com.torterix.medtimer.core.domain.backup

import unnamed.ExpirationReminderType
import unnamed.NotificationImportance
import unnamed.OutOfStockReminderType

/**
 * A reminder as the JSON backup holds it (the Reminder table's columns; enums by constant name).
 * The defaults are the table's column defaults.
 */
data class ReminderBackup(
    val reminderId: Int = 0,
    val timeInMinutes: Int = 480,
    val createdTimestamp: Long = 0L,
    val consecutiveDays: Int = 1,
    val pauseDays: Int = 0,
    var instructions: String? = "",
    val cycleStartDay: Long = 19823L,
    val amount: String = "?",
    val days: ArrayList<Boolean> = arrayListOf(true, true, true, true, true, true, true),
    val active: Boolean = true,
    val periodStart: Long = 0L,
    val periodEnd: Long = 0L,
    val activeDaysOfMonth: Int = -1,
    val linkedReminderId: Int = 0,
    val intervalStart: Long = 0L,
    val intervalStartsFromProcessed: Boolean = false,
    val variableAmount: Boolean = false,
    val automaticallyTaken: Boolean = false,
    val intervalStartTimeOfDay: Int = 480,
    val intervalEndTimeOfDay: Int = 1320,
    val windowedInterval: Boolean = false,
    val outOfStockThreshold: Double = 0.0,
    val outOfStockReminderType: OutOfStockReminderType = OutOfStockReminderType.OFF,
    val expirationReminderType: ExpirationReminderType = ExpirationReminderType.OFF,
    val notificationImportance: NotificationImportance = NotificationImportance.SAME_AS_MEDICINE,
)

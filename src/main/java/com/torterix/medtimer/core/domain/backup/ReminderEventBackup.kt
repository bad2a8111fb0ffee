package com.torterix.medtimer.core.domain.backup

import unnamed.DoseStatus
import unnamed.ReminderType

/** A reminder event as the JSON backup holds it (the ReminderEvent table's columns). */
data class ReminderEventBackup(
    val reminderEventId: Int = 0,
    val medicineName: String = "",
    val amount: String = "",
    val color: Int = 0,
    val status: DoseStatus = DoseStatus.TAKEN,
    val remindedTimestamp: Long = 0L,
    val processedTimestamp: Long = 0L,
    val reminderId: Int = 0,
    val useColor: Boolean = false,
    val iconId: Int = 0,
    val remainingRepeats: Int = 0,
    val stockHandled: Boolean = false,
    val reminderType: ReminderType = ReminderType.TIME_BASED,
    val askForAmount: Boolean = false,
    val tags: List<String> = ArrayList(),
    val notes: String = "",
    val lastIntervalReminderTimeInMinutes: Int = 0,
    val stockBefore: Double = 0.0,
    val stockAfter: Double = 0.0,
    val stockUnit: String = "",
    val cannotBeSkipped: Boolean = false,
)

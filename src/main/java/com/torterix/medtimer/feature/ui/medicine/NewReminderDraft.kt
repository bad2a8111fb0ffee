package com.torterix.medtimer.feature.ui.medicine

import unnamed.ReminderSelection
import unnamed.ReminderType

/**
 * A new reminder as typed on the edit medicine screen: its type, its time of day (H:mm; for an
 * interval reminder the interval, H:mm; out-of-stock: the threshold; expiration: the days before)
 * and amount.
 */
data class NewReminderDraft(val time: String, val amount: String, val type: ReminderType = ReminderType.TIME_BASED) : ReminderSelection

package com.torterix.medtimer.feature.ui.medicine

/** A new reminder as typed on the edit medicine screen: its time of day (H:mm) and amount. */
data class NewReminderDraft(val time: String, val amount: String)

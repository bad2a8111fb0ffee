package com.torterix.medtimer.core.domain.backup

/** A medicine with its tags and reminders, one entry of the backup's medicines list. */
data class FullMedicineBackup(
    val medicine: MedicineBackup = MedicineBackup(),
    val tags: List<TagBackup> = ArrayList(),
    val reminders: List<ReminderBackup> = ArrayList(),
)

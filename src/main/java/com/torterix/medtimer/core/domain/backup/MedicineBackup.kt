package com.torterix.medtimer.core.domain.backup

/**
 * A medicine as the JSON backup holds it (the Medicine table's columns, dates as epoch days). Every
 * field has a default, so a backup written before a field existed restores with the default.
 */
data class MedicineBackup(
    val name: String? = null,
    val color: Int = 0xFFFF0000.toInt(),
    val useColor: Boolean = false,
    val notificationImportance: Int = 3,
    val iconId: Int = 0,
    val amount: Double = 0.0,
    val refillSizes: ArrayList<Double>? = ArrayList(),
    val unit: String? = "",
    var sortOrder: Double = 1.0,
    val notes: String? = "",
    val showNotificationAsAlarm: Boolean = false,
    val productionDate: Long = 0L,
    val expirationDate: Long = 0L,
    val cannotBeSkipped: Boolean = false,
    val halfLifeHours: Double = 0.0,
    val timeToPeakHours: Double = 0.0,
)

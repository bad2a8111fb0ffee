package unnamed

import android.app.NotificationManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Preference data store of one medicine (the medicine and stock settings screens), built by
 * BaseDataPreferenceFragment.buildMedicineData: each key reads a field of the medicine; a written
 * value makes a changed medicine, which is stored as the medicine's row in [scope] on [dispatcher].
 */
class MedicineData(
    entity: FullMedicine,
    @JvmField val repository: EventSource,
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
) : ModelDataStore() {
    @Volatile
    override var entity: FullMedicine = entity
        private set

    override fun key(): Int = entity.medicine.medicineId

    override fun getString(key: String, defValue: String?): String? {
        val m = entity.medicine
        return when (key) {
            // The medicine settings: the list's values are DEFAULT / HIGH (NotificationManager's importance).
            "notification_importance" -> if (m.notificationImportance == NotificationManager.IMPORTANCE_HIGH) "HIGH" else "DEFAULT"
            "half_life_hours" -> m.halfLifeHours.toString()
            "time_to_peak_hours" -> m.timeToPeakHours.toString()
            // The stock settings.
            "amount" -> StockFormatter.formatAmount(m.amount, "")
            "unit" -> m.unit
            "refill_size" -> (m.refillSizes?.firstOrNull() as Double?)?.let { StockFormatter.formatAmount(it, "") }
            // An ISO date (DateEditHandler's), from the epoch day that DateRangeSchedule reads; none while 0.
            "expiration_date" -> if (m.expirationDate == 0L) null else java.time.LocalDate.ofEpochDay(m.expirationDate).toString()
            else -> defValue
        }
    }

    override fun putString(key: String, value: String?) {
        val m = copyOf(entity.medicine)
        val text = value ?: return
        when (key) {
            "notification_importance" -> m.notificationImportance =
                if (text == "HIGH") NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT
            "half_life_hours" -> m.halfLifeHours = text.toDoubleOrNull() ?: return
            "time_to_peak_hours" -> m.timeToPeakHours = text.toDoubleOrNull() ?: return
            "amount" -> m.amount = text.toDoubleOrNull() ?: return
            "unit" -> m.unit = text
            "refill_size" -> m.refillSizes = listOf(text.toDoubleOrNull() ?: return)
            "expiration_date" -> m.expirationDate = java.time.LocalDate.parse(text).toEpochDay()
            else -> return
        }
        store(m)
    }

    /** The colour dialog's colour (Key2 kind 17): the medicine's colour, now used. */
    override fun putInt(key: String, value: Int) {
        val m = copyOf(entity.medicine)
        when (key) {
            "color" -> {
                m.color = value
                m.useColor = true
            }
            else -> return
        }
        store(m)
    }

    /** One write at a time, each of the latest medicine: an earlier write can't land last. */
    private val writes = Mutex()

    override fun applyData(value: Any) {
        entity = value as FullMedicine
    }

    private fun store(changed: Medicine) {
        entity = FullMedicine(changed, entity.reminders, entity.tags)
        rows.value = entity
        scope.launch(dispatcher) {
            writes.withLock { repository.dao.update(entity.medicine) }
        }
    }

    private fun copyOf(m: Medicine) = Medicine(
        m.medicineName, m.medicineId, m.color, m.useColor, m.notificationImportance, m.iconId, m.amount,
        m.refillSizes, m.unit, m.sortOrder, m.notes, m.showNotificationAsAlarm, m.productionDate,
        m.expirationDate, m.cannotBeSkipped, m.halfLifeHours, m.timeToPeakHours,
    )
}

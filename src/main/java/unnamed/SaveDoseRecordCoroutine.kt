/*
 * Saves a manually entered dose event and keeps it among the three most recent custom doses in
 * preferences. It then reports the result through the event sink. If the medicine manages stock
 * and the amount parses, it also stores an estimate on a copy of the saved event.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import com.google.gson.Gson

import java.time.Instant
import java.time.LocalDateTime

class SaveDoseRecordCoroutine(

    private val owner: IntakeEditViewModel,
    private val entry: ReminderEvent,
    private val component: ManualDoseMedicineEntry,
    private val doseId: Int?,
    private val amountText: String,
    private val eventSink: (Any?) -> Any?,
    private val date: LocalDateTime,
    private val time: Instant

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val saved = this@SaveDoseRecordCoroutine.owner.medicationRepository.saveEvent(this@SaveDoseRecordCoroutine.entry)
        val state = this@SaveDoseRecordCoroutine.owner.reminderRepository
        val dose = CustomDose(this@SaveDoseRecordCoroutine.component.label, this@SaveDoseRecordCoroutine.doseId, this@SaveDoseRecordCoroutine.amountText)

        // Synchronizes on the repository so that concurrent read-modify-write passes over the
        // stored list cannot interleave.
        synchronized(state) {
            val doses = CustomDoseList(state.preferences.getString("lastCustomDoses", null) ?: "")
            val items = doses.items
            // Removes any matching entry before inserting at the front, so a repeated dose moves
            // to the top. For example, stored A,B,C plus a new D becomes D,A,B after trimming.
            items.removeAll(CustomDoseMatch(doses, dose))
            items.add(0, dose)
            while (items.size > 3) {
                items.removeAt(items.size - 1)
            }
            val editor = state.preferences.edit()
            editor.putString("lastCustomDoses", Gson().toJson(doses.items))
            editor.apply()
        }

        this@SaveDoseRecordCoroutine.eventSink.invoke(ManualDoseResult(saved, this@SaveDoseRecordCoroutine.date.toLocalDate()))
        // Returns here when no medicine is attached; by this point the event has already been
        // saved and reported.
        val medicine = this@SaveDoseRecordCoroutine.component.medicine ?: return

        val defaults = DoseParser.palette
        val estimate = DoseParser.parseAmount(this@SaveDoseRecordCoroutine.amountText)
        // No estimate is requested unless the amount text parses and the medicine has stock
        // management active.
        if (estimate == null || !medicine.isStockManagementActive()) {
            return
        }

        val owner = this@SaveDoseRecordCoroutine.owner
        val estimated: Double? = owner.timeFormatter.fetchEstimate(estimate, medicine.medicine.medicineId, this@SaveDoseRecordCoroutine.time.epochSecond)

        if (estimated != null) {
            owner.medicationRepository.save(ReminderEvent.copy(saved, 0, 0, null, null, 0, false, 0, null, null, null, null, 0, null, true, 0.0, estimated, null, 3637247))
        }
    }
}

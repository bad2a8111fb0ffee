package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class DoseRefresher(
    savedStateHandle: SavedStateHandle,
    private val repository: Repository,
    private val dispatcher: ReminderRepository,
    private val intervalCalculator: TagRepository,
    private val tagSource: TagSource,
    private val reminderSource: ReminderSource,
    private val settingsSource: Clock,
    private val context: Context,
    private val scope: CoroutineScope
) : rd4() {
    /**
     * Construction fails with IllegalArgumentException when medicineId is absent from the saved
     * state.
     */
    private val medicineId: Int = requireNotNull(savedStateHandle["medicineId"])
    /**
     * Loaded once, so later changes to this medicine are not picked up here.
     */
    private val medicine: MedicineRecord = repository.loadMedicine(medicineId)
    private val eventLog: EventEntry = EventEntry()
    private val notifier: Notifier = Notifier(0)

    init {
        tr.c0(pj1.A(this), null, SubtypeHandler(this, null, 3), 3)
    }

    suspend fun processReminders(id: Int, slot: Int) {
        // An unknown id does nothing.
        val details: MedicineDetails = repository.findMedicine(id) ?: return
        val reminders: List<ReminderKey> = details.reminders
        for (collector in reminders) {
            // Every reminder of the medicine is recalculated for the same slot.
            intervalCalculator.calculate(slot, collector.id)
        }
    }

    fun launchUpdate(content: ContentFunction, listenerKey: ListenerKey) {
        tr.c0(scope, null, SimulationCoroutine(this, listenerKey, content, null), 1)
    }

}

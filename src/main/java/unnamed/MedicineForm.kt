package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The edit medicine screen's form (DoseRefresher.form): the medicine's name and notes as typed,
 * and its reminders as rows.
 */
class MedicineForm {
    /** Snapshot state: the screen's title reads it in composition. */
    @JvmField
    val nameState = mutableStateOf("")

    @JvmField
    val notesState = mutableStateOf("")

    @JvmField
    val reminders = MutableStateFlow<List<ReminderItem>>(emptyList())
}

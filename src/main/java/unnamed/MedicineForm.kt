package unnamed

import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import java.util.Collections
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The edit medicine screen's form (DoseRefresher.form): the medicine's name and notes as typed,
 * and its reminders as rows; SuspendTask2 kind 2 also keeps its id, stock amount, whether its
 * stock is kept, the units of its doses and whether it was loaded.
 */
class MedicineForm {
    /** Snapshot state: the screen's title reads it in composition. */
    @JvmField
    val nameState = mutableStateOf("")

    @JvmField
    val notesState = mutableStateOf("")

    @JvmField
    val reminders = MutableStateFlow<List<ReminderItem>>(emptyList())

    @JvmField
    val medicineId = mutableStateOf<Int?>(null)

    @JvmField
    val amount = mutableDoubleStateOf(0.0)

    @JvmField
    val tracked = mutableStateOf(false)

    @JvmField
    val units = mutableStateOf<List<String>>(emptyList())

    @JvmField
    val loaded = mutableStateOf(false)
}

/** An unmodifiable copy: the form's lists don't change once shown. */
fun <T> List<T>.toStableList(): List<T> = Collections.unmodifiableList(toList())

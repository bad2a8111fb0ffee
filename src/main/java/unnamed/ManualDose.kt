package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.Instant
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/*
 * Classes of the manual dose entry (IntakeEditViewModel, SaveDoseRecordCoroutine) that the first
 * commit does not hold.
 */

/** A custom dose as kept in the "lastCustomDoses" preference: name, medicine (or null), amount. */
data class CustomDose(
    @JvmField val name: String,
    @JvmField val medicineId: Int?,
    @JvmField val amount: String,
)

/** The last custom doses, read from their JSON text ("" for none). */
class CustomDoseList(json: String) {
    @JvmField
    val items: MutableList<CustomDose> =
        if (json.isBlank()) ArrayList()
        else Gson().fromJson<MutableList<CustomDose>>(json, object : TypeToken<ArrayList<CustomDose>>() {}.type) ?: ArrayList()
}

/** Matches an earlier copy of [dose] in [doses] (SaveDoseRecordCoroutine drops it before adding). */
class CustomDoseMatch(private val doses: CustomDoseList, private val dose: CustomDose) : (CustomDose) -> Boolean {
    override fun invoke(item: CustomDose): Boolean = item == dose
}

/** What is entered: a dose of a medicine, or another kind. */
enum class DoseKind {
    MEDICINE,
}

/**
 * The manual dose screen's state (ManualDoseScreen's and MultiContentLambda kind 5's state): the
 * medicines, the chosen entry, the title, the time and the dose kind.
 */
data class ManualDoseUiState(
    @JvmField val medicines: List<FullMedicine>,
    @JvmField val form: ManualDoseMedicineEntry,
    @JvmField val title: String,
    @JvmField val time: LocalDateTime,
    @JvmField val kind: DoseKind,
) {
    /** The chosen entry's name (null while none is chosen): "Log <name> at current time". */
    @JvmField val name: String? = form.label.ifEmpty { null }

    /** The screen's dose kind: a medicine's dose gets the scrolling editor and no back button. */
    @JvmField val doseKind: DoseKind = kind
}

/** IntakeEditViewModel's ui state: re-emitted whenever one of its five sources changes. */
fun manualDoseUiState(
    medicines: Flow<List<FullMedicine>>,
    form: Flow<ManualDoseMedicineEntry>,
    title: Flow<String>,
    time: Flow<LocalDateTime>,
    kind: Flow<DoseKind>,
): Flow<ManualDoseUiState> = combine(medicines, form, title, time, kind) { m, f, t, d, k -> ManualDoseUiState(m, f, t, d, k) }

/** A new reminder event with no id, no reminder and empty texts (the base of a manual dose). */
fun newReminderEvent(): ReminderEvent = ReminderEvent(
    0, 0, "", "", 0, false, 0, ArrayList<String>(), DoseStatus.RAISED, Instant.EPOCH, Instant.EPOCH,
    0, 0, "", ReminderType.TIME_BASED, false, false, 0, 0.0, 0.0, "", false
)

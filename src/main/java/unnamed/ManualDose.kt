package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.Instant
import java.time.LocalDateTime
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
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
) {
    /** Its row among the last custom doses (ManualDoseEntryContent kind 0): the name, and the amount when one was typed. */
    val label: String get() = if (amount.isEmpty()) name else "$name ($amount)"
}

/** The last custom doses, read from their JSON text ("" for none). */
class CustomDoseList(json: String) {
    @JvmField
    val items: MutableList<CustomDose> =
        if (json.isBlank()) ArrayList()
        else Gson().fromJson<MutableList<CustomDose>>(json, object : TypeToken<ArrayList<CustomDose>>() {}.type) ?: ArrayList()
}

/** The last custom doses as stored now, and again whenever "lastCustomDoses" is written (SaveDoseRecordCoroutine). */
fun lastCustomDoses(preferences: SharedPreferences): Flow<List<CustomDose>> = callbackFlow {
    val read = { trySend(CustomDoseList(preferences.getString("lastCustomDoses", null) ?: "").items.toList()) }
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key == "lastCustomDoses") read() }
    read()
    preferences.registerOnSharedPreferenceChangeListener(listener)
    awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}

/** Matches an earlier copy of [dose] in [doses] (SaveDoseRecordCoroutine drops it before adding). */
class CustomDoseMatch(private val doses: CustomDoseList, private val dose: CustomDose) : (CustomDose) -> Boolean {
    override fun invoke(item: CustomDose): Boolean = item == dose
}

/** What is entered: a dose of a medicine, or a custom dose (a typed name, no medicine). */
enum class DoseKind {
    MEDICINE,
    CUSTOM,
}

/**
 * The manual dose screen's state (ManualDoseScreen's and MultiContentLambda kind 5's state): the
 * medicines, the last custom doses, the chosen entry, the title, the time and the dose kind.
 */
data class ManualDoseUiState(
    @JvmField val medicines: List<FullMedicine>,
    @JvmField val customDoses: List<CustomDose>,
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

/** IntakeEditViewModel's ui state: re-emitted whenever one of its sources changes. */
fun manualDoseUiState(
    medicines: Flow<List<FullMedicine>>,
    customDoses: Flow<List<CustomDose>>,
    form: Flow<ManualDoseMedicineEntry>,
    title: Flow<String>,
    time: Flow<LocalDateTime>,
    kind: Flow<DoseKind>,
): Flow<ManualDoseUiState> = combine(combine(medicines, customDoses, ::Pair), form, title, time, kind) { (m, c), f, t, d, k ->
    ManualDoseUiState(m, c, f, t, d, k)
}

/** A new reminder event with no id, no reminder and empty texts (the base of a manual dose). */
fun newReminderEvent(): ReminderEvent = ReminderEvent(
    0, 0, "", "", 0, false, 0, ArrayList<String>(), DoseStatus.RAISED, Instant.EPOCH, Instant.EPOCH,
    0, 0, "", ReminderType.TIME_BASED, false, false, 0, 0.0, 0.0, "", false
)

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torterix.medtimer.R
import java.time.LocalDateTime

/**
 * The manual dose screen's own composables (ManualDoseScreen calls them): [manualDose] is the screen
 * (ManualDoseScreen kind 0 in a surface), [header] its title, [doseEditor] its body. The editor's
 * five callbacks are, in order: an entry chosen (ManualDoseMedicineEntry), the amount typed (String),
 * the time (LocalDateTime), the dose kind (DoseKind) and "log" with the amount (String).
 */
object CursorUtils {
    /** The batch as an intent's extras (the boot restore's broadcast, CoroutineStateMachine kind 9). */
    @JvmStatic
    fun writeToIntent(batch: ReminderBatch, intent: android.content.Intent) = ReminderBatch.writeToIntent(batch, intent)

    /** The "Cancel" / "Back" texts of the screen's buttons. */
    @JvmField
    val cancelText: Function2<Composer, Int, Unit> = { composer, _ -> composeIn(composer) { Text(stringResource(R.string.cancel)) } }

    @JvmField
    val backText: Function2<Composer, Int, Unit> = { composer, _ -> composeIn(composer) { Text(stringResource(R.string.back)) } }

    @JvmStatic
    fun manualDose(
        state: ManualDoseUiState?, name: String, onEntry: Function1<*, *>, onAmount: Function1<*, *>, onTime: Function1<*, *>,
        onKind: Function1<*, *>, onLog: Function1<*, *>, onBack: Function0<*>, onCancel: Function0<*>, composer: Composer, changed: Int,
    ) {
        // Nothing to show until the view model's state has come.
        if (state == null) return
        composeIn(composer) {
            Surface(shape = MaterialTheme.shapes.extraLarge, modifier = Modifier.testTag("manual_dose_screen")) {
                ManualDoseScreen(state, onBack, name, onEntry, onAmount, onTime, onKind, onLog, onCancel).invoke(currentComposer, 0)
            }
        }
    }

    /** The title: the chosen entry's name, else "Log dose"; a tap goes back to the choice. */
    @JvmStatic
    fun header(state: ManualDoseUiState, modifier: Modifier, onBack: Function0<*>, composer: Composer, changed: Int) {
        composeIn(composer) {
            Text(state.name ?: stringResource(R.string.log_manual_dose), style = MaterialTheme.typography.titleLarge,
                modifier = modifier.fillMaxWidth().clickable { onBack.invoke() }.testTag("manual_dose_title"))
        }
    }

    /**
     * The body: while no entry is chosen, the entry of a custom dose (a dose that is no medicine's), the last custom doses to
     * pick again (SwitchedContent kind 0: ManualDoseEntryContent kind 0 rows) and the medicines to choose from (SwitchedContent
     * kind 1: ManualDoseEntryContent kind 1 rows); then a custom dose's name, the amount and the button that logs the dose at the
     * current time (not for a blank name).
     */
    @JvmStatic
    fun doseEditor(
        state: ManualDoseUiState, name: String, onEntry: Function1<*, *>, onAmount: Function1<*, *>, onTime: Function1<*, *>,
        onKind: Function1<*, *>, onLog: Function1<*, *>, composer: Composer, changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        composeIn(composer) {
            val chosen = state.name
            val custom = state.kind == DoseKind.CUSTOM
            if (chosen == null && !custom) {
                val entries = remember(state.medicines) { state.medicines.map { ManualDoseMedicineEntry(it.medicine.medicineName, it) } }
                // The medicine rows: SwitchedContent kind 1 (ManualDoseEntryContent kind 1 rows, keyed per entry).
                val rows = remember(entries, onEntry) { SwitchedContent(entries, onEntry as Function1<Any?, Any?>, 1.toByte()) }
                // A last custom dose picked again: its name, its medicine (while there is one) and its amount.
                val lastDoses = remember(state.customDoses, state.medicines) {
                    SwitchedContent(state.customDoses.map { it.label }, { label: Any? ->
                        state.customDoses.firstOrNull { it.label == label }?.let { dose ->
                            val medicine = state.medicines.firstOrNull { it.medicine.medicineId == dose.medicineId }
                            (onKind as (Any?) -> Any?)(if (medicine == null) DoseKind.CUSTOM else DoseKind.MEDICINE)
                            (onEntry as (Any?) -> Any?)(ManualDoseMedicineEntry(dose.name, medicine))
                            (onAmount as (Any?) -> Any?)(dose.amount)
                        }
                    }, 0.toByte())
                }
                LazyColumn(Modifier.heightIn(max = 320.dp)) {
                    item("custom") {
                        ListItem(headlineContent = { Text(stringResource(R.string.custom_dose)) },
                            modifier = Modifier.fillMaxWidth().testTag("manual_dose_custom").clickable { (onKind as (Any?) -> Any?)(DoseKind.CUSTOM) })
                    }
                    lastDoses.invoke(this)
                    rows.invoke(this)
                }
            } else {
                if (custom) {
                    OutlinedTextField(
                        value = state.form.label, onValueChange = { (onEntry as (Any?) -> Any?)(ManualDoseMedicineEntry(it, null)) },
                        label = { Text(stringResource(R.string.name)) }, singleLine = true,
                        modifier = Modifier.fillMaxWidth().testTag("manual_dose_name"),
                    )
                }
                OutlinedTextField(
                    value = state.title, onValueChange = { (onAmount as (Any?) -> Any?)(it) },
                    label = { Text(if (custom) stringResource(R.string.amount) else name.ifEmpty { chosen ?: "" }) }, singleLine = true,
                    modifier = Modifier.fillMaxWidth().testTag("manual_dose_amount"),
                )
                // The button's text is MultiContentLambda kind 5: "Log <name> at current time".
                val logText = remember(state) { MultiContentLambda(state, 5.toByte()) }
                Button(onClick = { (onLog as (Any?) -> Any?)(state.title) }, enabled = state.form.label.isNotBlank(),
                    modifier = Modifier.fillMaxWidth().testTag("manual_dose_log")) {
                    logText.invoke(this, currentComposer, 0)
                }
            }
        }
    }

    /** material3 TextButton as ManualDoseScreen calls it (defaults bit 4: enabled not given). */
    @JvmStatic
    fun textButton(
        onClick: Function0<*>, modifier: Modifier, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        content: Function2<Composer, Int, *>, composer: Composer, changed: Int, defaults: Int,
    ) {
        composeIn(composer) {
            TextButton(onClick = { onClick.invoke() }, modifier = modifier, enabled = enabled || defaults and 4 != 0) { content(currentComposer, 0) }
        }
    }

    /** material3 OutlinedButton as ManualDoseScreen calls it. */
    @JvmStatic
    fun outlinedButton(
        onClick: Function0<*>, modifier: Modifier, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        content: Function2<Composer, Int, *>, composer: Composer, changed: Int, defaults: Int,
    ) {
        composeIn(composer) {
            OutlinedButton(onClick = { onClick.invoke() }, modifier = modifier, enabled = enabled || defaults and 4 != 0) { content(currentComposer, 0) }
        }
    }
}

/** The manual-dose form's parts: the fragment's view model and whether the entry is shown. */
class ManualDoseForm(@JvmField val viewModel: IntakeEditViewModel, @JvmField val shown: MutableState<Boolean>)

/**
 * The body of the overview's manual-dose entry (DoseFormKt.doseForm: the form's restart lambda is
 * ComposableContent kind 22): ManualDoseScreen kind 2 over the form's IntakeEditViewModel. A chosen
 * entry and the typed amount go to the view model's form; "log" saves the dose as taken now and hands
 * the result and the form's close to onResult (OverviewFragment.onManualDoseResult closes it and shows
 * the day of the dose).
 */
object ManualDoseEntry {
    @JvmStatic
    fun content(form: ManualDoseForm, onResult: Function2<Any?, Any?, Any?>, modifier: Modifier, composer: Composer) {
        composeIn(composer) {
            val viewModel = form.viewModel
            @Suppress("UNCHECKED_CAST")
            val state = (viewModel.uiState as kotlinx.coroutines.flow.Flow<ManualDoseUiState?>).collectAsState(null)
            val reset = {
                viewModel.formState.value = ManualDoseMedicineEntry("", null)
                viewModel.titleState.value = ""
                viewModel.kindState.value = DoseKind.MEDICINE
            }
            val close = {
                reset()
                form.shown.value = false
            }
            ManualDoseScreen(
                viewModel,
                { entry: Any? -> viewModel.formState.value = entry },
                { amount: Any? -> viewModel.titleState.value = amount },
                { time: Any? -> viewModel.timeState.value = time },
                { kind: Any? -> viewModel.kindState.value = kind },
                { amount: Any? ->
                    val entry = state.value?.form
                    if (entry != null) {
                        viewModel.saveIntake(entry, amount as String, LocalDateTime.now()) { result: Any? -> onResult(result, close) }
                    }
                },
                reset, close, state,
            ).invoke(currentComposer, 0)
        }
    }
}

package unnamed

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.material3.DropdownMenu
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torterix.medtimer.R
import com.torterix.medtimer.feature.ui.medicine.EditMedicineFragment
import kotlinx.coroutines.launch

/**
 * The edit medicine screen's app bar: the medicine's name as title, the back arrow
 * ([onNavigationClick]) and the screen's [actions].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun titleBar(
    title: String,
    subtitle: String? = null,
    onNavigationClick: () -> Unit,
    navigationIcon: Painter? = null,
    actions: @Composable RowScope.() -> Unit,
) {
    TopAppBar(
        // The header: ComposableLambda2 kind 5 (the pencil, the title and the subtitle).
        title = {
            Row(Modifier.testTag("medicine_title"), verticalAlignment = Alignment.CenterVertically) {
                val header = remember(title, subtitle) { ComposableLambda2(title, subtitle ?: "", 5.toByte()) }
                header.invoke(this, currentComposer, 0)
            }
        },
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                if (navigationIcon != null) Icon(navigationIcon, null) else Icon(Icons.Filled.ArrowBack, null)
            }
        },
        actions = actions,
    )
}

/**
 * The medicine's own app-bar actions (ResourceUtils.bindState: ComposableLambda2 kind 4 shows them
 * before the shared options menu): the medicine's calendar, its settings, its tags and its menu (its
 * notes are edited on the screen itself, so the menu has no Notes item); the icons are ComposeLambda's
 * slots.
 */
@Composable
fun titleBarActions(actions: EditActions, fragment: EditMedicineFragment) {
    IconButton(
        onClick = { actions.open(R.id.action_editMedicineFragment_to_medicineCalendarFragment) },
        modifier = Modifier.testTag("medicine_calendar"),
    ) { slot(29) }
    IconButton(
        onClick = { actions.open(R.id.action_editMedicineFragment_to_medicineSettingsFragment) },
        modifier = Modifier.testTag("medicine_settings"),
    ) { slot(25) }
    val viewModel = actions.refresher
    IconButton(onClick = { fragment.tagsFragmentFactory.showTags(fragment, viewModel.medicineId) }, modifier = Modifier.testTag("medicine_tags")) {
        slot(27)
    }
    // More options: the first commit's medicine menu (SwitchingComposable case 4: settings, tags, stock, calendar,
    // activate / deactivate all, duplicate, duplicate including reminders, delete after a question).
    val menu = remember { mutableStateOf<Any?>(false) }
    val notes = remember { mutableStateOf<Any?>(false) }
    val medicine = remember(actions) { MedicineItem(actions, fragment) }
    Box {
        IconButton(onClick = { menu.value = true }, modifier = Modifier.testTag("medicine_more")) { slot(17) }
        DropdownMenu(expanded = menu.value == true, onDismissRequest = { menu.value = false }) {
            @Suppress("UNCHECKED_CAST")
            (SwitchingComposable(medicine, null, notes, menu) as (Any?, Any?, Any?) -> Any?).invoke(this, currentComposer, 0)
        }
    }
}

/** ComposeLambda's icon or text slot of [kind]. */
@Composable
private fun slot(kind: Int) {
    ComposeLambda(kind.toByte()).invoke(currentComposer, 0)
}

/**
 * The edit medicine screen below its app bar, one list: the name and the reminders as ChartDrawLambda's
 * default kind adds them (ReminderFormState: the rows, the dose-unit warning, loaded; a row's tap: the
 * reminder's advanced settings; time by the picker and amount edited in place; delete after a question),
 * then the new reminder (time and
 * amount of the chosen type; refused with a message when [onCreateReminder] does not create it), the stock settings
 * and the notes. Each edit goes to its callback at once.
 */
@Composable
fun editMedicineScreen(
    viewModel: DoseRefresher,
    draft: ReminderDraftState,
    onEditName: (String) -> Unit,
    onDeleteReminder: (Int) -> Unit,
    onReminderClick: (Int, ReminderType) -> Unit,
    onEditAmount: (Int, String) -> Unit,
    onEditTime: (Int, Int) -> Unit,
    onOpenIconDialog: () -> Unit,
    onEditNotes: (String) -> Unit,
    onHelp: () -> Unit,
    onOpen: (Int) -> Unit,
    onMessage: (Int) -> Unit,
    onCreateReminder: () -> Boolean,
    onUpdateDraft: (ScheduleSettingsHolder) -> Unit,
) {
    val notes by viewModel.form.notesState
    val reminders = viewModel.form.reminders.collectAsState()
    val newReminder by draft.draft.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val list = rememberLazyListState()
    val form = remember {
        ReminderFormState(
            scope.coroutineContext, derivedStateOf { viewModel.form.tracked.value && viewModel.form.units.value.size > 1 }, reminders,
            viewModel.form.loaded,
        )
    }
    // The medicine's name, the item "medicine" of the list.
    val nameField = remember {
        { composer: Composer, _: Int ->
            composeIn(composer) { Column {
                // The medicine's icon (IconRenderer; none: the capsule): a tap opens the icon picker (DialogTaskRunner case 10).
                val iconId by viewModel.form.iconState
                val icon = remember(iconId) {
                    if (iconId == 0) null
                    else (((context.applicationContext as GeneratedComponentOwner).generatedComponent() as ApplicationComponent)
                        .iconRendererProvider.get() as IconRenderer).renderUntinted(iconId).asImageBitmap()
                }
                IconButton(onClick = onOpenIconDialog, modifier = Modifier.testTag("medicine_icon_button")) {
                    if (icon != null) Icon(icon, stringResource(R.string.medicine_icons)) else Icon(painterResource(R.drawable.capsule), stringResource(R.string.medicine_icons))
                }
                OutlinedTextField(
                    value = viewModel.form.nameState.value, onValueChange = onEditName, label = { Text(stringResource(R.string.name)) }, singleLine = true,
                    leadingIcon = { slot(22) }, modifier = Modifier.fillMaxWidth().testTag("medicine_name"),
                )
            } }
        }
    }
    LazyColumn(Modifier.fillMaxWidth().padding(horizontal = 16.dp), state = list) {
        // The first commit's reminder list (ChartDrawLambda's default kind): the medicine, the dose-unit warning,
        // the heading, the guidance while there is none (to the new reminder, the types' help), the rows
        // (ReminderListItemContent mode 0: delete after the question, open, amount, time).
        ChartDrawLambda(
            nameField, form, { scope.launch { list.animateScrollToItem(list.layoutInfo.totalItemsCount - 1) } }, onHelp,
            { item: Any? -> onDeleteReminder((item as ReminderItem).id) }, { id: Any?, type: Any? -> onReminderClick(id as Int, type as ReminderType) },
            { id: Any?, amount: Any? -> onEditAmount(id as Int, amount as String) }, { id: Any?, minutes: Any? -> onEditTime(id as Int, minutes as Int) },
            1.toByte(),
        ).invoke(this)
        item("new_reminder") { newReminderForm(newReminder, context, draft, onCreateReminder, onUpdateDraft, onMessage, onHelp, onOpen, notes, onEditNotes) }
    }
}

/** The new reminder (type, its choices, value and amount), the stock settings and the notes: the list's last item. */
@Composable
private fun newReminderForm(
    newReminder: ScheduleSettingsHolder, context: Context, draft: ReminderDraftState, onCreateReminder: () -> Boolean,
    onUpdateDraft: (ScheduleSettingsHolder) -> Unit, onMessage: (Int) -> Unit, onHelp: () -> Unit, onOpen: (Int) -> Unit,
    notes: String, onEditNotes: (String) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        // The new reminder's type (the add-reminder types; a linked reminder is made from its reminder).
        slot(23)
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
            addedReminderTypes.forEach { type ->
                FilterChip(
                    selected = newReminder.type == type, onClick = { onUpdateDraft(newReminder.copy(type = type)) },
                    label = { Text(stringResource(ReminderTypeLabels.titleRes(type))) },
                    modifier = Modifier.padding(end = 4.dp).testTag("new_reminder_type_${type.name}"),
                )
            }
        }
        // Its choices (ScheduleUpdateAction): continuous / windowed interval, how often an out-of-stock or
        // expiration reminder is raised.
        val choices = when (newReminder.type) {
            ReminderType.CONTINUOUS_INTERVAL -> listOf(0 to stringResource(R.string.continuous_interval_reminder), 1 to stringResource(R.string.windowed_interval_reminder))
            ReminderType.OUT_OF_STOCK -> stringArrayResource(R.array.stock_reminder).let { listOf(4 to it[1], 6 to it[2], 5 to it[3]) }
            ReminderType.EXPIRATION_DATE -> listOf(2 to stringResource(R.string.once), 3 to stringResource(R.string.daily))
            else -> emptyList()
        }
        val chosen = when (newReminder.type) {
            ReminderType.CONTINUOUS_INTERVAL -> if (newReminder.windowed) 1 else 0
            ReminderType.OUT_OF_STOCK -> when (newReminder.outOfStockType) { OutOfStockReminderType.ALWAYS -> 5; OutOfStockReminderType.DAILY -> 6; else -> 4 }
            else -> if (newReminder.expirationType == ExpirationReminderType.DAILY) 3 else 2
        }
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
            choices.forEach { (mode, label) ->
                FilterChip(
                    selected = chosen == mode, onClick = { ScheduleUpdateAction(mode.toByte(), onUpdateDraft, newReminder).invoke() },
                    label = { Text(label) }, modifier = Modifier.padding(end = 4.dp).testTag("new_reminder_choice_$mode"),
                )
            }
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            if (newReminder.type == ReminderType.CONTINUOUS_INTERVAL) {
                // The interval, in the duration input (DurationPicker) of a dialog.
                TextButton(
                    onClick = { showDurationDialog(context, newReminder.intervalMinutes) { onUpdateDraft(newReminder.copy(intervalMinutes = it)) } },
                    modifier = Modifier.weight(1f).testTag("new_reminder_interval"),
                ) { Text(stringResource(R.string.every_interval, DurationValue(newReminder.intervalMinutes, 525600, 1.toByte()).format(context))) }
            } else {
                OutlinedTextField(
                    value = when (newReminder.type) {
                        ReminderType.OUT_OF_STOCK -> newReminder.threshold
                        ReminderType.EXPIRATION_DATE -> newReminder.daysBefore
                        else -> newReminder.time
                    },
                    onValueChange = {
                        onUpdateDraft(when (newReminder.type) {
                            ReminderType.OUT_OF_STOCK -> newReminder.copy(threshold = it)
                            ReminderType.EXPIRATION_DATE -> newReminder.copy(daysBefore = it)
                            else -> newReminder.copy(time = it)
                        })
                    },
                    label = { Text(draftValueLabel(newReminder.type)) }, singleLine = true,
                    modifier = Modifier.weight(1f).testTag("new_reminder_time"),
                )
            }
            OutlinedTextField(
                value = newReminder.amount, onValueChange = { onUpdateDraft(newReminder.copy(amount = it)) },
                label = { Text(stringResource(R.string.amount)) }, singleLine = true,
                modifier = Modifier.weight(1f).testTag("new_reminder_amount"),
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Button(
                onClick = { if (!onCreateReminder()) onMessage(R.string.invalid_input) },
                modifier = Modifier.testTag("add_reminder"),
            ) {
                slot(24)
                Text(stringResource(ReminderTypeLabels.titleRes(if (newReminder.type == ReminderType.CONTINUOUS_INTERVAL && newReminder.windowed) ReminderType.WINDOWED_INTERVAL else newReminder.type)))
            }
            IconButton(onClick = onHelp) { slot(18) }
        }
        TextButton(
            onClick = { onOpen(R.id.action_editMedicineFragment_to_stockSettingsFragment) },
            modifier = Modifier.testTag("stock_settings"),
        ) {
            slot(28)
            Text(stringResource(R.string.stock_settings))
        }
        OutlinedTextField(
            value = notes, onValueChange = onEditNotes, label = { Text(stringResource(R.string.notes)) }, leadingIcon = { slot(26) },
            modifier = Modifier.fillMaxWidth().testTag("medicine_notes"),
        )
    }
}

/** The reminder types that the new reminder offers. */
private val addedReminderTypes = listOf(
    ReminderType.TIME_BASED, ReminderType.CONTINUOUS_INTERVAL, ReminderType.OUT_OF_STOCK, ReminderType.EXPIRATION_DATE,
)

/**
 * The interval reminder's duration input (DurationPicker over res/layout/dialog_duration: amount and
 * unit) in a dialog; OK hands a valid duration (minutes, at most a year) to [onPicked].
 */
internal fun showDurationDialog(context: Context, minutes: Int, onPicked: (Int) -> Unit) {
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_duration, null)
    val picker = DurationPicker(view.findViewById<TextInputEditText>(R.id.durationInput), view.findViewById<TextInputLayout>(R.id.durationLayout),
        view.findViewById<MaterialButtonToggleGroup>(R.id.durationUnits), minutes, 525600)
    AlertDialog.Builder(context).setView(view)
        .setPositiveButton(android.R.string.ok) { _, _ -> picker.currentValue().takeIf { it <= 525600 }?.let(onPicked) }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/** What the new reminder's first field holds for its [type]. */
@Composable
private fun draftValueLabel(type: ReminderType): String = when (type) {
    ReminderType.OUT_OF_STOCK -> stringResource(R.string.out_of_stock_threshold)
    ReminderType.EXPIRATION_DATE -> stringResource(R.string.days_before_expiration)
    else -> stringResource(R.string.time)
}

/** The minutes of the day of a time "H:mm", or null for any other text. */
internal fun minutesOfDay(text: String): Int? {
    val parts = text.trim().split(":")
    val hours = parts.getOrNull(0)?.toIntOrNull()
    val minutes = parts.getOrNull(1)?.toIntOrNull()
    if (parts.size != 2 || hours == null || minutes == null || hours !in 0..23 || minutes !in 0..59) {
        return null
    }
    return hours * 60 + minutes
}

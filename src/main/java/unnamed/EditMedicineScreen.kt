package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torterix.medtimer.R
import com.torterix.medtimer.feature.ui.medicine.EditMedicineFragment
import com.torterix.medtimer.feature.ui.medicine.NewReminderDraft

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
        title = {
            Column {
                Text(title, modifier = Modifier.testTag("medicine_title"))
                if (subtitle != null) Text(subtitle)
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
 * The edit medicine screen below its app bar: the name, the reminders (tap: the reminder's
 * advanced settings; amount edited in place; delete after a question), the new reminder (time and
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
    onUpdateDraft: (NewReminderDraft) -> Unit,
) {
    val name by viewModel.form.nameState
    val notes by viewModel.form.notesState
    val reminders by viewModel.form.reminders.collectAsState()
    val newReminder by draft.draft.collectAsState()
    var deleting by remember { mutableStateOf<ReminderItem?>(null) }
    Column(Modifier.fillMaxWidth().padding(16.dp).verticalScroll(rememberScrollState())) {
        // The medicine's icon (IconRenderer; none: the capsule): a tap opens the icon picker (DialogTaskRunner case 10).
        val iconId by viewModel.form.iconState
        val context = LocalContext.current
        val icon = remember(iconId) {
            if (iconId == 0) null
            else (((context.applicationContext as GeneratedComponentOwner).generatedComponent() as ApplicationComponent)
                .iconRendererProvider.get() as IconRenderer).renderUntinted(iconId).asImageBitmap()
        }
        IconButton(onClick = onOpenIconDialog, modifier = Modifier.testTag("medicine_icon_button")) {
            if (icon != null) Icon(icon, stringResource(R.string.medicine_icons)) else Icon(painterResource(R.drawable.capsule), stringResource(R.string.medicine_icons))
        }
        OutlinedTextField(
            value = name, onValueChange = onEditName, label = { Text(stringResource(R.string.name)) }, singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("medicine_name"),
        )
        reminders.forEachIndexed { index, item ->
            var amount by remember(item.id) { mutableStateOf(item.amount) }
            var time by remember(item.id) { mutableStateOf(item.timeText) }
            Row(Modifier.fillMaxWidth().testTag("reminder_$index"), verticalAlignment = Alignment.CenterVertically) {
                if (item.timeVisible) {
                    // A time of day (H:mm) goes to the reminder as typed; anything else waits.
                    OutlinedTextField(
                        value = time, onValueChange = { text -> time = text; minutesOfDay(text)?.let { onEditTime(item.id, it) } },
                        label = { Text(stringResource(R.string.time)) }, singleLine = true,
                        modifier = Modifier.width(96.dp).testTag("reminder_time_$index"),
                    )
                }
                Column(Modifier.weight(1f).padding(horizontal = 8.dp).clickable { onReminderClick(item.id, item.type) }.testTag("reminder_open_$index")) {
                    Text(item.summary)
                }
                OutlinedTextField(
                    value = amount, onValueChange = { amount = it; onEditAmount(item.id, it) },
                    label = { Text(stringResource(R.string.amount)) }, singleLine = true,
                    modifier = Modifier.width(120.dp).testTag("reminder_amount_$index"),
                )
                IconButton(onClick = { deleting = item }, modifier = Modifier.testTag("reminder_delete_$index")) {
                    Icon(Icons.Filled.Delete, stringResource(R.string.delete))
                }
            }
        }
        // The new reminder's type (the add-reminder types; a linked reminder is made from its reminder).
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
            addedReminderTypes.forEach { type ->
                FilterChip(
                    selected = newReminder.type == type, onClick = { onUpdateDraft(newReminder.copy(type = type)) },
                    label = { Text(stringResource(ReminderTypeLabels.titleRes(type))) },
                    modifier = Modifier.padding(end = 4.dp).testTag("new_reminder_type_${type.name}"),
                )
            }
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = newReminder.time, onValueChange = { onUpdateDraft(newReminder.copy(time = it)) },
                label = { Text(draftValueLabel(newReminder.type)) }, singleLine = true,
                modifier = Modifier.weight(1f).testTag("new_reminder_time"),
            )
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
                Text(stringResource(ReminderTypeLabels.titleRes(newReminder.type)))
            }
            IconButton(onClick = onHelp) {
                Icon(Icons.Filled.Info, stringResource(R.string.help))
            }
        }
        TextButton(
            onClick = { onOpen(R.id.action_editMedicineFragment_to_stockSettingsFragment) },
            modifier = Modifier.testTag("stock_settings"),
        ) {
            Text(stringResource(R.string.stock_settings))
        }
        OutlinedTextField(
            value = notes, onValueChange = onEditNotes, label = { Text(stringResource(R.string.notes)) },
            modifier = Modifier.fillMaxWidth().testTag("medicine_notes"),
        )
    }
    deleting?.let { item ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            text = { Text(stringResource(R.string.are_you_sure_delete_reminder)) },
            confirmButton = {
                TextButton(onClick = { deleting = null; onDeleteReminder(item.id) }, modifier = Modifier.testTag("confirm_delete")) {
                    Text(stringResource(R.string.yes))
                }
            },
            dismissButton = {
                TextButton(onClick = { deleting = null }) { Text(stringResource(R.string.cancel)) }
            },
        )
    }
}

/** The reminder types that the new reminder offers. */
private val addedReminderTypes = listOf(
    ReminderType.TIME_BASED, ReminderType.CONTINUOUS_INTERVAL, ReminderType.WINDOWED_INTERVAL,
    ReminderType.OUT_OF_STOCK, ReminderType.EXPIRATION_DATE,
)

/** What the new reminder's first field holds for its [type]. */
@Composable
private fun draftValueLabel(type: ReminderType): String = when (type) {
    ReminderType.CONTINUOUS_INTERVAL, ReminderType.WINDOWED_INTERVAL -> stringResource(R.string.every_interval, "H:mm")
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

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torterix.medtimer.R
import com.torterix.medtimer.feature.ui.medicine.MedicinesFragment

/**
 * The Medicines tab's content: the app bar (MultiContentLambda kind 6: the list menu and the shared
 * app-bar actions), the list of the medicines (SettingsScreenContent kind 1, tagged "medicine_list":
 * one card per medicine as ComposableLambda2 kind 6 draws it: icon, name, the number of reminders,
 * "inactive" or the reminder summaries, stock, last refill and tags; a tap opens the medicine) and the
 * button that adds a medicine: its name is asked, the new medicine is created and opened.
 */
object MedicinesScreen {
    /** Sets the fragment's compose view to the screen, in the app's theme. */
    @JvmStatic
    fun setContent(view: ComposeView, fragment: MedicinesFragment) {
        view.setContent { AppTheme { Content(fragment) } }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(fragment: MedicinesFragment) {
        val viewModel = fragment.viewModel
        val medicines by viewModel.medicines.collectAsState()
        var adding by remember { mutableStateOf(false) }
        Column(Modifier.fillMaxSize()) {
            // The app bar's actions: MultiContentLambda kind 6 (the list menu, then the shared app-bar actions).
            val actions = remember(fragment) {
                @Suppress("UNCHECKED_CAST")
                (MultiContentLambda(fragment, 6.toByte()) as Function3<RowScope, Composer, Int, Any?>)
            }
            TopAppBar(title = { Text(stringResource(R.string.tab_medicine)) }, actions = { actions.invoke(this, currentComposer, 0) })
            Box(Modifier.fillMaxSize()) {
                LazyColumn(
                    Modifier.fillMaxWidth().testTag("medicine_list"),
                    // extra space below the last entry, for the add button
                    contentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 88.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    itemsIndexed(medicines.orEmpty(), key = { _, item -> item.medicineId }) { _, item ->
                        // The medicine card (MedicineListKt.medicineCard: its restart is ComposableContent kind 11).
                        MedicineListKt.medicineCard(item, Modifier, { (MedicinesFragmentLambda(fragment, 0) as (Int) -> Unit)(item.medicineId) }, currentComposer, 0)
                    }
                }
                ExtendedFloatingActionButton(
                    onClick = { adding = true },
                    modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp).testTag("add_medicine"),
                ) { Text(stringResource(R.string.add_medicine)) }
            }
        }
        if (adding) {
            NameDialog(onDismiss = { adding = false }) { name ->
                adding = false
                @Suppress("UNCHECKED_CAST")
                viewModel.createMedicine(name, MedicinesFragmentLambda(fragment, 2) as (Int) -> Unit)
            }
        }
    }

    /** The body of one medicine's card (MedicineListKt.medicineCard). */
    @JvmStatic
    fun cardContent(item: StateHolder3, modifier: Modifier, onClick: Function0<*>, composer: Composer) = composeIn(composer) { MedicineCard(item, modifier) { onClick() } }

    /** One medicine of the list. */
    @Composable
    private fun MedicineCard(item: StateHolder3, modifier: Modifier, onClick: () -> Unit) {
        Card(onClick = onClick, modifier = modifier.fillMaxWidth().testTag("medicine_card")) {
            Row(Modifier.padding(12.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
                val tint = item.colorTint?.let { Color(it) } ?: LocalContentColor.current
                val bitmap = item.bitmap
                if (bitmap != null) {
                    Icon(bitmap.asImageBitmap(), null, Modifier.padding(end = 12.dp).size(32.dp), tint)
                } else {
                    Icon(painterResource(R.drawable.capsule), null, Modifier.padding(end = 12.dp).size(32.dp), tint)
                }
                Column(Modifier.weight(1f)) {
                    Text(item.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
                    val count = item.reminderTimes.size
                    Text(pluralStringResource(R.plurals.sum_reminders, count, count), style = MaterialTheme.typography.labelMedium)
                    // Inactive takes precedence over the summaries.
                    if (item.inactive) {
                        Text(stringResource(R.string.inactive), style = MaterialTheme.typography.labelMedium)
                    } else if (item.reminderTimes.isNotEmpty()) {
                        Text(item.reminderTimes.joinToString(", "), style = MaterialTheme.typography.labelMedium)
                    }
                    item.stockState.stockString?.let {
                        Text(it, style = MaterialTheme.typography.labelMedium,
                            color = if (item.stockState.stockWarning) MaterialTheme.colorScheme.error else Color.Unspecified)
                    }
                    if (item.stockState.stockRunOutDate.isNotEmpty()) {
                        Text(item.stockState.stockRunOutDate, style = MaterialTheme.typography.labelMedium)
                    }
                    if (item.tags.isNotEmpty()) {
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            item.tags.forEach { SuggestionChip(onClick = {}, label = { Text(it.toString()) }) }
                        }
                    }
                }
            }
        }
    }

    /** Asks the new medicine's name; a blank name can't be confirmed. */
    @Composable
    private fun NameDialog(onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
        var name by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(stringResource(R.string.add_medicine)) },
            text = {
                OutlinedTextField(name, { name = it }, Modifier.testTag("medicine_name_input"),
                    label = { Text(stringResource(R.string.medicine_name)) }, singleLine = true)
            },
            confirmButton = {
                TextButton(onClick = { onConfirm(name.trim()) }, enabled = name.isNotBlank(),
                    modifier = Modifier.testTag("add_medicine_confirm")) { Text(stringResource(R.string.ok)) }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

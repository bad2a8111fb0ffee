package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torterix.medtimer.R
import com.torterix.medtimer.feature.ui.medicine.MedicinesFragment
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * The Medicines tab's content: the app bar (MultiContentLambda kind 6: the list menu and the shared
 * app-bar actions), the list of the medicines (SettingsScreenContent kind 1, tagged "medicine_list":
 * ListLambda's cards, each drawn by ComposableLambda2 kind 6; a tap opens the medicine through
 * MedicinesFragmentLambda kind 0, the grip drags it to another place) and the button that adds a
 * medicine: its name is asked, the new medicine is created and opened (MedicinesFragmentLambda's
 * launch kind).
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
        var adding by remember { mutableStateOf(false) }
        Column(Modifier.fillMaxSize()) {
            // The app bar's actions: MultiContentLambda kind 6 (the list menu, then the shared app-bar actions).
            val actions = remember(fragment) {
                @Suppress("UNCHECKED_CAST")
                (MultiContentLambda(fragment, 6.toByte()) as Function3<RowScope, Composer, Int, Any?>)
            }
            TopAppBar(title = { Text(stringResource(R.string.tab_medicine)) }, actions = { actions.invoke(this, currentComposer, 0) })
            Box(Modifier.fillMaxSize()) {
                val listState = rememberLazyListState()
                val reorder = rememberReorderableLazyListState(listState) { from, to -> viewModel.move(from.index, to.index) }
                val list = remember(viewModel, reorder) {
                    @Suppress("UNCHECKED_CAST")
                    SettingsScreenContent(listState, { viewModel.saveOrder() }, null, MedicinesFragmentLambda(fragment, 0) as (Any?) -> Any?,
                        null, viewModel, reorder)
                }
                list.invoke(PaddingValues(8.dp), currentComposer, 0)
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

    /**
     * The body of one medicine's card (MedicineListKt.medicineCard, whose restart is ComposableContent
     * kind 11): the card (a tap opens the medicine) with the row of ComposableLambda2 kind 6, its grip
     * the given modifier (the list's drag handle).
     */
    @JvmStatic
    fun cardContent(item: StateHolder3, grip: Modifier, onClick: Function0<*>, composer: Composer) = composeIn(composer) {
        Card(onClick = { onClick() }, modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp).testTag("medicine_card")) {
            val row = remember(grip, item) { ComposableLambda2(grip, item, 6.toByte()) }
            row.invoke(this, currentComposer, 0)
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

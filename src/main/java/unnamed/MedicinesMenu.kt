package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.torterix.medtimer.R

/**
 * The medicine list's app-bar menu: "more" opens activate all / deactivate all (every reminder) and
 * the sort items (by name, by creation date ascending / descending), which reorder the list through
 * the ScopeLauncher (ComposableLambda2 kind 7 is this menu's content). ComposeLambda2 kind 21
 * is its restart lambda.
 */
object MedicinesMenu {
    @JvmStatic
    @Composable
    fun render(launcher: ScopeLauncher) {
        var expanded by remember { mutableStateOf(false) }
        Box {
            IconButton(onClick = { expanded = true }, modifier = Modifier.testTag("medicines_menu")) {
                Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.more))
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                DropdownMenuItem(text = { Text(stringResource(R.string.activate_all)) }, onClick = {
                    expanded = false
                    launcher.activateAll()
                }, modifier = Modifier.testTag("medicines_activate_all"))
                DropdownMenuItem(text = { Text(stringResource(R.string.deactivate_all)) }, onClick = {
                    expanded = false
                    launcher.deactivateAll()
                }, modifier = Modifier.testTag("medicines_deactivate_all"))
                HorizontalDivider()
                DropdownMenuItem(text = { Text(stringResource(R.string.by_name)) }, onClick = {
                    expanded = false
                    launcher.sortByName()
                })
                DropdownMenuItem(text = { Text(stringResource(R.string.by_creation_date_ascending)) }, onClick = {
                    expanded = false
                    launcher.sortByCreationDateAscending()
                })
                DropdownMenuItem(text = { Text(stringResource(R.string.by_creation_date_descending)) }, onClick = {
                    expanded = false
                    launcher.sortByCreationDateDescending()
                })
            }
        }
    }
}

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.torterix.medtimer.R

/**
 * The medicine list's app-bar menu: "more" opens the sort items (by name, by creation date
 * ascending / descending), which reorder the list through the ScopeLauncher. ComposeLambda2 kind 21
 * is its restart lambda.
 */
object MedicinesMenu {
    @JvmStatic
    @Composable
    fun render(launcher: ScopeLauncher) {
        var expanded by remember { mutableStateOf(false) }
        Box {
            IconButton(onClick = { expanded = true }) {
                Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.more))
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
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

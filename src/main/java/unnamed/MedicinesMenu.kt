package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.torterix.medtimer.R

/**
 * The medicine list's app-bar menu (what MultiContentLambda kind 6 shows): "more" opens
 * ComposableLambda2 kind 7 over the list's ScopeLauncher (activate / deactivate all, the sort items).
 * ComposeLambda2 kind 21 is its restart lambda. Test tag: medicines_menu.
 */
object MedicinesMenu {
    @JvmStatic
    @Composable
    fun render(launcher: ScopeLauncher) {
        val expanded = remember { mutableStateOf<Any?>(false) }
        Box {
            IconButton(onClick = { expanded.value = true }, modifier = Modifier.testTag("medicines_menu")) {
                Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.more))
            }
            DropdownMenu(expanded = expanded.value == true, onDismissRequest = { expanded.value = false }) {
                val items = remember(launcher) { ComposableLambda2(launcher, expanded, 7.toByte()) }
                items.invoke(this, currentComposer, 0)
            }
        }
    }
}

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
 * The app-bar menu of the advanced reminder screens: "more" opens the items duplicate and delete
 * of the screen's reminder (ScreenDependencies.duplicate / delete). ComposeLambda2 kind 4 is its
 * restart lambda; MultiContentLambda kinds 0 / 1 show it in the app bar.
 */
object PreferencesScreen {
    @JvmStatic
    @Composable
    fun content(deps: ScreenDependencies) {
        var expanded by remember { mutableStateOf(false) }
        Box {
            IconButton(onClick = { expanded = true }) {
                Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.more))
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                DropdownMenuItem(text = { Text(stringResource(R.string.duplicate)) }, onClick = {
                    expanded = false
                    deps.duplicate()
                })
                DropdownMenuItem(text = { Text(stringResource(R.string.delete)) }, onClick = {
                    expanded = false
                    deps.delete()
                })
            }
        }
    }
}

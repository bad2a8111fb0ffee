@file:JvmName("AppBarActions")

package unnamed

import androidx.compose.foundation.layout.RowScope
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
import androidx.fragment.app.Fragment
import com.torterix.medtimer.R

/**
 * The app bar actions that the medicine list, the overview and the statistics share
 * (MultiContentLambda kinds 6, 9, 11): a "More" button whose menu opens the help. The export
 * controller, the activity's settings view model (its tag filter) and the tags factory are the
 * callers' and are passed on unchanged; showTags is false on the statistics screen.
 */
@Composable
fun RowScope.appBarActions(
    fragment: Fragment,
    appOptionsActions: AppOptionsActions,
    exportController: ExportController,
    tagFilter: SettingsViewModel,
    tagsFragmentFactory: TagsFragmentFactory,
    showTags: Boolean = true,
) {
    var expanded by remember { mutableStateOf(false) }
    IconButton(onClick = { expanded = true }) {
        Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.more))
    }
    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
        DropdownMenuItem(
            text = { Text(stringResource(R.string.help)) },
            onClick = {
                expanded = false
                appOptionsActions.showHelp(null)
            },
        )
    }
}

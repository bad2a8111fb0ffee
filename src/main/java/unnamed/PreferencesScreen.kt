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
 * The app-bar menu of the advanced reminder screens: "more" opens ComposableLambda2 kind 0, the
 * reminder's Duplicate and Delete (DialogTaskRunner cases 0 / 1). ComposeLambda2 kind 4 is its
 * restart lambda; MultiContentLambda kinds 0 / 1 show it in the app bar. Test tag: reminder_menu.
 */
object PreferencesScreen {
    @JvmStatic
    @Composable
    fun content(deps: ScreenDependencies) {
        val expanded = remember { mutableStateOf<Any?>(false) }
        Box {
            IconButton(onClick = { expanded.value = true }, modifier = Modifier.testTag("reminder_menu")) {
                Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.more))
            }
            DropdownMenu(expanded = expanded.value == true, onDismissRequest = { expanded.value = false }) {
                val items = remember(deps) { ComposableLambda2(deps, expanded, 0.toByte()) }
                items.invoke(this, currentComposer, 0)
            }
        }
    }
}

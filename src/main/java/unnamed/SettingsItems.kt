package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The items of the app's dropdown menus as the first commit's menus call them (SettingsScreenContent
 * kind 0's options menu; through ResourceUtils.menuItem, ActionItems and ResourceComposables the
 * medicine menu, the reminder menu and the list menu): a label with its icon and a subtitle, which
 * closes its menu (the menu's expanded state) and runs its action. Test tag: menu_ and the
 * subtitle's, else the label's resource name (less a "tab_").
 */
object SettingsItems {
    @JvmStatic
    fun item(menuState: MutableState<Any?>, label: Int, icon: Int?, subtitle: Int?, onClick: () -> Any?, composer: Composer, changed: Int) {
        composeIn(composer) {
            val tag = "menu_" + LocalContext.current.resources.getResourceEntryName(subtitle ?: label).removePrefix("tab_")
            DropdownMenuItem(
                text = {
                    Column {
                        Text(stringResource(label))
                        if (subtitle != null) Text(stringResource(subtitle), style = MaterialTheme.typography.bodySmall)
                    }
                },
                onClick = {
                    menuState.value = false
                    onClick()
                },
                modifier = Modifier.testTag(tag),
                leadingIcon = icon?.let { { Icon(painterResource(it), contentDescription = null) } },
            )
        }
    }

    /** A section's title in the menu. */
    @JvmStatic
    fun sectionTitle(title: Int, changed: Int, composer: Composer) {
        composeIn(composer) {
            Text(stringResource(title), Modifier.padding(horizontal = 12.dp, vertical = 8.dp), style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.primary)
        }
    }

    /** An item with its own content (the version: not enabled). */
    @JvmStatic
    fun contentItem(content: @Composable () -> Unit, onClick: () -> Any?, modifier: Modifier?, leadingIcon: @Composable () -> Unit,
                    enabled: Boolean, colors: Any?, padding: Any?, composer: Composer, changed: Int, defaults: Int) {
        composeIn(composer) {
            DropdownMenuItem(text = content, onClick = { onClick() }, modifier = modifier ?: Modifier, leadingIcon = leadingIcon, enabled = enabled)
        }
    }

    /** The version item's icon. */
    @JvmField
    val versionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Info, contentDescription = null) }
}

/** The list menu's items (ComposableLambda2 kind 7): a label that closes the menu and runs its action. */
object ResourceComposables {
    @JvmStatic
    fun menuItem(menuState: MutableState<Any?>, label: Int, onClick: () -> Any?, composer: Composer) =
        SettingsItems.item(menuState, label, null, null, onClick, composer, 0)
}

/** The reminder menu's items (ComposableLambda2 kind 0): a label with its icon. */
object ActionItems {
    @JvmStatic
    fun item(menuState: MutableState<Any?>, label: Int, icon: Int, onClick: () -> Any?, composer: Composer) =
        SettingsItems.item(menuState, label, icon, null, onClick, composer, 0)
}

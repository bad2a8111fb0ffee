package unnamed

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.torterix.medtimer.R
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * material3 HorizontalDivider as the Java composables call it (Java can't call it, its name is mangled
 * for the Dp / Color parameters). The default mask: modifier 1, thickness 2, color 4.
 */
object ResourceUtils {
    /**
     * The edit screen's medicine menu (ComposableLambda2 kind 4, before the shared app-bar actions): a
     * "more" button whose menu is SwitchingComposable case 4 over the screen's medicine (its notes are
     * edited on the screen itself, so the menu has no Notes item). Test tag: medicine_menu.
     */
    @JvmStatic
    fun bindState(actions: EditActions, composer: Composer, changed: Int) {
        composeIn(composer) {
            val expanded = remember { mutableStateOf<Any?>(false) }
            val notes = remember { mutableStateOf<Any?>(false) }
            val medicine = remember(actions) { MedicineItem(actions, actions.fragment!!) }
            Box {
                IconButton(onClick = { expanded.value = true }, modifier = Modifier.testTag("medicine_menu")) {
                    Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.more))
                }
                DropdownMenu(expanded = expanded.value == true, onDismissRequest = { expanded.value = false }) {
                    @Suppress("UNCHECKED_CAST")
                    (SwitchingComposable(medicine, null, notes, expanded) as (Any?, Any?, Any?) -> Any?).invoke(this, currentComposer, 0)
                }
            }
        }
    }

    /** The medicine menu's items (SwitchingComposable case 4): a label with its icon (or none). */
    @JvmStatic
    fun menuItem(menuState: MutableState<Any?>, label: Int, icon: Int?, onClick: () -> Any?, composer: Composer, changed: Int) =
        SettingsItems.item(menuState, label, icon, null, onClick, composer, changed)

    @JvmStatic
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
        composeIn(composer) {
            HorizontalDivider(
                modifier = if (defaults and 1 == 0 && modifier != null) modifier else Modifier,
                thickness = if (defaults and 2 == 0) thickness.dp else DividerDefaults.Thickness,
                color = if (defaults and 4 == 0) Color(color.toULong()) else DividerDefaults.color,
            )
        }
    }
}

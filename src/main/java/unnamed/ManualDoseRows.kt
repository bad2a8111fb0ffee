package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/*
 * The rows of the manual dose entry's lists (ManualDoseEntryContent): the last custom amounts and
 * the medicines to choose from.
 */

/** A row's click: hands the row's item (kind 1: an amount text, 2: a ManualDoseMedicineEntry) to the callback. */
class ItemClickAction(private val callback: (Any?) -> Any?, private val item: Any?, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        callback(item)
    }
}

/** A row's headline: kind 1 the amount text, kind 2 the medicine entry's label. */
class ProgressBarUiColor(private val item: Any?, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val text = if (kind.toInt() == 2) (item as ManualDoseMedicineEntry).label else item as String
        composeIn(composer) { Text(text) }
    }
}

/** material3 ListItem as the Java rows call it (its colors and elevations are left at their defaults). */
object UiFeature {
    @JvmStatic
    fun listItem(
        modifier: Modifier?, overline: ((Composer, Int) -> Any?)?, supporting: ((Composer, Int) -> Any?)?,
        leading: ((Composer, Int) -> Any?)?, trailing: ((Composer, Int) -> Any?)?, headline: (Composer, Int) -> Any?,
        composer: Composer, changed: Int,
    ) {
        composeIn(composer) {
            ListItem(
                headlineContent = slot(headline),
                modifier = modifier ?: Modifier,
                overlineContent = overline?.let { slot(it) },
                supportingContent = supporting?.let { slot(it) },
                leadingContent = leading?.let { slot(it) },
                trailingContent = trailing?.let { slot(it) },
            )
        }
    }

    private fun slot(content: (Composer, Int) -> Any?): @Composable () -> Unit = { content(currentComposer, 0) }
}

/** Modifier.clickable as the Java rows call it; a set bit of [defaults] (1 enabled, 2 label, 4 role) means "not given". */
object ModifierUtils {
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, role: Any?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(
            enabled = if (defaults and 1 != 0) true else enabled,
            onClickLabel = if (defaults and 2 != 0) null else label,
            role = if (defaults and 4 != 0) null else role as Role?,
            onClick = onClick,
        )
}

package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torterix.medtimer.R

/*
 * The items of the edit screen's reminder list that ChartDrawLambda's default kind adds and no file
 * holds: the medicine (the content it is given), the dose-unit warning, the heading, the guidance of a
 * medicine without reminders, and the rows' key (FeatureDispatch kind 26) and content type.
 */

/** The "medicine" item: the given content (the medicine's name). */
class MedicineSection(private val content: Function2<Any?, Any?, Any?>, private val kind: Byte) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        content(composer, 0)
    }
}

/** The "dose_unit_warning" item: shown while the reminders' amounts use more than one unit of a stock-tracked medicine. */
class DoseUnitSection(private val form: ReminderFormState, private val kind: Byte) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) {
        Text(stringResource(R.string.dose_unit_warning), Modifier.padding(vertical = 4.dp).testTag("dose_unit_warning"), color = MaterialTheme.colorScheme.error)
    }
}

/** The "add_medicine_guidance" item of a loaded medicine without reminders: onAdd goes to the new reminder, onHelp to the types' help. */
class GuidanceSection(private val onAdd: Function0<Any?>, private val onHelp: Function0<Any?>, private val kind: Byte) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) {
        Row(Modifier.testTag("add_medicine_guidance"), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.add_reminder_guidance), Modifier.weight(1f))
            TextButton(onClick = { onAdd() }) { Text(stringResource(R.string.add_reminder)) }
            IconButton(onClick = { onHelp() }) { ComposeLambda(18.toByte()).invoke(currentComposer, 0) }
        }
    }
}

/** The "reminders_heading" item. */
object ThemeColors {
    @JvmField
    val remindersHeading: (LazyItemScope, Composer, Int) -> Unit = { _, composer, _ ->
        composeIn(composer) { Text(stringResource(R.string.reminders), Modifier.padding(top = 8.dp), style = MaterialTheme.typography.titleMedium) }
    }
}

/** A merged lambda: kind 26 is a reminder row's list key (its id); FourArgLambda kind 4 keeps a library bundle in it; kind 8, the Compose calendar card's click (ComposableLambda2 kind 2), compiles. */
class FeatureDispatch(private val kind: Byte) : (Any?) -> Any? {
    @JvmField var bundle: Bundle2? = null
    override fun invoke(item: Any?): Any? = (item as ReminderItem).id
}

/** A row's key (kind 4): the key function of the row at that index (ItemSource in the first commit, another class's name here). */
class ReminderRowKeys(private val key: Function1<Any?, Any?>, private val list: List<*>, private val kind: Byte) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(list[index])!!
}

/** A row's content type (kind 3): its reminder type. */
class ItemSelector(private val list: List<*>, private val kind: Byte) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = (list[index] as ReminderItem).type
}

@file:JvmName("AppBarActions")

package unnamed

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.torterix.medtimer.R
import com.torterix.medtimer.database.MedicineRoomDatabase
import java.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app bar actions that the medicine list, the overview and the statistics share
 * (MultiContentLambda kinds 6, 9, 11): the tag filter (unless showTags is false) and a "More"
 * button whose menu is the first commit's options menu (SettingsScreenContent kind 0): the preferences
 * (DeferredAction kind 8), the help, the events and the medicines as PDF / CSV (the export handlers
 * below), clear events, automatic backup, backup and restore (DialogTaskRunner cases 3 / 4 / 5), the
 * version and the project's web page (DeferredAction kind 9). The export controller, the activity's
 * settings view model (its tag filter) and the tags factory are the callers'; showTags is false on the
 * statistics and the edit medicine screens. Test tags: appbar_tags, appbar_more, menu_<item>.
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
    val expanded = remember { mutableStateOf<Any?>(false) }
    if (showTags) {
        // The tag filter (TagsDialog through the tags factory), shared by the screens of the activity.
        IconButton(onClick = { tagsFragmentFactory.showFilter(fragment) }, modifier = Modifier.testTag("appbar_tags")) {
            Icon(painterResource(R.drawable.tag), contentDescription = stringResource(R.string.tag_filter))
        }
    }
    IconButton(onClick = { expanded.value = true }, modifier = Modifier.testTag("appbar_more")) {
        Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.more))
    }
    // The options menu: SettingsScreenContent kind 0 (settings, help, exports, clear events, backup, restore, version, web page).
    DropdownMenu(expanded = expanded.value == true, onDismissRequest = { expanded.value = false }) {
        val items = remember(fragment, appOptionsActions, exportController) {
            SettingsScreenContent(
                DeferredAction(fragment, 8.toByte()), appOptionsActions,
                { csv: Boolean -> export(fragment, exportController, events = true, csv = csv) },
                { confirmClearEvents(fragment, exportController) },
                { csv: Boolean -> export(fragment, exportController, events = false, csv = csv) },
                DeferredAction(fragment.context, 9.toByte()), expanded,
            )
        }
        items.invoke(this, currentComposer, 0)
    }
}

/** The options menu's "Clear events" asks first: TaggedLambda kind 6's question. */
private fun confirmClearEvents(fragment: Fragment, exportController: ExportController) {
    TaggedLambda(fragment.requireContext(), exportController, 6.toByte()).invoke()
}

/**
 * The options menu's exports (its ExportAction kinds: events PDF / CSV, medicines PDF / CSV): every
 * reminder event of the database, or every medicine, written by EventExporter / MedicineExporter
 * into the cache and offered through the share sheet (ExportController.exportToCache).
 */
private fun export(fragment: Fragment, exportController: ExportController, events: Boolean, csv: Boolean) {
    val context = fragment.requireContext()
    val app = (context.applicationContext as GeneratedComponentOwner).generatedComponent() as ApplicationComponent
    val fragmentManager = fragment.parentFragmentManager
    val timeFormatter = app.timeFormatterProvider.get() as TimeFormatter
    fragment.lifecycleScope.launch {
        val task: ExportTask = if (events) {
            val database = app.databaseProvider.get() as MedicineRoomDatabase
            @Suppress("UNCHECKED_CAST")
            val list = database.reminderEventDao().queryReminderEvents(0L, DoseStatus.entries) as List<ReminderEvent>
            if (csv) EventExporter(list, fragmentManager, context, Dispatchers.IO, timeFormatter)
            else EventExporter(list, fragmentManager, context, timeFormatter)
        } else {
            val medicines = exportController.settingsStore.load()
            val summaries = ReminderSummaryFormatter(timeFormatter)
            if (csv) MedicineExporter(medicines, fragmentManager, context, summaries, Dispatchers.IO, ReminderSorterFactory())
            else MedicineExporter(medicines, fragmentManager, context, Clock.systemDefaultZone(), summaries, ReminderSorterFactory())
        }
        exportController.exportToCache(task)
    }
}

/**
 * A Compose app bar (the title, then the actions) for a View-based screen: the statistics tab puts
 * it above its charts with MultiContentLambda kind 11 as its actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun appBarView(context: Context, title: Int, actions: Function3<RowScope, Composer, Int, Any?>): ComposeView =
    ComposeView(context).apply {
        setContent {
            AppTheme {
                TopAppBar(title = { Text(stringResource(title)) }, actions = { actions.invoke(this, currentComposer, 0) })
            }
        }
    }

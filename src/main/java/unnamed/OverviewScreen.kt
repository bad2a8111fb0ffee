package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.platform.testTag
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import android.text.format.DateFormat
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.torterix.medtimer.R
import com.torterix.medtimer.feature.ui.overview.OverviewFragment
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The overview screen's content (CoroutineSupplier kind 24 hands it the OverviewFragment's parts):
 * the app bar with the overview's actions, the first commit's day pager (OverviewDayContent: the day's
 * events as ReminderListItemContent rows, a drag switches the day, the log-dose button), the action
 * menu of the card whose icon was tapped (or double tapped: OverviewMenuKt's overlay with its
 * ActionQueue's actions; a chosen action runs in the actions session, SuspendBlock kind 6), and the
 * manual-dose entry (shown while showManualDose is true). While shown, the overview follows the
 * database (Emitter.follow). A tap on an event opens its edit dialog once it is processed, else its
 * medicine (ActionHandler mode 16); a day chosen by a drag or the day header's date picker is shown
 * through ActionHandler mode 17. With a tag filter chosen only the events of those tags show.
 */
object OverviewScreen {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun content(
        fragment: OverviewFragment, viewModel: Emitter, controller: ReminderNotificationController,
        appBarActions: Function3<RowScope, Composer, Int, Any?>?, showManualDose: MutableState<Boolean>,
        manualDose: Function2<Composer, Int, Any?>?, composer: Composer, dayRequests: Flow<*>? = null,
        tagFilter: SettingsViewModel? = null,
    ) {
        composeIn(composer) {
            // The open overview follows the database: alarms, the notification's actions, "Clear events".
            LaunchedEffect(viewModel) { viewModel.follow() }
            // The tag filter of the app bar: only the events of the chosen tags (all without one).
            viewModel.tagFilter = tagFilter
            // (Read here, so that a change recomposes the screen and with it the day's content.)
            tagFilter?.state?.tags?.collectAsState()?.value
            tagFilter?.filterNames?.collectAsState()?.value
            // A day asked for (OverviewFragment.onManualDoseResult: the day of a logged dose) is shown.
            LaunchedEffect(dayRequests) { dayRequests?.collect { viewModel.requestDay((it as DayRequest).date) } }
            var open by remember { mutableStateOf<Pair<ItemKey, ReminderActionSet>?>(null) }
            // The day chosen (a drag, the date picker): ActionHandler mode 17.
            val dayChosen = remember(viewModel) { ActionHandler(1, viewModel, Emitter::class.java, "selectDate", "selectDate(Ljava/time/LocalDate;)V", 0, 17.toByte()) }
            // A tapped event: its edit dialog once processed, else its medicine (ActionHandler mode 16).
            val eventTapped = remember(fragment) {
                ActionHandler(1, fragment, OverviewFragment::class.java, "onEventClick", "onEventClick(Lunnamed/IdProvider;)V", 0, 16.toByte())
            }
            val positions = remember { MapRemover { pickDay(controller, viewModel, dayChosen) } }
            val scope = rememberCoroutineScope()
            Column(Modifier.fillMaxSize()) {
                TopAppBar(title = { Text(stringResource(R.string.tab_overview)) }, actions = {
                    // The event filter's sheet (FilterSheetKt.filterSheet).
                    IconButton(onClick = { viewModel.filterSelection.open.value = true }, modifier = Modifier.testTag("overview_filter")) {
                        Icon(Icons.AutoMirrored.Filled.List, stringResource(R.string.filter))
                    }
                    appBarActions?.invoke(this, currentComposer, 0)
                })
                BoxWithConstraints(Modifier.fillMaxSize().testTag("overview_day_content")) {
                    OverviewDayContent(
                        viewModel.manager, LocalDate.MIN, LocalDate.MAX, dayChosen, { showManualDose.value = true },
                        positions, viewModel, { item: Any? -> eventTapped.invoke(ReminderEventItem((item as ItemVariantA).reminder)) },
                        { item: Any? -> open = (item as ItemKey) to ActionQueue(item as ItemVariantA) },
                        { item: Any?, actions: Any? -> open = (item as ItemKey) to (actions as ReminderActionSet) },
                        { pickDay(controller, viewModel, dayChosen) },
                    ).invoke(this, currentComposer, 0)
                }
            }
            val shown = open
            OverviewMenuKt.ActionMenuOverlay(
                shown != null, shown?.second?.actions ?: emptyList<Any>(), shown?.let { positions.anchors[it.first.selectionKey] },
                { c: Composer, _: Int -> CardParts.EventIcon(shown?.first?.state ?: EventState.RAISED, null, {}, null, c, 0) },
                { open = null },
                { action: Any? ->
                    open = null
                    if (shown != null) {
                        @Suppress("UNCHECKED_CAST")
                        scope.launch(block = SuspendBlock(fragment, action, shown.second, null, 6) as suspend CoroutineScope.() -> Unit)
                    }
                },
                currentComposer, 0,
            )
            FilterSheetKt.filterSheet(viewModel.filterSelection, viewModel.filterState, { chosen: Any? -> viewModel.filterState.selected.value = chosen as SelectedFilters }, currentComposer, 0)
            if (showManualDose.value && manualDose != null) {
                Dialog(onDismissRequest = { showManualDose.value = false }) { manualDose.invoke(currentComposer, 0) }
            }
        }
    }

    /** A tap on the day header: a date picker (the shown day to start with); the chosen day is shown (ActionHandler mode 17). */
    private fun pickDay(controller: ReminderNotificationController, viewModel: Emitter, dayChosen: ActionHandler) {
        val manager = controller.fragmentManager ?: return
        val shown = viewModel.manager.date()
        val picker = MaterialDatePicker.Builder.datePicker()
            .setSelection(shown.atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli()).build()
        picker.addOnPositiveButtonClickListener { millis -> dayChosen.invoke(Instant.ofEpochMilli(millis).atZone(ZoneId.of("UTC")).toLocalDate()) }
        picker.show(manager, "overview_date_picker")
    }

    /**
     * Reschedule (the actions session): a time picker (now, to start with); at the chosen time of
     * today, or of tomorrow when it has passed, the batch's reminder is raised again as a snoozed one
     * (its alarm holds the event, and its notification is taken down meanwhile).
     */
    @JvmStatic
    fun reschedule(controller: ReminderNotificationController, batch: ReminderBatch) {
        val manager = controller.fragmentManager ?: return
        val now = LocalTime.now()
        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(if (DateFormat.is24HourFormat(controller.context)) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
            .setHour(now.hour).setMinute(now.minute).setTitleText(R.string.reschedule).build()
        picker.addOnPositiveButtonClickListener {
            var time = LocalDate.now().atTime(picker.hour, picker.minute).atZone(ZoneId.systemDefault()).toInstant()
            if (time.isBefore(Instant.now())) time = time.plus(Duration.ofDays(1))
            batch.time = time
            controller.doseReminderService.snooze(batch, Duration.between(Instant.now(), time).seconds)
        }
        picker.show(manager, "time_picker")
    }
}

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.FragmentManager
import com.torterix.medtimer.feature.ui.overview.OverviewFragment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import android.os.Bundle
import android.text.format.DateFormat
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.torterix.medtimer.R
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The overview screen's content (CoroutineSupplier kind 24 hands it the OverviewFragment's parts):
 * the app bar with the overview's actions, the shown day's reminder events as cards, the action menu
 * of the event whose icon was tapped (its actions reach the ReminderNotificationController, then the
 * day reloads), and the button that opens the manual-dose entry (shown while showManualDose is true).
 * A horizontal drag of the day's list further than a quarter of its height shows the day before
 * (drag to the right) or after (OverviewDayContent's drag handler; that pager is out of the build). A
 * tap on an event opens its edit dialog once it is processed, else its medicine (ActionHandler mode 16).
 * With a tag filter chosen (the activity's SettingsViewModel) only the events of those tags show.
 */
object OverviewScreen {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun content(
        viewModel: Emitter, controller: ReminderNotificationController, settings: PrefsHolder?,
        appBarActions: Function3<RowScope, Composer, Int, Any?>?, showManualDose: MutableState<Boolean>,
        manualDose: Function2<Composer, Int, Any?>?, composer: Composer, dayRequests: Flow<*>? = null,
        tagFilter: SettingsViewModel? = null,
    ) {
        composeIn(composer) {
            val state by viewModel.state.backing.collectAsState()
            // The tag filter of the app bar: only the events of the chosen tags (all without one).
            val chosenTags = tagFilter?.state?.tags?.collectAsState()?.value
            val chosenNames = tagFilter?.filterNames?.collectAsState()?.value
            val events = remember(state.events, chosenTags, chosenNames) { state.events.filter { tagFilter == null || tagFilter.showsEvent(it) } }
            // A day asked for (OverviewFragment.onManualDoseResult: the day of a logged dose) is shown.
            LaunchedEffect(dayRequests) { dayRequests?.collect { viewModel.selectDate((it as DayRequest).date) } }
            var open by remember { mutableStateOf<ReminderEvent?>(null) }
            val view = LocalView.current
            val anchors = remember { mutableStateMapOf<Int, LayoutCoordinates>() }
            Column(Modifier.fillMaxSize()) {
                TopAppBar(title = { Text(stringResource(R.string.tab_overview)) }, actions = { appBarActions?.invoke(this, currentComposer, 0) })
                val day = state.date ?: LocalDate.now()
                Text(day.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)), Modifier.padding(horizontal = 16.dp).testTag("overview_day_label"))
                BoxWithConstraints(Modifier.fillMaxSize()) {
                    val threshold = with(LocalDensity.current) { maxHeight.toPx() } / 4
                    val drag = Modifier.pointerInput(threshold) {
                        var total = 0f
                        detectHorizontalDragGestures(onDragStart = { total = 0f }) { _, amount ->
                            // One day per drag: the total is spent once it passes the threshold.
                            total += amount
                            if (total > threshold || total < -threshold) {
                                val shown = viewModel.state.value.date ?: LocalDate.now()
                                // The day chosen (ActionHandler mode 17).
                                ActionHandler(1, viewModel, Emitter::class.java, "selectDate", "selectDate(Ljava/time/LocalDate;)V", 0, 17.toByte())
                                    .invoke(if (total > 0) shown.minusDays(1) else shown.plusDays(1))
                                total = Float.NaN
                            }
                        }
                    }
                    LazyColumn(Modifier.fillMaxSize().then(drag).testTag("overview_day_content"), contentPadding = PaddingValues(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        itemsIndexed(events, key = { _, e -> e.reminderEventId }) { index, event ->
                            val actions = remember(event) { EventActions(actionsOf(event, settings)) }
                            Box(Modifier.testTag("overview_event_$index")) {
                                OverviewEventCardKt.OverviewEventCard(
                                    contentOf(event), stateOf(event), null, PriorityColor(Color(event.color).value.toLong(), event.useColor),
                                    event.status == DoseStatus.RAISED, true, actions, {
                                        // A tapped event: its edit dialog once processed, else its medicine (ActionHandler mode 16).
                                        ActionHandler(1, FragmentManager.findFragment<OverviewFragment>(view), OverviewFragment::class.java, "onEventClick",
                                            "onEventClick(Lunnamed/IdProvider;)V", 0, 16.toByte()).invoke(ReminderEventItem(event))
                                    }, {}, {},
                                    { open = event }, Modifier, { c: LayoutCoordinates -> anchors[event.reminderEventId] = c }, currentComposer, 0,
                                )
                            }
                        }
                    }
                    ExtendedFloatingActionButton(
                        onClick = { showManualDose.value = true },
                        modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp).testTag("overview_log_manual_dose"),
                    ) { Text(stringResource(R.string.log_manual_dose)) }
                }
            }
            val event = open
            OverviewMenuKt.ActionMenuOverlay(
                event != null, if (event != null) actionsOf(event, settings) else emptyList<Any>(), event?.let { anchors[it.reminderEventId] },
                { c: Composer, _: Int -> CardParts.EventIcon(if (event != null) stateOf(event) else EventState.RAISED, null, {}, null, c, 0) },
                { open = null },
                { action: Any? ->
                    open = null
                    if (event != null) act(controller, viewModel, event, action as ReminderAction)
                },
                currentComposer, 0,
            )
            if (showManualDose.value && manualDose != null) {
                Dialog(onDismissRequest = { showManualDose.value = false }) { manualDose.invoke(currentComposer, 0) }
            }
        }
    }

    /**
     * An action on an event: the event waits in the controller for the action (CoroutineStateMachine
     * kind 5: ReminderNotificationController.handleAction, then the next reminders are scheduled), then
     * the day reloads.
     */
    private fun act(controller: ReminderNotificationController, viewModel: Emitter, event: ReminderEvent, action: ReminderAction) {
        if (action == ReminderAction.RESCHEDULE) return reschedule(controller, event)
        controller.pendingItems.add(event)
        controller.scope.launch {
            @Suppress("UNCHECKED_CAST")
            (CoroutineStateMachine(controller, action, null, 5) as suspend (Any?) -> Any?).invoke(null)
            viewModel.load()
        }
    }

    /**
     * Reschedule: a time picker (now, to start with); at the chosen time of today, or of tomorrow
     * when it has passed, the event's reminder is raised again as a snoozed one (its alarm holds the
     * event, and its notification is taken down meanwhile).
     */
    private fun reschedule(controller: ReminderNotificationController, event: ReminderEvent) {
        val manager = controller.fragmentManager ?: return
        val now = LocalTime.now()
        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(if (DateFormat.is24HourFormat(controller.context)) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
            .setHour(now.hour).setMinute(now.minute).setTitleText(R.string.reschedule).build()
        picker.addOnPositiveButtonClickListener {
            var time = LocalDate.now().atTime(picker.hour, picker.minute).atZone(ZoneId.systemDefault()).toInstant()
            if (time.isBefore(Instant.now())) time = time.plus(Duration.ofDays(1))
            val batch = ReminderBatch(time, listOf(event.reminderId), listOf(event.reminderEventId), event.notificationId)
            controller.doseReminderService.snooze(batch, Duration.between(Instant.now(), time).seconds)
        }
        picker.show(manager, "time_picker")
    }

    /** The card's model of an event. */
    private fun contentOf(event: ReminderEvent) = OverviewEventContent(
        event.reminderType, event.remindedTimestamp, event.medicineName, event.amount,
        if (event.status == DoseStatus.TAKEN || event.status == DoseStatus.SKIPPED) event.processedTimestamp else null,
        null, null, null, false, 0,
    )

    private fun stateOf(event: ReminderEvent) = when (event.status) {
        DoseStatus.TAKEN, DoseStatus.ACKNOWLEDGED -> EventState.TAKEN
        DoseStatus.SKIPPED -> EventState.SKIPPED
        else -> EventState.RAISED
    }

    /**
     * The actions offered on an event: ActionQueue's rule for an event (its mode 0; ActionQueue is out
     * until its item types are written): stock / expiration / refill reminders are acknowledged while
     * raised, else deleted; others: taken unless taken, skipped unless skipped or skipping is off or
     * the medicine can't be skipped, reschedule while raised, else re-raise (not for a dose without a
     * reminder) and delete.
     */
    private fun actionsOf(event: ReminderEvent, settings: PrefsHolder?): List<ReminderAction> {
        val actions = ArrayList<ReminderAction>()
        if (event.reminderType in listOf(ReminderType.OUT_OF_STOCK, ReminderType.EXPIRATION_DATE, ReminderType.REFILL)) {
            actions += if (event.status == DoseStatus.RAISED) ReminderAction.ACKNOWLEDGED else ReminderAction.DELETE
            return actions
        }
        if (event.status != DoseStatus.TAKEN) actions += ReminderAction.TAKEN
        val skippingDisabled = settings?.state?.value?.skippingDisabled ?: false
        if (event.status != DoseStatus.SKIPPED && !skippingDisabled && !event.cannotBeSkipped) actions += ReminderAction.SKIPPED
        if (event.status == DoseStatus.RAISED) {
            actions += ReminderAction.RESCHEDULE
        } else {
            actions += ReminderAction.RERAISE
            actions += ReminderAction.DELETE
        }
        // A dose without a reminder (reminder id -1: logged by hand) is never raised again.
        if (event.reminderId == -1) actions -= ReminderAction.RERAISE
        return actions
    }

    private class EventActions(private val actions: List<ReminderAction>) : ReminderActionSet {
        override fun getActions(): List<*> = actions
    }
}

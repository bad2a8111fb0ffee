package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZoneId

/**
 * The overview's view model: the reminder events of the shown day (deleted ones left out), loaded
 * from the database into [state]. While the overview is shown ([follow]) every change of the
 * reminder events loads the shown day again; the fragment also reloads on every resume and switches
 * to today when the date changed since it was last shown. As the day list's [EventSink] it hands out
 * the day's items (ReminderListItemContent mode 1), each with its session (the settings).
 */
class Emitter(private val events: ReminderEventDao, @JvmField val settings: PrefsHolder) : ViewModel(), EventSink {
    /** Whether the shown day's events have been loaded into [state]. */
    @JvmField
    var loaded = false

    /** The date the overview was last reset to (set by the fragment). */
    @JvmField
    var lastDate: LocalDate? = null

    @JvmField
    val state = ReadonlyState(MutableStateFlow(OverviewState.EMPTY))

    /** Whether the overview is being edited; choosing a day ends it (ActionHandler mode 17). */
    @JvmField
    var editing = false

    /**
     * The overview's day state (ReminderManager's state-holder form): the shown date that the day
     * pager reads; its shown range is reset when a day is chosen (ActionHandler mode 17).
     */
    @JvmField
    val manager = ReminderManager()

    /** The tag filter of the app bar (the activity's SettingsViewModel). */
    @JvmField
    var tagFilter: SettingsViewModel? = null

    /** The event filter (its sheet, FilterSheetKt.filterSheet): the states listed, and whether the sheet is open. */
    @JvmField
    val filterState = FilterState()

    @JvmField
    val filterSelection = SelectionModel()

    private var shown by mutableStateOf(OverviewState.EMPTY)

    override val listState = ReminderListState(mutableStateOf(true))

    override var requestedDay by mutableStateOf<LocalDate?>(null)

    private var day: LocalDate = LocalDate.now()

    /** Loads the shown day again, so events changed elsewhere (notifications) show. */
    fun load() {
        loadDay(day)
    }

    /** Shows the day chosen on the overview (ActionHandler mode 17; the day's drag). */
    fun selectDate(date: LocalDate) {
        loadDay(date)
    }

    /** Shows a day asked for (the day of a logged dose): the list scrolls to it once shown. */
    fun requestDay(date: LocalDate) {
        requestedDay = date
        selectDate(date)
    }

    /** Shows [date]: its events replace the state once loaded. */
    fun loadDay(date: LocalDate) {
        day = date
        @Suppress("UNCHECKED_CAST")
        (manager.context as MutableState<LocalDate>).value = date
        viewModelScope.launch {
            val zone = ZoneId.systemDefault()
            val start = date.atStartOfDay(zone).toEpochSecond()
            val end = date.plusDays(1).atStartOfDay(zone).toInstant()
            // The query returns the events after a time; those of later days are dropped here.
            @Suppress("UNCHECKED_CAST")
            val found = events.queryReminderEvents(start - 1, ReminderEvent.nonDeletedStatuses) as List<ReminderEvent>
            // A newer request for another day wins.
            if (day == date) {
                state.backing.value = OverviewState(date, found.filter { it.remindedTimestamp.isBefore(end) })
                shown = state.backing.value
                loaded = true
            }
        }
    }

    /** While the overview is shown: each change of the reminder events (alarm, notification, clear events) reloads the day. */
    suspend fun follow() {
        events.dispatcher.invalidationTracker.createFlow("ReminderEvent", emitInitialState = false).collect { load() }
    }

    /** The date's events (those of the chosen tags and states) as the list's items; the first carries the day's header. */
    override fun itemsOf(date: LocalDate): List<ItemKey> {
        val state = shown
        if (state.date != date) return emptyList()
        val filter = tagFilter
        val states = filterState.selected.value
        return state.events.filter { filter == null || filter.showsEvent(it) }
            .filter { states.shows(ItemVariantA(it, this, null).state) }
            .mapIndexed { index, event -> ItemVariantA(event, this, if (index == 0) date.toEpochDay().toInt() else null) }
    }
}

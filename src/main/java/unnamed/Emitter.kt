package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZoneId

/**
 * The overview's view model: the reminder events of the shown day (deleted ones left out), loaded
 * from the database into [state]. The fragment reloads on every resume and switches to today when
 * the date changed since it was last shown.
 */
class Emitter(private val events: ReminderRepository2) : ViewModel() {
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

    /** The overview's state holder (ReminderManager's no-argument form): its shown range is reset when a day is chosen. */
    @JvmField
    val manager = ReminderManager()

    private var day: LocalDate = LocalDate.now()

    /** Loads the shown day again, so events changed elsewhere (notifications) show. */
    fun load() {
        loadDay(day)
    }

    /** Shows the day chosen on the overview (ActionHandler mode 17; the day's drag). */
    fun selectDate(date: LocalDate) {
        loadDay(date)
    }

    /** Shows [date]: its events replace the state once loaded. */
    fun loadDay(date: LocalDate) {
        day = date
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
                loaded = true
            }
        }
    }
}

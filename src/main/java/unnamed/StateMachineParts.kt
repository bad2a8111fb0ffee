package unnamed

import android.view.View
import android.widget.ListView
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/*
 * Classes that the app kinds of CoroutineStateMachine name and the first commit does not hold.
 */

/**
 * The backup's background step (CoroutineStateMachine kind 6 runs it on the manager's background
 * context); [kind] 1: the backup of the data ticked in the backup dialog's list ([view]).
 */
class Callback(val manager: BackupManager, val view: View, completion: Continuation<*>?, val kind: Byte) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val list = view as ListView
        manager.exportBackup(BooleanArray(list.count) { list.isItemChecked(it) })
    }
}

/** The first day that a calendar page (a month with the days of its first and last weeks) shows. */
fun YearMonth.firstDay(): LocalDate = atDay(1).with(TemporalAdjusters.previousOrSame(firstDayOfWeek()))

/** The last day that a calendar page shows. */
fun YearMonth.lastDay(): LocalDate = atEndOfMonth().with(TemporalAdjusters.nextOrSame(firstDayOfWeek().minus(1)))

private fun firstDayOfWeek(): DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

/** The calendar's events of some days (CalendarEventsViewModel.repository). */
class CalendarPageEvents(private val events: Flow<List<ReminderEvent>>) {
    /** The events reminded from [firstDay] to [lastDay] (system zone). */
    fun getEvents(firstDay: LocalDate, lastDay: LocalDate): Flow<List<ReminderEvent>> = events.map { list ->
        list.filter { it.remindedTimestamp.atZone(java.time.ZoneId.systemDefault()).toLocalDate() in firstDay..lastDay }
    }
}

/**
 * A calendar page's events as CalendarDayEvents by day ([kind] 1, CoroutineStateMachine kind 13): with
 * the view model's future doses, mapped by EventListCollector kind 0.
 */
class EventFlowMapper(events: Flow<List<ReminderEvent>>, viewModel: CalendarEventsViewModel, val kind: Byte) :
    Flow<Any?> by flow({
        @Suppress("UNCHECKED_CAST")
        combine(events, viewModel.futureDoses) { e, f -> entriesByDay(e, f) }
            .collect(EventListCollector(this as FlowCollector<Any?>, viewModel, 0))
    })

/**
 * The worker that CoroutineStateMachine kind 26 runs a task for; nothing in the app creates one (see
 * README, "Reminder scheduling").
 */
class ReminderStartDateTimeWorker

package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * The analysis tab's view model: the day count shown ("analysis_days", kept in the settings by
 * ActionHandler mode 21), the view opened last (mode 20), the
 * per-day charts (TakenHistoryCollector) and the medicine levels (DashboardStatsLoader) over the
 * events and medicines of the database.
 */
class StatisticsViewModel(
    @JvmField val repository: StatisticsRepository,
    @JvmField val source: StatisticsSource,
    @JvmField val preferences: SharedPreferences
) : ViewModel() {
    @JvmField
    val days = MutableStateFlow(preferences.getInt("analysis_days", 7))

    /** The screen's state (NotificationActions' statistics form): the view opened last ("active_statistics_fragment"). */
    @JvmField
    val state = NotificationActions(DoseState.entries.getOrElse(preferences.getInt("active_statistics_fragment", 0)) { DoseState.CHARTS }, days.value)

    /** The settings that the screen's choices are stored in (ActionHandler modes 20 / 21). */
    @JvmField
    val settings = ReminderState(null, preferences = preferences)

    /** Taken per day and medicine, taken / skipped in the period and in total. */
    @Suppress("UNCHECKED_CAST")
    val charts: Flow<ChartsState> = combine(
        repository.events(), days, repository.medicines(),
        TakenHistoryCollector(repository, source, null) as suspend (List<ReminderEvent>, Int, List<Medicine>) -> ChartsState
    )

    /** The level curves; computed again each minute, as now moves on. */
    @Suppress("UNCHECKED_CAST")
    val levels: Flow<StatisticsResult> = combine(
        repository.events(), days, repository.medicines(), flow { while (true) { emit(Unit); delay(60_000L) } },
        DashboardStatsLoader(source, null) as suspend (List<ReminderEvent>, Int, List<Medicine>, Unit) -> StatisticsResult
    )
}

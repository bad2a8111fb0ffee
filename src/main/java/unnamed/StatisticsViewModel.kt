package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * The analysis tab's view model: the day count shown ("analysis_days", kept in the settings), the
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

    /** Shows the last [count] days (stored when it changed). */
    fun setDays(count: Int) {
        if (count != days.value) {
            preferences.edit().putInt("analysis_days", count).apply()
            days.value = count
        }
    }
}

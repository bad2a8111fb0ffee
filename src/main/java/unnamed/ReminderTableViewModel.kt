package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torterix.medtimer.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The reminder table: a row per reminder event (reminded time, medicine, dosage, status, taken
 * time), the latest first, and the rows that the filter text matches.
 */
class ReminderTableViewModel(
    @JvmField val repository: StatisticsRepository,
    @JvmField val timeFormatter: TimeFormatter,
    @JvmField val context: Context
) : ViewModel() {
    /** The filter text (set by ActionHandler mode 22). */
    @JvmField
    val filter = QueryState()

    val rows: Flow<ImmutableList<EventRow>> = repository.events().map { events ->
        events.sortedByDescending { it.remindedTimestamp }.map { row(it) }.toImmutableList()
    }

    /** The rows with a cell that contains the filter text (any case); all rows for a blank filter. */
    val filteredRows: Flow<List<EventRow>> = combine(rows, filter.text) { rows, query ->
        ReminderRowFilterInputs(rows, query.trim().lowercase())
    }.distinctUntilChanged().map { inputs ->
        @Suppress("UNCHECKED_CAST")
        val rows = inputs.rows as List<EventRow>
        if (inputs.normalizedQuery.isEmpty()) rows
        else rows.filter { row -> row.any { it.lowercase().contains(inputs.normalizedQuery) } }
    }

    private fun row(event: ReminderEvent): EventRow {
        val status = when (event.status) {
            DoseStatus.TAKEN -> context.getString(R.string.taken)
            DoseStatus.SKIPPED -> context.getString(R.string.skipped)
            DoseStatus.ACKNOWLEDGED -> context.getString(R.string.acknowledged)
            else -> context.getString(R.string.raised)
        }
        val processed = event.processedTimestamp.epochSecond
        val taken = if (processed != 0L && (event.status == DoseStatus.TAKEN || event.status == DoseStatus.ACKNOWLEDGED))
            timeFormatter.formatDateTime(processed) else ""
        return EventRow(event.reminderEventId,
            listOf(timeFormatter.formatDateTime(event.remindedTimestamp.epochSecond), event.medicineName, event.amount, status, taken))
    }
}

/** A row of the reminder table: its cells, and the reminder event it shows (a tap edits it). */
data class EventRow(@JvmField val eventId: Int, @JvmField val cells: List<String>) : List<String> by cells

/** A query's text: update(field, text) sets it (the analysis table's filter, ActionHandler mode 22). */
class QueryState {
    @JvmField
    val text = MutableStateFlow("")

    fun update(field: Any?, value: String) {
        text.value = value
    }
}

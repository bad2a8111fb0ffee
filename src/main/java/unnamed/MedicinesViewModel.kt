package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.text.format.DateUtils
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import com.torterix.medtimer.R
import com.torterix.medtimer.database.MedicineRoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZoneId

/**
 * The medicine list's view model (the `ReminderEventDao` of ReminderSummaryBuilder and
 * MedicinesFragmentLambda, another class than the reminder-event DAO of that name): the medicines of
 * the database as list items (ReminderSummaryBuilder mode 0: reminder summaries, stock, last refill,
 * icon, tags), filtered by the activity's tag filter (mode 1), and the creation of a new medicine.
 * MedicinesFragmentLambda kind 1 creates it (the fragment's creation callback, over UpdateState's
 * providers), with the fragment's tag filter as its assisted argument.
 */
class MedicinesViewModel(
    @JvmField val database: MedicineRoomDatabase,
    tagFilterModel: SettingsViewModel,
    iconRenderer: IconRenderer,
    @JvmField val reminderContext: ReminderContext,
    @JvmField val medicineFilter: MedicineFilter,
    @JvmField val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    @JvmField val iconCache = IconCache(iconRenderer)

    /** The day that the last refills are told relative to. */
    @JvmField val today = MutableStateFlow(LocalDate.now())

    /** The names of the tags the list is filtered by (empty: all medicines). */
    @JvmField val tagFilter: StateFlow<Set<Any?>?> = tagFilterModel.filterNames

    /** The list items, in the medicines' list order; null until the first load. */
    @JvmField val medicines: StateFlow<List<StateHolder3>?>

    /** The list as it shows: the medicines in their order, moved while one is dragged (ListLambda). */
    @JvmField val shown = mutableStateOf<List<StateHolder3>>(emptyList())

    private var dragging = false

    init {
        @Suppress("UNCHECKED_CAST")
        val summaries = ReminderSummaryBuilder(this, null, 0) as suspend (List<FullMedicine>, Map<Int, LocalDate>) -> List<StateHolder3>
        @Suppress("UNCHECKED_CAST")
        val filter = ReminderSummaryBuilder(this, null, 1) as suspend (List<StateHolder3>, Set<Any?>?) -> List<StateHolder3>
        medicines = combine(combine(MedicineRepository(database).getFlow(), lastRefills(), summaries), tagFilter, filter)
            .flowOn(dispatcher).stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    init {
        viewModelScope.launch { medicines.collect { if (it != null && !dragging) shown.value = it } }
    }

    /** The dragged medicine (at from) is moved to to in the shown list (the reorderable list's move). */
    fun move(from: Int, to: Int) {
        dragging = true
        shown.value = shown.value.toMutableList().apply { add(to, removeAt(from)) }
    }

    /** The dragged medicine is dropped: the shown order is the medicines' list order (sortOrder 1, 2, ...). */
    fun saveOrder() {
        val ids = shown.value.map { it.medicineId }
        viewModelScope.launch(dispatcher) {
            performSuspending(database, false, true) { connection ->
                val statement = connection.prepare("UPDATE Medicine SET sortOrder = ? WHERE medicineId = ?")
                try {
                    ids.forEachIndexed { index, id ->
                        statement.bindDouble(1, index + 1.0)
                        statement.bindLong(2, id.toLong())
                        statement.step()
                        statement.reset()
                    }
                } finally {
                    statement.close()
                }
            }
            dragging = false
        }
    }

    /** Each medicine's latest refill day (from its refill events). */
    private fun lastRefills(): Flow<Map<Int, LocalDate>> =
        createFlow(database, false, arrayOf("ReminderEvent", "Reminder")) { connection ->
            val statement = connection.prepare(
                "SELECT Reminder.medicineRelId, MAX(ReminderEvent.remindedTimestamp) FROM ReminderEvent " +
                    "INNER JOIN Reminder ON ReminderEvent.reminderId = Reminder.reminderId " +
                    "WHERE ReminderEvent.reminderType = ? GROUP BY Reminder.medicineRelId"
            )
            try {
                statement.bindText(1, ReminderType.REFILL.name)
                val days = HashMap<Int, LocalDate>()
                while (statement.step()) {
                    days[statement.getLong(0).toInt()] =
                        java.time.Instant.ofEpochSecond(statement.getLong(1)).atZone(ZoneId.systemDefault()).toLocalDate()
                }
                days
            } finally {
                statement.close()
            }
        }

    /**
     * Creates a medicine with this name (the database's defaults otherwise), last in the list, and
     * hands its id to onCreated (MedicinesFragmentLambda's launch kind: the fragment opens it).
     */
    fun createMedicine(name: String, onCreated: (Int) -> Unit) {
        viewModelScope.launch(dispatcher, CoroutineStart.DEFAULT) {
            onCreated(insertMedicine(database, name))
        }
    }

    companion object {
        /** The stock has reached the threshold of one of the medicine's active out-of-stock reminders. */
        @JvmStatic
        fun isStockLow(medicine: FullMedicine): Boolean = medicine.reminders.any {
            it.active && it.type == ReminderType.OUT_OF_STOCK && medicine.medicine.amount <= it.outOfStockThreshold
        }

        /** Inserts a new medicine named name after the others; its id. */
        @JvmStatic
        suspend fun insertMedicine(database: MedicineRoomDatabase, name: String): Int =
            performSuspending(database, false, true) { connection ->
                val statement = connection.prepare("SELECT MAX(sortOrder) FROM Medicine")
                val last = try {
                    if (statement.step() && !statement.isNull(0)) statement.getDouble(0) else 0.0
                } finally {
                    statement.close()
                }
                val medicine = Medicine(name, 0, 0xFFFF0000.toInt(), false, 3, 0, 0.0, listOf<Double>(), "", last + 1.0, "",
                    false, 0L, 0L, false, 0.0, 0.0)
                database.medicineDao().insertAdapter.insertAndReturnId(connection, medicine).toInt()
            }

        /** Launches setAllRemindersActive in scope (ScopeLauncher.activateAll / deactivateAll). */
        @JvmStatic
        fun launchSetAllActive(scope: kotlinx.coroutines.CoroutineScope, dispatcher: kotlinx.coroutines.CoroutineDispatcher?,
                               database: MedicineRoomDatabase, active: Boolean): kotlinx.coroutines.Job =
            scope.launch(dispatcher ?: Dispatchers.IO) { setAllRemindersActive(database, active) }

        /** Sets every reminder of every medicine active or inactive (the list menu's activate / deactivate all). */
        @JvmStatic
        suspend fun setAllRemindersActive(database: MedicineRoomDatabase, active: Boolean) {
            performSuspending(database, false, true) { connection ->
                val statement = connection.prepare("UPDATE Reminder SET active = ?")
                try {
                    statement.bindLong(1, if (active) 1L else 0L)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
    }
}

/** One row of the medicine list (ReminderSummaryBuilder mode 0). */
data class StateHolder3(
    @JvmField val medicineId: Int,
    @JvmField val name: String?,
    /** The summary lines of the active reminders: times, linked chains, intervals, stock and expiration reminders. */
    @JvmField val reminderTimes: List<Any?>,
    @JvmField val stockState: StockState,
    @JvmField val bitmap: Bitmap?,
    @JvmField val colorTint: Int?,
    /** The names of the medicine's tags. */
    @JvmField val tags: List<Any?>,
    /** The medicine has reminders and none of them is active. */
    @JvmField val inactive: Boolean,
)

/** What the list's texts need: the context and the time formatter. */
class ReminderContext(@JvmField val context: Context, @JvmField val clock: TimeFormatter) {
    /** The last refill, relative to the reference day ("Last refill: 3 days ago"); "" without one. */
    fun describeDates(lastRefill: LocalDate?, reference: LocalDate): String {
        if (lastRefill == null) return ""
        val zone = ZoneId.systemDefault()
        val relative = DateUtils.getRelativeTimeSpanString(
            lastRefill.atStartOfDay(zone).toInstant().toEpochMilli(),
            reference.atStartOfDay(zone).toInstant().toEpochMilli(), DateUtils.DAY_IN_MILLIS
        )
        return context.getString(R.string.last_refill, relative)
    }
}

/**
 * The medicines' icon bitmaps by icon id, drawn by IconRenderer (untinted: the list tints them with
 * the medicine's colour).
 */
class IconCache(@JvmField val iconRenderer: IconRenderer) {
    fun getBitmap(iconId: Int): Bitmap? = iconRenderer.renderUntinted(iconId)
}

/** The tag filter of the list (ReminderSummaryBuilder mode 1): with tags chosen, the medicines that carry one of them. */
class MedicineFilter {
    fun filter(items: List<StateHolder3>, tags: Set<Any?>): List<StateHolder3> =
        if (tags.isEmpty()) items else items.filter { item -> item.tags.any { it in tags } }
}


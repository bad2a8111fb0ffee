package unnamed

import android.content.Context
import com.torterix.medtimer.R
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import java.time.Clock
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import androidx.lifecycle.ViewModel
import unnamed.TagRepository
import unnamed.FullMedicine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A reminder's text in the edit screen's rows (SuspendTask2 kind 2): an interval's "Every 6 hours,
 * continuous from ..." / "..., daily from 08:00 to 22:00", an out-of-stock reminder's choice and
 * threshold ("Once below 5 pills"), else its kind, as the medicine list's summaries
 * (ReminderSummaryBuilder) tell them.
 */
class ReminderDescriber(private val context: Context) {
    fun describe(reminder: Reminder, medicine: FullMedicine): String = when {
        reminder.isInterval() -> context.getString(R.string.every_interval, DurationValue(reminder.time.minutes, 525600, 1.toByte()).format(context)) + ", " +
            if (reminder.windowedInterval) {
                context.getString(R.string.daily_from_to, TimeFormatter.formatTimeOfDay(reminder.intervalStartTimeOfDay.toSecondOfDay() / 60),
                    TimeFormatter.formatTimeOfDay(reminder.intervalEndTimeOfDay.toSecondOfDay() / 60))
            } else {
                context.getString(R.string.continuous_from, TimeFormatter.format(context, reminder.intervalStart))
            }
        reminder.getType() == ReminderType.OUT_OF_STOCK -> context.resources.getStringArray(R.array.stock_reminder)[reminder.outOfStockReminderType.ordinal] +
            " " + StockFormatter.formatAmount(reminder.outOfStockThreshold, StockFormatter.unitOf(medicine))
        else -> context.getString(ReminderTypeLabels.titleRes(reminder.getType()))
    }
}

/** The work that launchUpdate runs before its callback (the edit screen menu's duplicate / delete). */
private typealias ListenerKey = suspend () -> Any?

/** The callback that launchUpdate runs after its work. */
private typealias ContentFunction = () -> Unit

/**
 * View model of the edit medicine screen (EditMedicineFragment, argument medicineId): the form
 * ([form]: name, notes, the reminders as rows) and the edits, each written to the medicine's or
 * the reminder's row in the app's scope. A changed reminder reaches the scheduler through the
 * database (ReminderSchedulerService follows the medicines and their reminders).
 */
class DoseRefresher(
    savedStateHandle: SavedStateHandle,
    private val repository: EventSource,
    private val dispatcher: ReminderRepository,
    private val intervalCalculator: TagRepository,
    private val tagSource: TagRepository,
    private val reminderSource: EventScheduler,
    private val settingsSource: Clock,
    val context: Context,
    private val scope: CoroutineScope
) : ViewModel() {
    /**
     * Construction fails with IllegalArgumentException when medicineId is absent from the saved
     * state.
     */
    val medicineId: Int = requireNotNull(savedStateHandle["medicineId"])
    /**
     * Loaded once, so later changes to this medicine are not picked up here.
     */
    private val medicine: Deferred<FullMedicine?> = scope.async(Dispatchers.IO) { repository.getMedicine(medicineId) }

    @JvmField
    val form = MedicineForm()

    /** The rows' reminder texts: the reminder's kind. */
    @JvmField
    val reminderDescriber = ReminderDescriber(context)

    /** The rows' order. */
    @JvmField
    val reminderSorter = ReminderSorterFactory()

    /** The rows' times, in the settings' form. */
    @JvmField
    val timeFormatter = ((context.applicationContext as GeneratedComponentOwner).generatedComponent() as ApplicationComponent)
        .timeFormatterProvider.get() as TimeFormatter

    /** The medicine reads and writes of DuplicateNameLambda's state machine. */
    @JvmField
    val medicines = MedicineWrites(repository)

    /** The reminder reads and writes of DuplicateNameLambda's state machine. */
    @JvmField
    val reminders = ReminderWrites(dispatcher)

    init {
        viewModelScope.launch { showMedicine() }
    }

    suspend fun processReminders(id: Int, slot: Int) {
        // An unknown id does nothing.
        val details: FullMedicine = repository.getMedicine(id) ?: return
        val reminders: List<Tag> = details.tags
        for (collector in reminders) {
            // Every tag of the medicine is set on the medicine slot as well.
            intervalCalculator.setRange(slot, collector.id)
        }
    }

    /** Runs an edit of the screen (ActionHandler's QueryTask / IndexTask) in the view model's scope, at once on the main thread. */
    fun runTask(options: TaskOptions, task: suspend () -> Unit) {
        viewModelScope.launch { task() }
    }

    fun launchUpdate(content: ContentFunction, listenerKey: ListenerKey) {
        scope.launch { listenerKey(); content.invoke() }
    }

    /**
     * Fills the form from the medicine as loaded and after every change of it (SuspendTask2 kind 2:
     * name, notes, stock, the dose units and the reminder rows).
     */
    private suspend fun showMedicine() {
        val loaded = medicine.await() ?: return
        form.iconState.value = loaded.medicine.iconId
        val show = SuspendTask2(this, 2)
        repository.medicinesFlow().collect { medicines ->
            show(medicines.firstOrNull { it.medicine.medicineId == medicineId } ?: return@collect)
        }
    }

    fun editName(name: String) {
        form.nameState.value = name
        updateMedicine { it.medicineName = name }
    }

    fun editNotes(notes: String) {
        form.notesState.value = notes
        updateMedicine { it.notes = notes }
    }

    /** The screen's reminder deletes, one after the other (SuspendTask kind 3 launches each). */
    private val deleter = ReminderDeleter { reminderId ->
        writes.withLock {
            val reminder = dispatcher.getReminder(reminderId) ?: return@withLock
            performSuspending(repository.database, false, true) { connection: SQLiteConnection -> ReminderChangeAdapter(0.toByte()).handle(connection, reminder) }
        }
    }

    fun deleteReminder(reminderId: Int) {
        deleter.ids.add(reminderId)
        @Suppress("UNCHECKED_CAST")
        scope.launch(Dispatchers.IO, block = SuspendTask(deleter, null, 3) as suspend CoroutineScope.() -> Unit)
    }

    /** The amount is stored trimmed (DuplicateNameLambda kind 1). */
    fun editReminderAmount(reminderId: Int, amount: String) {
        @Suppress("UNCHECKED_CAST")
        val store = DuplicateNameLambda(this, reminderId, amount, null) as suspend () -> Unit
        scope.launch(Dispatchers.IO) { writes.withLock { store() } }
    }

    fun editReminderTime(reminderId: Int, minutes: Int) {
        updateReminders(reminderId) { reminder, connection ->
            val changed = Reminder.copy(reminder, 0, ReminderTime(minutes), null, 0, 0, null, null, null, null, false, null, null, null, 0, null,
                false, false, false, null, null, false, 0.0, null, null, null, ((1 shl 26) - 1) and (1 shl 2).inv())
            write(changed, connection)
        }
    }

    /**
     * A new reminder as [draft] has it: a time-based one at its time of day; an interval (windowed:
     * within its daily window) from now; an out-of-stock reminder at its threshold, raised as its
     * choice says; an expiration reminder its days before the date (in `periodStart` as
     * DateRangeSchedule reads it), raised as its choice says. Every day, its cycle from the draft's day.
     */
    fun createReminder(draft: ScheduleSettingsHolder) {
        val now = Instant.now(settingsSource).epochSecond
        val windowed = draft.type == ReminderType.CONTINUOUS_INTERVAL && draft.windowed
        val interval = draft.type == ReminderType.CONTINUOUS_INTERVAL || draft.type == ReminderType.WINDOWED_INTERVAL
        val stock = draft.type == ReminderType.OUT_OF_STOCK
        val expiration = draft.type == ReminderType.EXPIRATION_DATE
        val time = if (interval) draft.intervalMinutes else minutesOfDay(draft.time) ?: 480
        val reminder = Reminder(
            medicineId, 0, time, now, 1, 0, "", draft.cycleStart.toEpochDay(), draft.amount.trim(),
            listOf(true, true, true, true, true, true, true), draft.active, if (expiration) draft.daysBefore.trim().toLong() else 0L, 0L, 0, 0,
            if (interval) now else 0L, false, false, false, draft.windowStart, draft.windowEnd, windowed || draft.type == ReminderType.WINDOWED_INTERVAL,
            if (stock) draft.threshold.trim().toDouble() else 0.0,
            if (stock) draft.outOfStockType else OutOfStockReminderType.OFF,
            if (expiration) draft.expirationType else ExpirationReminderType.OFF, NotificationImportance.SAME_AS_MEDICINE,
        )
        val dao = repository.database.reminderDao()
        scope.launch(Dispatchers.IO) {
            performSuspending(dao.database, false, true, ReminderWriter(dao, arrayListOf(reminder), 1.toByte()) as (SQLiteConnection) -> Any?)
        }
    }

    private fun write(reminder: Reminder, connection: SQLiteConnection) {
        ReminderChangeAdapter(repository.database.reminderDao(), 1.toByte()).handle(connection, reminder)
    }

    private fun updateReminders(reminderId: Int, change: (Reminder, SQLiteConnection) -> Unit) {
        scope.launch(Dispatchers.IO) {
            writes.withLock {
                val reminder = dispatcher.getReminder(reminderId) ?: return@launch
                performSuspending(repository.database, false, true) { connection: SQLiteConnection -> change(reminder, connection) }
            }
        }
    }

    /** The screen's writes, one after the other (each reads the row that the one before wrote). */
    private val writes = Mutex()

    private fun updateMedicine(change: (Medicine) -> Unit) {
        scope.launch(Dispatchers.IO) {
            writes.withLock {
                val current = repository.getMedicine(medicineId)?.medicine ?: return@launch
                change(current)
                repository.dao.update(current)
            }
        }
    }

    /** The icon chosen in the icon picker (EditMedicineFragment's icon dialog callback). */
    fun editIcon(iconId: Int) {
        form.iconState.value = iconId
        updateMedicine { it.iconId = iconId }
    }

    /** The medicine menu's activate / deactivate all (MedicineMenuAction 9 / 10): every reminder of the medicine. */
    fun setRemindersActive(active: Boolean) {
        scope.launch(Dispatchers.IO) {
            performSuspending(repository.database, false, true) { connection: SQLiteConnection ->
                val statement = connection.prepare("UPDATE Reminder SET active = ? WHERE medicineRelId = ?")
                try {
                    statement.bindLong(1, if (active) 1L else 0L)
                    statement.bindLong(2, medicineId.toLong())
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
    }

    /**
     * The medicine menu's Duplicate (DialogTaskRunner case 8): a copy named "<name> (copy)" with the
     * tags of the medicine, without its reminders (Duplicate including reminders is DuplicateNameLambda).
     */
    suspend fun duplicateWithoutReminders() {
        val found = repository.getMedicine(medicineId) ?: return
        val copy = FullMedicine.copyWith(found, context.getString(R.string.duplicate_name, found.name), 0, false, null, 0, 0.0, 0.0,
            null, false, null, null, 0.0, null, false, 0.0, 0.0, 262140)
        val newId = performSuspending(repository.database, false, true) { connection: SQLiteConnection ->
            repository.dao.insertAdapter.insertAndReturnId(connection, copy)
        }
        processReminders(medicineId, newId.toInt())
    }

    /** The menu's Delete after its question: the medicine with its reminders and its tag links. */
    suspend fun deleteMedicine() {
        val loaded = repository.getMedicine(medicineId) ?: return
        performSuspending(repository.database, false, true) { connection: SQLiteConnection ->
            loaded.reminders.forEach { ReminderChangeAdapter(0.toByte()).handle(connection, it) }
            val tagLinks = connection.prepare("DELETE FROM MedicineToTag WHERE medicineId = ?")
            try {
                tagLinks.bindLong(1, medicineId.toLong())
                tagLinks.step()
            } finally {
                tagLinks.close()
            }
            repository.dao.deleteAdapter.handle(connection, loaded.medicine)
        }
    }

    /** processReminders (the duplicate gets the tags of its source) with the caller's continuation. */
    fun onDuplicated(sourceId: Int, newId: Int, continuation: Continuation<Any?>): Any? =
        suspend { processReminders(sourceId, newId) as Any? }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Medicine reads and writes with an explicit continuation (for DuplicateNameLambda's state machine). */
class MedicineWrites(private val source: EventSource) {
    fun getMedicine(id: Int, continuation: Continuation<Any?>): Any? =
        suspend { source.getMedicine(id) as Any? }.startCoroutineUninterceptedOrReturn(continuation)

    /** Inserts the medicine as a new row; the result is its id. */
    fun insertMedicine(medicine: Medicine, continuation: Continuation<Any?>): Any? =
        suspend {
            performSuspending(source.database, false, true) { connection: SQLiteConnection ->
                source.dao.insertAdapter.insertAndReturnId(connection, medicine)
            } as Any?
        }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Reminder reads and writes with an explicit continuation (for DuplicateNameLambda's state machine). */
class ReminderWrites(private val source: ReminderRepository) {
    fun getReminder(id: Int, continuation: Continuation<Any?>): Any? =
        suspend { source.getReminder(id) as Any? }.startCoroutineUninterceptedOrReturn(continuation)

    fun insertReminders(reminders: List<Reminder>, continuation: Continuation<Any?>): Any? =
        suspend {
            val dao = source.database.reminderDao()
            @Suppress("UNCHECKED_CAST")
            performSuspending(dao.database, false, true, ReminderWriter(dao, ArrayList(reminders), 1.toByte()) as (SQLiteConnection) -> Any?)
        }.startCoroutineUninterceptedOrReturn(continuation)

    fun updateReminder(reminder: Reminder, continuation: Continuation<Any?>): Any? =
        suspend {
            performSuspending(source.database, false, true) { connection: SQLiteConnection ->
                ReminderChangeAdapter(source.database.reminderDao(), 1.toByte()).handle(connection, reminder)
            } as Any?
        }.startCoroutineUninterceptedOrReturn(continuation)
}

/*
 * Backs a preference screen with one reminder. Getters turn the current entity's fields into
 * strings or booleans by preference key, and putters build a copy of the reminder with one field
 * changed. store swaps the in-memory entity and publishes it through rows, then launches the row's
 * write on the given scope and dispatcher, so reads see a change before the database holds it.
 * applyData replaces the entity when fresh data arrives, without writing anything.
 */
package unnamed

import android.content.Context
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Preference data store of one reminder (the advanced reminder screens): each key reads a field
 * of the reminder; a written value makes a changed reminder, which is stored as the reminder's row
 * in [scope] on [dispatcher].
 */
class ReminderData(
    reminder: Reminder,
    @JvmField val context: Context,
    @JvmField val reminderRepository: ReminderRepository,
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
) : ModelDataStore() {
    /**
     * Volatile, so that a reminder set on one thread is seen by reads on another thread.
     */
    @Volatile
    override var entity: Reminder = reminder
        private set

    override fun key(): Int = entity.id

    override fun getString(key: String, defValue: String?): String? {
        val r = entity
        // Any key not listed returns defValue unchanged. interval_start is shown in the system
        // zone, in DATE_TIME's pattern.
        return when (key) {
            "consecutive_days" -> r.consecutiveDays.toString()
            "pause_days" -> r.pauseDays.toString()
            "cycle_start_date" -> r.cycleStartDay?.toString()
            "out_of_stock_threshold" -> r.outOfStockThreshold.toString()
            "instructions" -> r.instructions
            "interval_start" -> LocalDateTime.ofInstant(r.intervalStart, ZoneId.systemDefault()).format(DATE_TIME)
            else -> defValue
        }
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        if (key == "active") entity.active else defValue

    override fun putBoolean(key: String, value: Boolean) {
        if (key == "active") store(with(entity, active = value))
    }

    override fun putString(key: String, value: String?) {
        val r = entity
        // A null value stores nothing.
        val text = value ?: return
        // A number that does not parse, for example "abc" for pause_days, yields null and the put
        // returns without storing. A bad date or date-time text makes the parse throw instead.
        val changed = when (key) {
            "consecutive_days" -> text.toIntOrNull()?.let { with(r, consecutiveDays = it) }
            "pause_days" -> text.toIntOrNull()?.let { with(r, pauseDays = it) }
            "cycle_start_date" -> with(r, cycleStartDay = LocalDate.parse(text))
            "out_of_stock_threshold" -> text.toDoubleOrNull()?.let { with(r, outOfStockThreshold = it) }
            "instructions" -> with(r, instructions = text)
            "interval_start" -> with(r, intervalStart = LocalDateTime.parse(text, DATE_TIME).atZone(ZoneId.systemDefault()).toInstant())
            else -> null
        } ?: return
        store(changed)
    }

    override fun applyData(value: Any) {
        entity = value as Reminder
    }

    private fun store(changed: Reminder) {
        // The entity is set before the write is launched, so later getters already read the new
        // value even though the database write has not run yet.
        entity = changed
        rows.value = entity
        val dao = reminderRepository.database.reminderDao()
        scope.launch(dispatcher) {
            // The write runs in a transaction, not read-only, and stores the single changed
            // reminder through ReminderWriter kind 0.
            performSuspending(dao.database, false, true, ReminderWriter(dao, arrayListOf(changed), 0.toByte()) as (SQLiteConnection) -> Any?)
        }
    }

    /**
     * Every parameter defaults to r's field, so each caller names only the field it changes; the
     * rest of the row, its id included, is carried over unchanged.
     */
    private fun with(
        r: Reminder,
        consecutiveDays: Int = r.consecutiveDays,
        pauseDays: Int = r.pauseDays,
        cycleStartDay: LocalDate = r.cycleStartDay,
        outOfStockThreshold: Double = r.outOfStockThreshold,
        instructions: String = r.instructions,
        active: Boolean = r.active,
        intervalStart: Instant = r.intervalStart,
    ) = Reminder(
        r.id, r.medicineRelId, r.time, r.createdTime, consecutiveDays, pauseDays, instructions, cycleStartDay,
        r.amount, r.days, active, r.periodStart, r.periodEnd, r.activeDaysOfMonth, r.linkedReminderId,
        intervalStart, r.intervalStartsFromProcessed, r.variableAmount, r.automaticallyTaken,
        r.intervalStartTimeOfDay, r.intervalEndTimeOfDay, r.windowedInterval, outOfStockThreshold,
        r.outOfStockReminderType, r.expirationReminderType, r.notificationImportance,
    )

    companion object {
        /** How the interval start ("interval_start") is read and written: local date and time. */
        @JvmField
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
    }
}

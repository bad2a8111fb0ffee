/*
 * Room insert adapter for two tables. The `kind` byte picks both the SQL text in createQuery and
 * the binder that bind calls. The two static binders fill the positional placeholders in the same
 * order as the column lists in the SQL. Each binder returns the index after its last parameter, so
 * a caller can go on binding from there. The entity comes in as Object, so the caller must pass
 * the entity type that matches `kind`.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Insert adapter of the reminder tables; kind 2 inserts a ReminderEvent, any other kind a
 * Reminder. An id of 0 is bound as NULL so that SQLite assigns the next one.
 */
public final class ReminderInsertAdapter extends EntityInsertAdapter<Object> {
    public final Object owner;
    /**
     * Fixed when the adapter is built. createQuery and bind both test it the same way, so the SQL
     * and the bound columns always come from the same table.
     */
    public final byte kind;

    public ReminderInsertAdapter(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // INSERT OR ABORT makes a constraint violation fail the statement with an error; it does
        // not replace the existing row.
        if (kind == 2) {
            return "INSERT OR ABORT INTO `ReminderEvent` (`reminderEventId`,`medicineName`,`amount`,`color`,`useColor`,`status`,`remindedTimestamp`,`processedTimestamp`,`reminderId`,`notificationId`,`iconId`,`remainingRepeats`,`stockHandled`,`askForAmount`,`tags`,`lastIntervalReminderTimeInMinutes`,`notes`,`reminderType`,`stockBefore`,`stockAfter`,`stockUnit`,`cannotBeSkipped`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        // Here nullif wraps the second placeholder because reminderId is the second column.
        // medicineRelId, bound first, is passed through as is.
        return "INSERT OR ABORT INTO `Reminder` (`medicineRelId`,`reminderId`,`timeInMinutes`,`createdTimestamp`,`consecutiveDays`,`pauseDays`,`instructions`,`cycleStartDay`,`amount`,`days`,`active`,`periodStart`,`periodEnd`,`activeDaysOfMonth`,`linkedReminderId`,`intervalStart`,`intervalStartsFromProcessed`,`variableAmount`,`automaticallyTaken`,`intervalStartTimeOfDay`,`intervalEndTimeOfDay`,`windowedInterval`,`outOfStockThreshold`,`outOfStockReminderType`,`expirationReminderType`,`notificationImportance`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        // This check must match the one in createQuery. If the entity does not match `kind`, the
        // cast throws ClassCastException.
        if (kind == 2) {
            bindEvent(statement, (ReminderEvent) entity);
        } else {
            bindReminder(statement, (Reminder) entity);
        }
    }

    /**
     * Binds the 26 columns of Reminder, in column order, and returns the next index. Instants go
     * in as epoch seconds, dates as epoch days and times of day as minutes.
     */
    static int bindReminder(SQLiteStatement statement, Reminder reminder) {
        statement.bindLong(1, reminder.medicineRelId);
        statement.bindLong(2, reminder.id);
        statement.bindLong(3, reminder.time.minutes);
        statement.bindLong(4, reminder.createdTime.getEpochSecond());
        statement.bindLong(5, reminder.consecutiveDays);
        statement.bindLong(6, reminder.pauseDays);
        // Only instructions goes through MedicineInsertAdapter.bindText. The other text columns
        // call statement.bindText directly.
        MedicineInsertAdapter.bindText(statement, 7, reminder.instructions);
        statement.bindLong(8, reminder.cycleStartDay.toEpochDay());
        statement.bindText(9, reminder.amount);
        statement.bindText(10, DaysConverter.fromList(reminder.days));
        statement.bindLong(11, reminder.active ? 1 : 0);
        statement.bindLong(12, reminder.periodStart.toEpochDay());
        statement.bindLong(13, reminder.periodEnd.toEpochDay());
        statement.bindLong(14, reminder.activeDaysOfMonthMask());
        statement.bindLong(15, reminder.linkedReminderId);
        statement.bindLong(16, reminder.intervalStart.getEpochSecond());
        statement.bindLong(17, reminder.intervalStartsFromProcessed ? 1 : 0);
        statement.bindLong(18, reminder.variableAmount ? 1 : 0);
        statement.bindLong(19, reminder.automaticallyTaken ? 1 : 0);
        // Seconds of the day divided by 60 and truncated: 08:30:45 gives 30645 / 60 = 510 minutes.
        statement.bindLong(20, reminder.intervalStartTimeOfDay.toSecondOfDay() / 60);
        statement.bindLong(21, reminder.intervalEndTimeOfDay.toSecondOfDay() / 60);
        statement.bindLong(22, reminder.windowedInterval ? 1 : 0);
        statement.bindDouble(23, reminder.outOfStockThreshold);
        // Enum constants are stored by name(), and readReminder reads the expiration type back
        // with valueOf. Renaming a constant would therefore break reading rows that were written
        // before the rename.
        statement.bindText(24, reminder.outOfStockReminderType.name());
        statement.bindText(25, reminder.expirationReminderType.name());
        statement.bindText(26, reminder.notificationImportance.name());
        // 26 parameters were bound at indices 1 to 26, so the next free index is 27.
        return 27;
    }

    /** Binds the 22 columns of ReminderEvent, in column order, and returns the next index. */
    static int bindEvent(SQLiteStatement statement, ReminderEvent event) {
        // Bound to the first placeholder, which the SQL wraps in nullif, so an id of 0 becomes
        // NULL.
        statement.bindLong(1, event.reminderEventId);
        statement.bindText(2, event.medicineName);
        statement.bindText(3, event.amount);
        statement.bindLong(4, event.color);
        statement.bindLong(5, event.useColor ? 1 : 0);
        // Status and reminderType (index 18) are written through ReminderEventDao's string
        // helpers, not through the enum's name().
        statement.bindText(6, ReminderEventDao.alertStatusToString(event.status));
        // Instants are stored as whole epoch seconds, so any sub-second part is dropped.
        statement.bindLong(7, event.remindedTimestamp.getEpochSecond());
        statement.bindLong(8, event.processedTimestamp.getEpochSecond());
        statement.bindLong(9, event.reminderId);
        statement.bindLong(10, event.notificationId);
        statement.bindLong(11, event.iconId);
        statement.bindLong(12, event.remainingRepeats);
        statement.bindLong(13, event.stockHandled ? 1 : 0);
        statement.bindLong(14, event.askForAmount ? 1 : 0);
        // Tags use the same list-to-text converter as a Reminder's days.
        statement.bindText(15, DaysConverter.fromList(event.tags));
        statement.bindLong(16, event.lastIntervalReminderTimeInMinutes);
        statement.bindText(17, event.notes);
        statement.bindText(18, ReminderEventDao.triggerTypeToString(event.reminderType));
        statement.bindDouble(19, event.stockBefore);
        statement.bindDouble(20, event.stockAfter);
        statement.bindText(21, event.stockUnit);
        statement.bindLong(22, event.cannotBeSkipped ? 1 : 0);
        // 22 parameters were bound, so the next free index is 23.
        return 23;
    }
}

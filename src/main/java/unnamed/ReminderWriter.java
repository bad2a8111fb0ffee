package unnamed;

import java.util.ArrayList;

/**
 * Mode 0 passes the whole batch to deleteOrUpdateAdapter. Any other mode inserts each reminder and
 * returns the new row ids.
 */
public final class ReminderWriter implements ContentLambda3 {
    public final byte mode;
    public final ReminderDao database;
    public final ArrayList reminders;

    public ReminderWriter(ReminderDao database, ArrayList reminders, byte mode) {
        this.mode = mode;
        this.database = database;
        this.reminders = reminders;
    }

    @Override
    public final Object apply(Object object) {
        SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) object;
        switch (this.mode) {
            case 0:
                // Throws NullPointerException when the database is null.
                supportSQLiteDatabase.getClass();
                this.database.deleteOrUpdateAdapter.handleMultiple(supportSQLiteDatabase, this.reminders);
                return Unit.a;
            default:
                supportSQLiteDatabase.getClass();
                ReminderInsertAdapter insertAdapter = this.database.insertAdapter;
                ArrayList arrayList = this.reminders;
                ResultList ids = ListUtils.newBuilder();
                // nullif stores a bound reminderId of 0 as NULL. OR ABORT makes a constraint
                // failure throw out of this call.
                SQLiteStatement statement = supportSQLiteDatabase.a("INSERT OR ABORT INTO `Reminder` (`medicineRelId`,`reminderId`,`timeInMinutes`,`createdTimestamp`,`consecutiveDays`,`pauseDays`,`instructions`,`cycleStartDay`,`amount`,`days`,`active`,`periodStart`,`periodEnd`,`activeDaysOfMonth`,`linkedReminderId`,`intervalStart`,`intervalStartsFromProcessed`,`variableAmount`,`automaticallyTaken`,`intervalStartTimeOfDay`,`intervalEndTimeOfDay`,`windowedInterval`,`outOfStockThreshold`,`outOfStockReminderType`,`expirationReminderType`,`notificationImportance`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                try {
                    for (Object p : arrayList) {
                        // Null entries get -1, so the returned ids stay aligned with input
                        // positions.
                        if (p != null) {
                            insertAdapter.bind(statement, p);
                            statement.h();
                            statement.f();
                            ids.add(Long.valueOf(SQLiteUtil.lastInsertRowId(supportSQLiteDatabase)));
                        } else {
                            ids.add(-1L);
                        }
                    }
                } catch (Throwable th) {
                    // The statement is closed before the error propagates, just as on success.
                    try {
                        throw th;
                    } finally {
                        Sizes.closeFinally(statement, th);
                    }
                }
                Sizes.closeFinally(statement, null);
                return ListUtils.build(ids);
        }
    }
}

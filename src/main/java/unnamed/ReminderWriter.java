/*
 * Database work run against an open SQLiteConnection, chosen by mode. Mode 0 passes the reminders
 * to the DAO's deleteOrUpdateAdapter. Any other mode inserts each reminder and returns the new row
 * ids as a list aligned index by index with the input.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ReminderWriter implements Function1 {
    public final byte mode;
    public final ReminderDao database;
    public final ArrayList reminders;

    public ReminderWriter(ReminderDao database, ArrayList reminders, byte mode) {
        this.mode = mode;
        this.database = database;
        this.reminders = reminders;
    }

    @Override
    public final Object invoke(Object object) {
        SQLiteConnection supportSQLiteDatabase = (SQLiteConnection) object;
        switch (this.mode) {
            case 0:
                // getClass fails with NullPointerException on a null connection before any write.
                supportSQLiteDatabase.getClass();
                this.database.deleteOrUpdateAdapter.handleMultiple(supportSQLiteDatabase, this.reminders);
                return Unit.INSTANCE;
            default:
                supportSQLiteDatabase.getClass();
                ReminderInsertAdapter insertAdapter = this.database.insertAdapter;
                ArrayList arrayList = this.reminders;
                List ids = CollectionsKt.createListBuilder();
                // nullif(?, 0) stores a reminderId of 0 as NULL. The statement is prepared once
                // and rebound for every reminder.
                SQLiteStatement statement = supportSQLiteDatabase.prepare("INSERT OR ABORT INTO `Reminder` (`medicineRelId`,`reminderId`,`timeInMinutes`,`createdTimestamp`,`consecutiveDays`,`pauseDays`,`instructions`,`cycleStartDay`,`amount`,`days`,`active`,`periodStart`,`periodEnd`,`activeDaysOfMonth`,`linkedReminderId`,`intervalStart`,`intervalStartsFromProcessed`,`variableAmount`,`automaticallyTaken`,`intervalStartTimeOfDay`,`intervalEndTimeOfDay`,`windowedInterval`,`outOfStockThreshold`,`outOfStockReminderType`,`expirationReminderType`,`notificationImportance`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                try {
                    for (Object p : arrayList) {
                        // A null element is not inserted but still gets -1, so ids keeps the same
                        // length and order as reminders.
                        if (p != null) {
                            insertAdapter.bind(statement, p);
                            statement.step();
                            // reset must follow step so the statement can be bound again; the row
                            // id is read right after the insert it belongs to.
                            statement.reset();
                            ids.add(Long.valueOf(SQLiteConnectionUtil.getLastInsertedRowId(supportSQLiteDatabase)));
                        } else {
                            ids.add(-1L);
                        }
                    }
                } catch (Throwable th) {
                    // On failure the statement is closed with the throwable attached and the
                    // original throwable propagates; on success it is closed with null below.
                    try {
                        throw th;
                    } finally {
                        AutoCloseableKt.closeFinally(statement, th);
                    }
                }
                AutoCloseableKt.closeFinally(statement, null);
                return CollectionsKt.build(ids);
        }
    }
}

/*
 * Runs a prepared SQLite query that filters reminder events by a list of dose statuses and one
 * timestamp, and maps every result row to a ReminderEvent. invoke receives the SQLiteConnection,
 * binds each status as text from placeholder 1 upward, binds the timestamp right after them, then
 * steps through rows reading columns located by name. Both mode branches do the same work; the
 * default branch also requires the status list to be an ArrayList. The statement is closed in a
 * finally block, so it is released whether mapping succeeds or throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Function1 from an SQLiteConnection to an ArrayList of ReminderEvent; each instance carries its
 * own SQL and bound values.
 */
public final class ReminderEventsQuery implements Function1 {
    /**
     * Selects the branch in invoke: 0 iterates events as any List, every other value casts it to
     * ArrayList first.
     */
    public final byte mode;
    public final String sql;
    /**
     * DoseStatus values to bind, in placeholder order; each becomes text through
     * ReminderEventDao.alertStatusToString.
     */
    public final List events;
    /**
     * Index of the last status placeholder; the timestamp goes at paramCount + 1, so this must
     * equal the number of statuses or the timestamp lands on the wrong placeholder. Example: three
     * statuses bind to 1, 2 and 3, and the timestamp to 4.
     */
    public final int paramCount;
    /**
     * Bound as a long to the placeholder after the statuses.
     */
    public final long timestamp;

    public ReminderEventsQuery(String sql, List events, ReminderEventDao repository, int paramCount, long timestamp, byte mode) {
        this.mode = mode;
        this.sql = sql;
        this.events = events;
        this.paramCount = paramCount;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        long timestamp = this.timestamp;
        int paramCount = this.paramCount;
        List events = this.events;
        String sql = this.sql;
        switch (mode) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Throws NullPointerException when no connection is passed, before anything is
                // prepared.
                connection.getClass();
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    // SQLite placeholders are 1-based, so binding starts at 1.
                    int index = 1;
                    for (Object status : events) {
                        statement.bindText(index, ReminderEventDao.alertStatusToString((DoseStatus) status));
                        index++;
                    }
                    statement.bindLong(paramCount + 1, timestamp);
                    // Columns are located by name once, before stepping, so the row loop reads by
                    // index and does not depend on the column order of the SQL.
                    int reminderEventIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "reminderEventId");
                    int medicineNameColumn = SQLiteStatementUtil.getColumnIndex(statement, "medicineName");
                    int amountColumn = SQLiteStatementUtil.getColumnIndex(statement, "amount");
                    int colorColumn = SQLiteStatementUtil.getColumnIndex(statement, "color");
                    int useColorColumn = SQLiteStatementUtil.getColumnIndex(statement, "useColor");
                    int statusColumn = SQLiteStatementUtil.getColumnIndex(statement, "status");
                    int remindedTimestampColumn = SQLiteStatementUtil.getColumnIndex(statement, "remindedTimestamp");
                    int processedTimestampColumn = SQLiteStatementUtil.getColumnIndex(statement, "processedTimestamp");
                    int reminderIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "reminderId");
                    int notificationIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "notificationId");
                    int iconIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "iconId");
                    int remainingRepeatsColumn = SQLiteStatementUtil.getColumnIndex(statement, "remainingRepeats");
                    int stockHandledColumn = SQLiteStatementUtil.getColumnIndex(statement, "stockHandled");
                    int askForAmountColumn = SQLiteStatementUtil.getColumnIndex(statement, "askForAmount");
                    int tagsColumn = SQLiteStatementUtil.getColumnIndex(statement, "tags");
                    int lastIntervalColumn = SQLiteStatementUtil.getColumnIndex(statement, "lastIntervalReminderTimeInMinutes");
                    int notesColumn = SQLiteStatementUtil.getColumnIndex(statement, "notes");
                    int reminderTypeColumn = SQLiteStatementUtil.getColumnIndex(statement, "reminderType");
                    int stockBeforeColumn = SQLiteStatementUtil.getColumnIndex(statement, "stockBefore");
                    int stockAfterColumn = SQLiteStatementUtil.getColumnIndex(statement, "stockAfter");
                    int stockUnitColumn = SQLiteStatementUtil.getColumnIndex(statement, "stockUnit");
                    int cannotBeSkippedColumn = SQLiteStatementUtil.getColumnIndex(statement, "cannotBeSkipped");
                    ArrayList result = new ArrayList();
                    // step() advances one row and returns false after the last; with no matching
                    // rows the list comes back empty.
                    while (statement.step()) {
                        int reminderEventId = (int) statement.getLong(reminderEventIdColumn);
                        String medicineName = statement.getText(medicineNameColumn);
                        String amount = statement.getText(amountColumn);
                        int color = (int) statement.getLong(colorColumn);
                        // Booleans are stored as integers: any nonzero value reads as true, 0 as
                        // false.
                        boolean useColor = ((int) statement.getLong(useColorColumn)) != 0;
                        // Text columns are turned back into types: status through
                        // alertStatusFromString, tags through DaysConverter.fromString, reminder
                        // type through triggerTypeFromString; stock values are read as doubles and
                        // integer columns are narrowed from long to int.
                        result.add(new ReminderEvent(reminderEventId, medicineName, amount, color, useColor, ReminderEventDao.alertStatusFromString(statement.getText(statusColumn)), statement.getLong(remindedTimestampColumn), statement.getLong(processedTimestampColumn), (int) statement.getLong(reminderIdColumn), (int) statement.getLong(notificationIdColumn), (int) statement.getLong(iconIdColumn), (int) statement.getLong(remainingRepeatsColumn), ((int) statement.getLong(stockHandledColumn)) != 0, ((int) statement.getLong(askForAmountColumn)) != 0, DaysConverter.fromString(statement.getText(tagsColumn)), (int) statement.getLong(lastIntervalColumn), statement.getText(notesColumn), ReminderEventDao.triggerTypeFromString(statement.getText(reminderTypeColumn)), statement.getDouble(stockBeforeColumn), statement.getDouble(stockAfterColumn), statement.getText(stockUnitColumn), ((int) statement.getLong(cannotBeSkippedColumn)) != 0));
                    }
                    return result;
                } finally {
                    // Runs on return and on exceptions from binding or reading, so the prepared
                    // statement is closed on every exit.
                    statement.close();
                }
            }
            default: {
                // Throws ClassCastException if the list given to the constructor is not an
                // ArrayList.
                ArrayList statuses = (ArrayList) events;
                SQLiteConnection connection = (SQLiteConnection) obj;
                connection.getClass();
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    int index = 1;
                    for (Object status : statuses) {
                        statement.bindText(index, ReminderEventDao.alertStatusToString((DoseStatus) status));
                        index++;
                    }
                    // Same layout as mode 0: statuses at 1..paramCount, timestamp at paramCount +
                    // 1.
                    statement.bindLong(paramCount + 1, timestamp);
                    int reminderEventIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "reminderEventId");
                    int medicineNameColumn = SQLiteStatementUtil.getColumnIndex(statement, "medicineName");
                    int amountColumn = SQLiteStatementUtil.getColumnIndex(statement, "amount");
                    int colorColumn = SQLiteStatementUtil.getColumnIndex(statement, "color");
                    int useColorColumn = SQLiteStatementUtil.getColumnIndex(statement, "useColor");
                    int statusColumn = SQLiteStatementUtil.getColumnIndex(statement, "status");
                    int remindedTimestampColumn = SQLiteStatementUtil.getColumnIndex(statement, "remindedTimestamp");
                    int processedTimestampColumn = SQLiteStatementUtil.getColumnIndex(statement, "processedTimestamp");
                    int reminderIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "reminderId");
                    int notificationIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "notificationId");
                    int iconIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "iconId");
                    int remainingRepeatsColumn = SQLiteStatementUtil.getColumnIndex(statement, "remainingRepeats");
                    int stockHandledColumn = SQLiteStatementUtil.getColumnIndex(statement, "stockHandled");
                    int askForAmountColumn = SQLiteStatementUtil.getColumnIndex(statement, "askForAmount");
                    int tagsColumn = SQLiteStatementUtil.getColumnIndex(statement, "tags");
                    int lastIntervalColumn = SQLiteStatementUtil.getColumnIndex(statement, "lastIntervalReminderTimeInMinutes");
                    int notesColumn = SQLiteStatementUtil.getColumnIndex(statement, "notes");
                    int reminderTypeColumn = SQLiteStatementUtil.getColumnIndex(statement, "reminderType");
                    int stockBeforeColumn = SQLiteStatementUtil.getColumnIndex(statement, "stockBefore");
                    int stockAfterColumn = SQLiteStatementUtil.getColumnIndex(statement, "stockAfter");
                    int stockUnitColumn = SQLiteStatementUtil.getColumnIndex(statement, "stockUnit");
                    int cannotBeSkippedColumn = SQLiteStatementUtil.getColumnIndex(statement, "cannotBeSkipped");
                    ArrayList result = new ArrayList();
                    while (statement.step()) {
                        int reminderEventId = (int) statement.getLong(reminderEventIdColumn);
                        String medicineName = statement.getText(medicineNameColumn);
                        String amount = statement.getText(amountColumn);
                        int color = (int) statement.getLong(colorColumn);
                        boolean useColor = ((int) statement.getLong(useColorColumn)) != 0;
                        // Builds each ReminderEvent with the same column mapping as the mode 0
                        // branch.
                        result.add(new ReminderEvent(reminderEventId, medicineName, amount, color, useColor, ReminderEventDao.alertStatusFromString(statement.getText(statusColumn)), statement.getLong(remindedTimestampColumn), statement.getLong(processedTimestampColumn), (int) statement.getLong(reminderIdColumn), (int) statement.getLong(notificationIdColumn), (int) statement.getLong(iconIdColumn), (int) statement.getLong(remainingRepeatsColumn), ((int) statement.getLong(stockHandledColumn)) != 0, ((int) statement.getLong(askForAmountColumn)) != 0, DaysConverter.fromString(statement.getText(tagsColumn)), (int) statement.getLong(lastIntervalColumn), statement.getText(notesColumn), ReminderEventDao.triggerTypeFromString(statement.getText(reminderTypeColumn)), statement.getDouble(stockBeforeColumn), statement.getDouble(stockAfterColumn), statement.getText(stockUnitColumn), ((int) statement.getLong(cannotBeSkippedColumn)) != 0));
                    }
                    return result;
                } finally {
                    // Closes the statement on every exit path, as in mode 0.
                    statement.close();
                }
            }
        }
    }
}

/*
 * Loads at most one ReminderEvent row through a Room SQLiteConnection and maps it to a
 * ReminderEvent object, or to null when no row matches. Each instance carries its own query keys:
 * the first constructor fills reminderId and remindedTimestamp and sets kind 0, and the second
 * fills reminderEventId with an explicit kind. invoke uses kind to pick the SQL and the bound
 * values, resolves every column index by name, reads only the first result row, and closes the
 * statement on every path.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ReminderEventLookup implements Function1 {
    public final int reminderId;
    public final long remindedTimestamp;
    // Kind 6 looks the event up by its reminderEventId instead.
    public final byte kind;
    public final int reminderEventId;

    /**
     * Builds a lookup by reminder and reminded time; kind stays 0, so invoke binds both of these
     * values.
     */
    public ReminderEventLookup(int reminderId, long remindedTimestamp, ReminderEventDao instance) {
        this.reminderId = reminderId;
        this.remindedTimestamp = remindedTimestamp;
        this.kind = 0;
        this.reminderEventId = 0;
    }

    /**
     * Builds a lookup keyed by event id. Only kind 6 makes invoke use reminderEventId; any other
     * kind falls to the two-key query, which then binds the zeroed reminderId and
     * remindedTimestamp.
     */
    public ReminderEventLookup(int reminderEventId, ReminderEventDao instance, byte kind) {
        this.reminderId = 0;
        this.remindedTimestamp = 0;
        this.kind = kind;
        this.reminderEventId = reminderEventId;
    }

    @Override
    public final Object invoke(Object obj) {
        ReminderEvent sqlEvent;

        int reminderIdValue = reminderId;
        long timestampValue = this.remindedTimestamp;

        SQLiteConnection asQueryInterface;
        // The argument must be a SQLiteConnection; any other object fails this cast before a
        // statement is prepared.
        asQueryInterface = (SQLiteConnection) obj;

        String sql = "SELECT * FROM ReminderEvent WHERE reminderId = ? AND remindedTimestamp = ?";
        // Example: kind 6 with reminderEventId 42 selects by id alone and binds 42 at index 1,
        // while kind 0 with reminderId 5 and remindedTimestamp 1000 binds 5 and then 1000.
        if (kind == 6) {
            sql = "SELECT * FROM ReminderEvent WHERE reminderEventId = ?";
        }
        final SQLiteStatement prepare = asQueryInterface.prepare(sql);
        long boundReminderId = reminderIdValue;
        if (kind == 6) {
            // This reads the field, because the local named reminderEventId declared inside the
            // try is a column index and is not in scope yet here.
            boundReminderId = reminderEventId;
        }
        try {
            prepare.bindLong(1, boundReminderId);
            // The id query has a single placeholder, so the second bind happens only for the
            // two-key query.
            if (kind != 6) {
            prepare.bindLong(2, timestampValue);
            }
            // Column indices are looked up by name, so the table's column order does not matter,
            // and a missing column throws before any row is stepped. These locals shadow the
            // fields of the same names for the rest of the block.
            final int reminderEventId = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "reminderEventId");
            final int medicineName = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "medicineName");
            final int amount = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "amount");
            final int color = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "color");
            final int useColor = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "useColor");
            final int alertStatus2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "status");
            final int remindedTimestamp2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "remindedTimestamp");
            final int processedTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "processedTimestamp");
            final int reminderId = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "reminderId");
            final int notificationId = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "notificationId");
            final int iconId = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "iconId");
            final int remainingRepeats = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "remainingRepeats");
            final int stockHandled = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "stockHandled");
            final int askForAmount = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "askForAmount");
            final int tags = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "tags");
            final int lastIntervalReminderTimeInMinutes = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "lastIntervalReminderTimeInMinutes");
            final int notes = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "notes");
            final int reminderType = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "reminderType");
            final int stockBefore = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "stockBefore");
            final int stockAfter = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "stockAfter");
            final int stockUnit = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "stockUnit");
            final int cannotBeSkipped = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cannotBeSkipped");
            // Only the first row is read; when the query yields none, the result is null.
            if (prepare.step()) {
                // The (int) casts keep the low 32 bits of the stored value, so a stored 4294901760
                // (0xFFFF0000) comes back as -65536.
                final int reminderEventId2 = (int) prepare.getLong(reminderEventId);
                final String medicineName2 = prepare.getText(medicineName);
                final String amount2 = prepare.getText(amount);
                final int color2 = (int) prepare.getLong(color);
                // Booleans are stored as integers, and any nonzero value reads as true.
                final boolean isOn = (int) prepare.getLong(useColor) != 0;
                final String string5 = prepare.getText(alertStatus2);
                // The status and reminderType text go through ReminderEventDao converters, and the
                // tags text goes through DaysConverter, before they reach the constructor.
                final DoseStatus alertStatus3 = ReminderEventDao.alertStatusFromString(string5);
                final long remindedTimestamp3 = prepare.getLong(remindedTimestamp2);
                final long processedTimestamp2 = prepare.getLong(processedTimestamp);
                final int reminderId2 = (int) prepare.getLong(reminderId);
                final int notificationId2 = (int) prepare.getLong(notificationId);
                final int iconId2 = (int) prepare.getLong(iconId);
                final int remainingRepeats2 = (int) prepare.getLong(remainingRepeats);
                final boolean stockHandled2 = (int) prepare.getLong(stockHandled) != 0;
                final boolean askForAmount2 = (int) prepare.getLong(askForAmount) != 0;
                final String string6 = prepare.getText(tags);
                final List list = DaysConverter.fromString(string6);
                final int lastIntervalReminderTimeInMinutes2 = (int) prepare.getLong(lastIntervalReminderTimeInMinutes);
                final String string7 = prepare.getText(notes);
                final String string8 = prepare.getText(reminderType);
                final ReminderType triggerTypeFromString2 = ReminderEventDao.triggerTypeFromString(string8);
                final double stockBefore2 = prepare.getDouble(stockBefore);
                final double stockAfter2 = prepare.getDouble(stockAfter);
                final String string9 = prepare.getText(stockUnit);
                final boolean cannotBeSkipped2 = (int) prepare.getLong(cannotBeSkipped) != 0;
                // Argument order must match the ReminderEvent constructor; several adjacent int
                // parameters would accept a swap without a compile error.
                sqlEvent = new ReminderEvent(reminderEventId2, medicineName2, amount2, color2, isOn, alertStatus3, remindedTimestamp3, processedTimestamp2, reminderId2, notificationId2, iconId2, remainingRepeats2, stockHandled2, askForAmount2, list, lastIntervalReminderTimeInMinutes2, string7, triggerTypeFromString2, stockBefore2, stockAfter2, string9, cannotBeSkipped2);
            } else {
                sqlEvent = null;
            }
            return sqlEvent;
        } finally {
            // Closing here runs on success, on a null result, and when a bind, index lookup or
            // read throws.
            prepare.close();
        }

    }
}

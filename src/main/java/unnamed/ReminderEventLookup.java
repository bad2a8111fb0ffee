package unnamed;

import java.util.List;

/**
 * Looks up one ReminderEvent by reminder id and reminded timestamp, returning null when no row
 * matches. The repository argument is not kept.
 */
public final class ReminderEventLookup implements ContentLambda3 {
    public final int reminderId;
    public final long remindedTimestamp;

    public ReminderEventLookup(int reminderId, long remindedTimestamp, ReminderRepository2 instance) {
        this.reminderId = reminderId;
        this.remindedTimestamp = remindedTimestamp;
    }

    @Override
    public final Object invoke(Object obj) {
        ReminderEvent sqlEvent;

        int reminderIdValue = reminderId;
        long timestampValue = this.remindedTimestamp;

        DatabaseConnection asQueryInterface;
        // The argument must be a DatabaseConnection; anything else throws ClassCastException here.
        asQueryInterface = (DatabaseConnection) obj;

        String sql = "SELECT * FROM ReminderEvent WHERE reminderId = ? AND remindedTimestamp = ?";
        final DatabaseStatement prepare = asQueryInterface.compileStatement(sql);
        long boundReminderId = reminderIdValue;
        try {
            // Bind positions are 1-based and follow the order of the ? placeholders.
            prepare.bindLong(1, boundReminderId);
            prepare.bindLong(2, timestampValue);
            // Indexes are resolved by name, so the column order SELECT * returns does not matter.
            final int reminderEventId = ManualDoseForm.getColumnIndexOrThrow(prepare, "reminderEventId");
            final int medicineName = ManualDoseForm.getColumnIndexOrThrow(prepare, "medicineName");
            final int amount = ManualDoseForm.getColumnIndexOrThrow(prepare, "amount");
            final int color = ManualDoseForm.getColumnIndexOrThrow(prepare, "color");
            final int useColor = ManualDoseForm.getColumnIndexOrThrow(prepare, "useColor");
            final int alertStatus2 = ManualDoseForm.getColumnIndexOrThrow(prepare, "status");
            final int remindedTimestamp2 = ManualDoseForm.getColumnIndexOrThrow(prepare, "remindedTimestamp");
            final int processedTimestamp = ManualDoseForm.getColumnIndexOrThrow(prepare, "processedTimestamp");
            final int reminderId = ManualDoseForm.getColumnIndexOrThrow(prepare, "reminderId");
            final int notificationId = ManualDoseForm.getColumnIndexOrThrow(prepare, "notificationId");
            final int iconId = ManualDoseForm.getColumnIndexOrThrow(prepare, "iconId");
            final int remainingRepeats = ManualDoseForm.getColumnIndexOrThrow(prepare, "remainingRepeats");
            final int stockHandled = ManualDoseForm.getColumnIndexOrThrow(prepare, "stockHandled");
            final int askForAmount = ManualDoseForm.getColumnIndexOrThrow(prepare, "askForAmount");
            final int tags = ManualDoseForm.getColumnIndexOrThrow(prepare, "tags");
            final int lastIntervalReminderTimeInMinutes = ManualDoseForm.getColumnIndexOrThrow(prepare, "lastIntervalReminderTimeInMinutes");
            final int notes = ManualDoseForm.getColumnIndexOrThrow(prepare, "notes");
            final int reminderType = ManualDoseForm.getColumnIndexOrThrow(prepare, "reminderType");
            final int stockBefore = ManualDoseForm.getColumnIndexOrThrow(prepare, "stockBefore");
            final int stockAfter = ManualDoseForm.getColumnIndexOrThrow(prepare, "stockAfter");
            final int stockUnit = ManualDoseForm.getColumnIndexOrThrow(prepare, "stockUnit");
            final int cannotBeSkipped = ManualDoseForm.getColumnIndexOrThrow(prepare, "cannotBeSkipped");
            // Only the first row is read; if several rows share the same pair, the rest are
            // ignored.
            if (prepare.step()) {
                // Integer columns come back as long and are narrowed to int, keeping only the low
                // 32 bits.
                final int reminderEventId2 = (int) prepare.getLong(reminderEventId);
                final String medicineName2 = prepare.getString(medicineName);
                final String amount2 = prepare.getString(amount);
                final int color2 = (int) prepare.getLong(color);
                // Boolean flags are stored as integers; any non-zero value reads as true.
                final boolean isOn = (int) prepare.getLong(useColor) != 0;
                final String string5 = prepare.getString(alertStatus2);
                final ReminderStatus alertStatus3 = ReminderRepository2.alertStatusFromString(string5);
                final long remindedTimestamp3 = prepare.getLong(remindedTimestamp2);
                final long processedTimestamp2 = prepare.getLong(processedTimestamp);
                final int reminderId2 = (int) prepare.getLong(reminderId);
                final int notificationId2 = (int) prepare.getLong(notificationId);
                final int iconId2 = (int) prepare.getLong(iconId);
                final int remainingRepeats2 = (int) prepare.getLong(remainingRepeats);
                final boolean stockHandled2 = (int) prepare.getLong(stockHandled) != 0;
                final boolean askForAmount2 = (int) prepare.getLong(askForAmount) != 0;
                final String string6 = prepare.getString(tags);
                final List list = ReminderEventAutoMigrationSpec.fromString(string6);
                final int lastIntervalReminderTimeInMinutes2 = (int) prepare.getLong(lastIntervalReminderTimeInMinutes);
                final String string7 = prepare.getString(notes);
                final String string8 = prepare.getString(reminderType);
                final ReminderType triggerTypeFromString2 = ReminderRepository2.triggerTypeFromString(string8);
                final double stockBefore2 = prepare.getDouble(stockBefore);
                final double stockAfter2 = prepare.getDouble(stockAfter);
                final String string9 = prepare.getString(stockUnit);
                final boolean cannotBeSkipped2 = (int) prepare.getLong(cannotBeSkipped) != 0;
                sqlEvent = new ReminderEvent(reminderEventId2, medicineName2, amount2, color2, isOn, alertStatus3, remindedTimestamp3, processedTimestamp2, reminderId2, notificationId2, iconId2, remainingRepeats2, stockHandled2, askForAmount2, list, lastIntervalReminderTimeInMinutes2, string7, triggerTypeFromString2, stockBefore2, stockAfter2, string9, cannotBeSkipped2);
            } else {
                sqlEvent = null;
            }
            return sqlEvent;
        } finally {
            // Runs on both the return and any exception, so the statement is always closed.
            prepare.close();
        }

    }
}

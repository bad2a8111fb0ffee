/*
 * Builds the SQL and binds the values for Room's delete or update of one Reminder or ReminderEvent
 * row. createQuery picks one of four statements from the kind and from whether an owner was given.
 * bind fills that statement's placeholders in the same order, reusing ReminderInsertAdapter's
 * binders for the SET columns so that the WHERE key lands at the index after them.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Delete (built without owner) or update (built with the DAO) adapter of the reminder tables;
 * kinds 4 and 5 work on ReminderEvent by reminderEventId, any other kind on Reminder by
 * reminderId.
 */
public final class ReminderChangeAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    public final Object owner;
    public final byte kind;

    public ReminderChangeAdapter(byte kind) {
        this.owner = null;
        this.kind = kind;
    }

    public ReminderChangeAdapter(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    private boolean isEvent() {
        return kind == 4 || kind == 5;
    }

    @Override
    protected String createQuery() {
        if (isEvent()) {
            if (owner == null) {
                return "DELETE FROM `ReminderEvent` WHERE `reminderEventId` = ?";
            }
            // The SET list also rewrites reminderEventId itself; bind gives it and the WHERE key
            // the same id, so the row keeps its key.
            return "UPDATE OR ABORT `ReminderEvent` SET `reminderEventId` = ?,`medicineName` = ?,`amount` = ?,`color` = ?,`useColor` = ?,`status` = ?,`remindedTimestamp` = ?,`processedTimestamp` = ?,`reminderId` = ?,`notificationId` = ?,`iconId` = ?,`remainingRepeats` = ?,`stockHandled` = ?,`askForAmount` = ?,`tags` = ?,`lastIntervalReminderTimeInMinutes` = ?,`notes` = ?,`reminderType` = ?,`stockBefore` = ?,`stockAfter` = ?,`stockUnit` = ?,`cannotBeSkipped` = ? WHERE `reminderEventId` = ?";
        }
        if (owner == null) {
            return "DELETE FROM `Reminder` WHERE `reminderId` = ?";
        }
        return "UPDATE OR ABORT `Reminder` SET `medicineRelId` = ?,`reminderId` = ?,`timeInMinutes` = ?,`createdTimestamp` = ?,`consecutiveDays` = ?,`pauseDays` = ?,`instructions` = ?,`cycleStartDay` = ?,`amount` = ?,`days` = ?,`active` = ?,`periodStart` = ?,`periodEnd` = ?,`activeDaysOfMonth` = ?,`linkedReminderId` = ?,`intervalStart` = ?,`intervalStartsFromProcessed` = ?,`variableAmount` = ?,`automaticallyTaken` = ?,`intervalStartTimeOfDay` = ?,`intervalEndTimeOfDay` = ?,`windowedInterval` = ?,`outOfStockThreshold` = ?,`outOfStockReminderType` = ?,`expirationReminderType` = ?,`notificationImportance` = ? WHERE `reminderId` = ?";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        if (isEvent()) {
            ReminderEvent event = (ReminderEvent) entity;
            // A delete has only the WHERE placeholder, at index 1. An update has 22 SET
            // placeholders, so bindEvent's returned index must be 23 for the key to land on the
            // WHERE.
            int next = owner == null ? 1 : ReminderInsertAdapter.bindEvent(statement, event);
            statement.bindLong(next, event.reminderEventId);
        } else {
            Reminder reminder = (Reminder) entity;
            // Same scheme for Reminder: its update has 26 SET placeholders, so the WHERE key is
            // the 27th.
            int next = owner == null ? 1 : ReminderInsertAdapter.bindReminder(statement, reminder);
            statement.bindLong(next, reminder.id);
        }
    }
}

/*
 * Runs one Room schema step chosen by a byte selector. The constructor maps the selector to a
 * start and end version and to an AutoMigrationSpec. migrate switches on the same byte, runs that
 * step's SQL on the connection and then calls the spec's onPostMigrate. Two steps only add
 * columns. The others rebuild a table: they create a _new_ copy, copy rows by column name, drop
 * the old table and rename the copy, which is how SQLite lets a step change column constraints,
 * defaults or names.
 */
package unnamed;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class ReminderMigration extends Migration {

    public final byte version;
    public final AutoMigrationSpec spec;

    public ReminderMigration(byte version) {
        // Maps selector to versions: 1 gives 1 to 2, 2 gives 20 to 21, 3 gives 21 to 22, 4 gives 5
        // to 6, and any other value, including 0, gives 16 to 17.
        super(version == 1 ? 1 : (version == 2 ? 20 : (version == 3 ? 21 : (version == 4 ? 5 : 16))),
                version == 1 ? 2 : (version == 2 ? 21 : (version == 3 ? 22 : (version == 4 ? 6 : 17))));
        this.version = version;
        // Each selector gets the spec type that its case in migrate casts to. Selectors 1 and 3
        // get PlainMigrationSpec, 2 gets SwitchingMigrationSpec, 4 gets VariantMigrationSpec with
        // 26, and every other value gets VariantMigrationSpec with 25.
        spec = (AutoMigrationSpec) (version == 1 ? new PlainMigrationSpec() :
                version == 2 ? new SwitchingMigrationSpec((byte) 26) :
                version == 3 ? new PlainMigrationSpec()
                : version == 4 ? new VariantMigrationSpec((byte) 26)
                : new VariantMigrationSpec((byte) 25));
    }


    @Override
    public final void migrate(SQLiteConnection db) {
        // The switch uses the same byte as the constructor, so the SQL that runs matches the
        // versions and the spec chosen there; each case calls onPostMigrate only after all of its
        // statements have run.
        byte version = this.version;
        AutoMigrationSpec spec = this.spec;
        switch (version) {
            // Step 16 to 17 adds columns in place; SQLite needs a non-null default when adding a
            // NOT NULL column, so existing rows get 1.0 and 0.
            case 0: {
                String sql1 = "ALTER TABLE `Medicine` ADD COLUMN `sortOrder` REAL NOT NULL DEFAULT 1.0";
                SQLite.execSQL(db, sql1); SQLite.execSQL(db, "ALTER TABLE `ReminderEvent` ADD COLUMN `lastIntervalReminderTimeInMinutes` INTEGER NOT NULL DEFAULT 0");

                ((VariantMigrationSpec) spec).onPostMigrate(db);
                break;
            }

            case 1: {
                // Step 1 to 2: existing reminders get createdTimestamp 0 from the default.
                String sql1 = "ALTER TABLE `Reminder` ADD COLUMN `createdTimestamp` INTEGER NOT NULL DEFAULT 0";
                String sql2 = "CREATE TABLE IF NOT EXISTS `_new_ReminderEvent` (`reminderEventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `medicineName` TEXT, `amount` TEXT, `status` TEXT, `remindedTimestamp` INTEGER NOT NULL, `processedTimestamp` INTEGER NOT NULL, `reminderId` INTEGER NOT NULL)";

                SQLite.execSQL(db, sql1); SQLite.execSQL(db, sql2);

                // The copy reads raisedTimestamp and writes remindedTimestamp, which is how this
                // step renames the column while keeping its values.
                String sql4 = "INSERT INTO `_new_ReminderEvent` (`reminderEventId`,`medicineName`,`amount`,`status`,`remindedTimestamp`,`processedTimestamp`,`reminderId`) SELECT `reminderEventId`,`medicineName`,`amount`,`status`,`raisedTimestamp`,`processedTimestamp`,`reminderId` FROM `ReminderEvent`";
                SQLite.execSQL(db, sql4);

                // The old table is dropped before the rename because its name must be free for the
                // copy to take it.
                String sql5 = "DROP TABLE `ReminderEvent`";
                SQLite.execSQL(db, sql5);

                String sql6 = "ALTER TABLE `_new_ReminderEvent` RENAME TO `ReminderEvent`";
                SQLite.execSQL(db, sql6);

                ((PlainMigrationSpec) spec).onPostMigrate(db);
                break;
            }

            case 2: {
                // Step 20 to 21 rebuilds ReminderEvent and copies every column by the same name,
                // so only the table definition differs from the old table.
                String sql2 = "CREATE TABLE IF NOT EXISTS `_new_ReminderEvent` (`reminderEventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `medicineName` TEXT, `amount` TEXT, `color` INTEGER NOT NULL DEFAULT 0, `useColor` INTEGER NOT NULL DEFAULT false, `status` TEXT, `remindedTimestamp` INTEGER NOT NULL, `processedTimestamp` INTEGER NOT NULL, `reminderId` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL DEFAULT 0, `iconId` INTEGER NOT NULL DEFAULT 0, `remainingRepeats` INTEGER NOT NULL DEFAULT 0, `stockHandled` INTEGER NOT NULL DEFAULT false, `askForAmount` INTEGER NOT NULL DEFAULT false, `tags` TEXT DEFAULT '[]', `lastIntervalReminderTimeInMinutes` INTEGER NOT NULL DEFAULT 0, `notes` TEXT DEFAULT '')";
                String sql3 = "INSERT INTO `_new_ReminderEvent` (`reminderEventId`,`medicineName`,`amount`,`color`,`useColor`,`status`,`remindedTimestamp`,`processedTimestamp`,`reminderId`,`notificationId`,`iconId`,`remainingRepeats`,`stockHandled`,`askForAmount`,`tags`,`lastIntervalReminderTimeInMinutes`,`notes`) SELECT `reminderEventId`,`medicineName`,`amount`,`color`,`useColor`,`status`,`remindedTimestamp`,`processedTimestamp`,`reminderId`,`notificationId`,`iconId`,`remainingRepeats`,`stockHandled`,`askForAmount`,`tags`,`lastIntervalReminderTimeInMinutes`,`notes` FROM `ReminderEvent`";

                SQLite.execSQL(db, sql2); SQLite.execSQL(db, sql3);

                SQLite.execSQL(db, "DROP TABLE `ReminderEvent`");
                SQLite.execSQL(db, "ALTER TABLE `_new_ReminderEvent` RENAME TO `ReminderEvent`");

                // Dropping the old table also drops its indexes, so both are created again on the
                // renamed table.
                SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_ReminderEvent_reminderId` ON `ReminderEvent` (`reminderId`)");
                SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_ReminderEvent_remindedTimestamp` ON `ReminderEvent` (`remindedTimestamp`)");

                ((SwitchingMigrationSpec) spec).onPostMigrate(db);
                break;
            }

            case 3: {
                // Step 21 to 22 begins by adding two NOT NULL date columns to Medicine, each with
                // default 0.
                String sql1 = "ALTER TABLE `Medicine` ADD COLUMN `productionDate` INTEGER NOT NULL DEFAULT 0";
                String sql2 = "ALTER TABLE `Medicine` ADD COLUMN `expirationDate` INTEGER NOT NULL DEFAULT 0";
                SQLite.execSQL(db, sql1); SQLite.execSQL(db, sql2);

                // In the new Reminder, amount and days are NOT NULL, so a null in either column of
                // an old row makes the copy below fail; the three new columns at the end take 0.0,
                // 'OFF' and 'OFF'.
                String sql3 = "CREATE TABLE IF NOT EXISTS `_new_Reminder` (`medicineRelId` INTEGER NOT NULL, `reminderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeInMinutes` INTEGER NOT NULL, `createdTimestamp` INTEGER NOT NULL DEFAULT 0, `consecutiveDays` INTEGER NOT NULL DEFAULT 1, `pauseDays` INTEGER NOT NULL DEFAULT 0, `instructions` TEXT DEFAULT '', `cycleStartDay` INTEGER NOT NULL DEFAULT 19823, `amount` TEXT NOT NULL, `days` TEXT NOT NULL DEFAULT '[true, true, true, true, true, true, true]', `active` INTEGER NOT NULL DEFAULT true, `periodStart` INTEGER NOT NULL DEFAULT 0, `periodEnd` INTEGER NOT NULL DEFAULT 0, `activeDaysOfMonth` INTEGER NOT NULL DEFAULT 0xFFFFFFFF, `linkedReminderId` INTEGER NOT NULL DEFAULT 0, `intervalStart` INTEGER NOT NULL DEFAULT 0, `intervalStartsFromProcessed` INTEGER NOT NULL DEFAULT false, `variableAmount` INTEGER NOT NULL DEFAULT false, `automaticallyTaken` INTEGER NOT NULL DEFAULT false, `intervalStartTimeOfDay` INTEGER NOT NULL DEFAULT 480, `intervalEndTimeOfDay` INTEGER NOT NULL DEFAULT 1320, `windowedInterval` INTEGER NOT NULL DEFAULT false, `outOfStockThreshold` REAL NOT NULL DEFAULT 0.0, `outOfStockReminderType` TEXT NOT NULL DEFAULT 'OFF', `expirationReminderType` TEXT NOT NULL DEFAULT 'OFF')";
                // INSERT and SELECT lists are matched by position, so each selected column fills
                // the column at the same place in the insert list.
                String sql4 = "INSERT INTO `_new_Reminder` (`medicineRelId`,`reminderId`,`timeInMinutes`,`createdTimestamp`,`consecutiveDays`,`pauseDays`,`instructions`,`cycleStartDay`,`amount`,`days`,`active`,`periodStart`,`periodEnd`,`activeDaysOfMonth`,`linkedReminderId`,`intervalStart`,`intervalStartsFromProcessed`,`variableAmount`,`automaticallyTaken`,`intervalStartTimeOfDay`,`intervalEndTimeOfDay`,`windowedInterval`) SELECT `medicineRelId`,`reminderId`,`timeInMinutes`,`createdTimestamp`,`consecutiveDays`,`pauseDays`,`instructions`,`cycleStartDay`,`amount`,`days`,`active`,`periodStart`,`periodEnd`,`activeDaysOfMonth`,`linkedReminderId`,`intervalStart`,`intervalStartsFromProcessed`,`variableAmount`,`automaticallyTaken`,`intervalStartTimeOfDay`,`intervalEndTimeOfDay`,`windowedInterval` FROM `Reminder`";

                SQLite.execSQL(db, sql3);   // create new
                SQLite.execSQL(db, sql4);   // copy data
                SQLite.execSQL(db, "DROP TABLE `Reminder`");
                SQLite.execSQL(db, "ALTER TABLE `_new_Reminder` RENAME TO `Reminder`");

                // reminderType is not in the copy, so every existing event gets 'TIME_BASED';
                // medicineName, amount, status, tags and notes become NOT NULL, and a null in any
                // of them would stop the copy.
                String sql5 = "CREATE TABLE IF NOT EXISTS `_new_ReminderEvent` (`reminderEventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `medicineName` TEXT NOT NULL, `amount` TEXT NOT NULL, `color` INTEGER NOT NULL DEFAULT 0, `useColor` INTEGER NOT NULL DEFAULT false, `status` TEXT NOT NULL, `remindedTimestamp` INTEGER NOT NULL, `processedTimestamp` INTEGER NOT NULL, `reminderId` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL DEFAULT 0, `iconId` INTEGER NOT NULL DEFAULT 0, `remainingRepeats` INTEGER NOT NULL DEFAULT 0, `stockHandled` INTEGER NOT NULL DEFAULT false, `askForAmount` INTEGER NOT NULL DEFAULT false, `tags` TEXT NOT NULL DEFAULT '[]', `lastIntervalReminderTimeInMinutes` INTEGER NOT NULL DEFAULT 0, `notes` TEXT NOT NULL DEFAULT '', `reminderType` TEXT NOT NULL DEFAULT 'TIME_BASED')";
                String sql6 = "INSERT INTO `_new_ReminderEvent` (`reminderEventId`,`medicineName`,`amount`,`color`,`useColor`,`status`,`remindedTimestamp`,`processedTimestamp`,`reminderId`,`notificationId`,`iconId`,`remainingRepeats`,`stockHandled`,`askForAmount`,`tags`,`lastIntervalReminderTimeInMinutes`,`notes`) SELECT `reminderEventId`,`medicineName`,`amount`,`color`,`useColor`,`status`,`remindedTimestamp`,`processedTimestamp`,`reminderId`,`notificationId`,`iconId`,`remainingRepeats`,`stockHandled`,`askForAmount`,`tags`,`lastIntervalReminderTimeInMinutes`,`notes` FROM `ReminderEvent`";

                SQLite.execSQL(db , sql5);
                SQLite.execSQL(db , sql6);
                SQLite.execSQL(db , "DROP TABLE `ReminderEvent`");
                SQLite.execSQL(db , "ALTER TABLE `_new_ReminderEvent` RENAME TO `ReminderEvent`");

                // The indexes are rebuilt for the same reason as in step 20 to 21.
                SQLite.execSQL(db , "CREATE INDEX IF NOT EXISTS `index_ReminderEvent_reminderId` ON `ReminderEvent` (`reminderId`)");
                SQLite.execSQL(db , "CREATE INDEX IF NOT EXISTS `index_ReminderEvent_remindedTimestamp` ON `ReminderEvent` (`remindedTimestamp`)");

                String sql7 = "CREATE TABLE IF NOT EXISTS `_new_Medicine` (`medicineName` TEXT, `medicineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `color` INTEGER NOT NULL DEFAULT 0xFFFF0000, `useColor` INTEGER NOT NULL DEFAULT false, `notificationImportance` INTEGER NOT NULL DEFAULT 3, `iconId` INTEGER NOT NULL DEFAULT 0, `amount` REAL NOT NULL DEFAULT 0, `refillSizes` TEXT DEFAULT '[]', `unit` TEXT DEFAULT '', `sortOrder` REAL NOT NULL DEFAULT 1.0, `notes` TEXT DEFAULT '', `showNotificationAsAlarm` INTEGER NOT NULL DEFAULT false, `productionDate` INTEGER NOT NULL DEFAULT 0, `expirationDate` INTEGER NOT NULL DEFAULT 0)";
                // Twelve Medicine columns are copied by name, and any column missing from the
                // insert list takes its CREATE default.
                String sql8 = "INSERT INTO `_new_Medicine` (`medicineName`,`medicineId`,`color`,`useColor`,`notificationImportance`,`iconId`,`amount`,`refillSizes`,`unit`,`sortOrder`,`notes`,`showNotificationAsAlarm`) SELECT `medicineName`,`medicineId`,`color`,`useColor`,`notificationImportance`,`iconId`,`amount`,`refillSizes`,`unit`,`sortOrder`,`notes`,`showNotificationAsAlarm` FROM `Medicine`";

                SQLite.execSQL(db, sql7);
                SQLite.execSQL(db, sql8);
                SQLite.execSQL(db, "DROP TABLE `Medicine`");
                SQLite.execSQL(db, "ALTER TABLE `_new_Medicine` RENAME TO `Medicine`");

                ((PlainMigrationSpec) spec).onPostMigrate(db);
                break;
            }

            default: {
                // Step 5 to 6 rebuilds Reminder with the new consecutiveDays, pauseDays,
                // cycleStartDay and days columns, while amount stays nullable.
                String sql1 = "CREATE TABLE IF NOT EXISTS `_new_Reminder` (`medicineRelId` INTEGER NOT NULL, `reminderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeInMinutes` INTEGER NOT NULL, `createdTimestamp` INTEGER NOT NULL DEFAULT 0, `consecutiveDays` INTEGER NOT NULL DEFAULT 1, `pauseDays` INTEGER NOT NULL DEFAULT 0, `instructions` TEXT DEFAULT '', `cycleStartDay` INTEGER NOT NULL DEFAULT 19823, `amount` TEXT, `days` TEXT DEFAULT '[true, true, true, true, true, true, true]')";
                // Old daysBetweenReminders values move into pauseDays; consecutiveDays,
                // cycleStartDay and days are left out, so they take their CREATE defaults.
                String sql2 = "INSERT INTO `_new_Reminder` (`medicineRelId`,`reminderId`,`timeInMinutes`,`createdTimestamp`,`pauseDays`,`instructions`,`amount`) SELECT `medicineRelId`,`reminderId`,`timeInMinutes`,`createdTimestamp`,`daysBetweenReminders`,`instructions`,`amount` FROM `Reminder`";

                SQLite.execSQL(db, sql1); SQLite.execSQL(db, sql2);

                String sql3 = "DROP TABLE `Reminder`";
                SQLite.execSQL(db, sql3);

                String sql4 = "ALTER TABLE `_new_Reminder` RENAME TO `Reminder`";
                SQLite.execSQL(db, sql4);

                ((VariantMigrationSpec) spec).onPostMigrate(db);
                break;
            }
        }
    }
}

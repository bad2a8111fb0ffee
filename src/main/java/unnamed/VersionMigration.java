/*
 * Applies one Room schema step between the two versions given to Migration, and the version byte
 * picks which set of SQL statements migrate runs. Most steps add columns with ALTER TABLE, giving
 * defaults that existing rows receive. Two steps rebuild a table: they create a copy, move the
 * rows, drop the old table and rename the copy, because SQLite's ALTER TABLE cannot change a
 * column's type or default. Statements run in the order written, and byte values outside 0 to 18
 * fall to the default step.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class VersionMigration extends Migration {
    // selects which schema change this instance applies
    public final byte version;

    /**
     * migrate reads only the byte, so the pairing of byte and version range is set entirely by the
     * caller.
     */
    public VersionMigration(int startVersion, int endVersion, byte version) {
        super(startVersion, endVersion);
        this.version = version;
    }

    @Override
    public final void migrate(SQLiteConnection database) {
        // SQLite rejects ADD COLUMN for a name the table already has, so each step must run only
        // against a schema that lacks its columns. A NOT NULL column added this way also needs a
        // non-null default, which is why each NOT NULL addition carries one.
        switch (version) {
            case 0:
                SQLite.execSQL(database,
                        "ALTER TABLE `ReminderEvent` ADD COLUMN `remainingRepeats` INTEGER NOT NULL DEFAULT 0");
                break;
            case 1:
                SQLite.execSQL(database,
                        "ALTER TABLE `Reminder` ADD COLUMN `linkedReminderId` INTEGER NOT NULL DEFAULT 0");
                break;
            case 2:
                // SQLite reads the keyword false as 0, so existing reminders get 0 in both new
                // columns.
                SQLite.execSQL(database, "ALTER TABLE `Reminder` ADD COLUMN `intervalStart` INTEGER NOT NULL DEFAULT 0"); SQLite.execSQL(database, "ALTER TABLE `Reminder` ADD COLUMN `intervalStartsFromProcessed` INTEGER NOT NULL DEFAULT false");
                break;
            case 3:
                // amount and outOfStockReminderThreshold are added here as INTEGER; the Medicine
                // rebuild under byte 4 is what gives them REAL type.
                SQLite.execSQL(database, "ALTER TABLE `Medicine` ADD COLUMN `outOfStockReminder` TEXT DEFAULT 'OFF'"); SQLite.execSQL(database, "ALTER TABLE `Medicine` ADD COLUMN `amount` INTEGER NOT NULL DEFAULT 0");
                SQLite.execSQL(database, "ALTER TABLE `Medicine` ADD COLUMN `outOfStockReminderThreshold` INTEGER NOT NULL DEFAULT 0");
                SQLite.execSQL(database, "ALTER TABLE `Medicine` ADD COLUMN `refillSizes` TEXT DEFAULT '[]'");
                SQLite.execSQL(database, "ALTER TABLE `ReminderEvent` ADD COLUMN `stockHandled` INTEGER NOT NULL DEFAULT false");
                break;
            case 4: {
                SQLite.execSQL(database, "ALTER TABLE `Reminder` ADD COLUMN `variableAmount` INTEGER NOT NULL DEFAULT false"); SQLite.execSQL(database, "ALTER TABLE `ReminderEvent` ADD COLUMN `askForAmount` INTEGER NOT NULL DEFAULT false");
                // The new Medicine definition makes amount and outOfStockReminderThreshold REAL,
                // and since ALTER TABLE cannot retype a column, the table is recreated under a
                // temporary name.
                SQLite.execSQL(database, "CREATE TABLE IF NOT EXISTS `_new_Medicine` (`medicineName` TEXT, `medicineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `color` INTEGER NOT NULL DEFAULT 0xFFFF0000, `useColor` INTEGER NOT NULL DEFAULT false, `notificationImportance` INTEGER NOT NULL DEFAULT 3, `iconId` INTEGER NOT NULL DEFAULT 0, `outOfStockReminder` TEXT DEFAULT 'OFF', `amount` REAL NOT NULL DEFAULT 0, `outOfStockReminderThreshold` REAL NOT NULL DEFAULT 0, `refillSizes` TEXT DEFAULT '[]')");
                // Columns are matched by position in the two lists, so both must stay in the same
                // order. medicineId is copied explicitly so existing ids survive the rebuild, and
                // any old column not named here is lost when the old table is dropped.
                SQLite.execSQL(database, "INSERT INTO `_new_Medicine` (`medicineName`,`medicineId`,`color`,`useColor`,`notificationImportance`,`iconId`,`outOfStockReminder`,`amount`,`outOfStockReminderThreshold`,`refillSizes`) SELECT `medicineName`,`medicineId`,`color`,`useColor`,`notificationImportance`,`iconId`,`outOfStockReminder`,`amount`,`outOfStockReminderThreshold`,`refillSizes` FROM `Medicine`");
                // The drop must follow the copy and precede the rename, since the rename needs the
                // Medicine name to be free.
                SQLite.execSQL(database, "DROP TABLE `Medicine`");
                SQLite.execSQL(database, "ALTER TABLE `_new_Medicine` RENAME TO `Medicine`");
                break;
            }
            case 5:
                SQLite.execSQL(database, "ALTER TABLE `Medicine` ADD COLUMN `unit` TEXT DEFAULT ''"); SQLite.execSQL(database, "ALTER TABLE `ReminderEvent` ADD COLUMN `tags` TEXT DEFAULT '[]'");
                // IF NOT EXISTS lets these creates succeed when the tables or the index are
                // already present, unlike the ADD COLUMN statements before them.
                SQLite.execSQL(database, "CREATE TABLE IF NOT EXISTS `Tag` (`tagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
                // The composite primary key allows each medicine and tag pair only once; its index
                // leads with medicineId, so the separate tagId index serves lookups by tag.
                SQLite.execSQL(database, "CREATE TABLE IF NOT EXISTS `MedicineToTag` (`medicineId` INTEGER NOT NULL, `tagId` INTEGER NOT NULL, PRIMARY KEY(`medicineId`, `tagId`))");
                SQLite.execSQL(database, "CREATE INDEX IF NOT EXISTS `index_MedicineToTag_tagId` ON `MedicineToTag` (`tagId`)");
                break;
            case 6:
                SQLite.execSQL(database, "ALTER TABLE `Reminder` ADD COLUMN `automaticallyTaken` INTEGER NOT NULL DEFAULT false"); SQLite.execSQL(database, "ALTER TABLE `Reminder` ADD COLUMN `intervalStartTimeOfDay` INTEGER NOT NULL DEFAULT 0");
                // Existing reminders get 0 and 1439 here; the Reminder rebuild under byte 8 keeps
                // copied values but gives new rows 480 and 1320 instead.
                SQLite.execSQL(database, "ALTER TABLE `Reminder` ADD COLUMN `intervalEndTimeOfDay` INTEGER NOT NULL DEFAULT 1439");
                SQLite.execSQL(database, "ALTER TABLE `ReminderEvent` ADD COLUMN `notes` TEXT DEFAULT ''");
                break;
            case 7:
                SQLite.execSQL(database, "ALTER TABLE `Medicine` ADD COLUMN `notes` TEXT DEFAULT ''"); SQLite.execSQL(database, "ALTER TABLE `Medicine` ADD COLUMN `showNotificationAsAlarm` INTEGER NOT NULL DEFAULT false");
                break;
            case 8:
                // The rebuild adds windowedInterval, which the INSERT column list omits, so every
                // copied reminder gets its default of false. All 21 listed columns must exist in
                // the old table or the copy fails, and reminderId is copied explicitly so ids stay
                // the same for rows that refer to them.
                SQLite.execSQL(database, "CREATE TABLE IF NOT EXISTS `_new_Reminder` (`medicineRelId` INTEGER NOT NULL, `reminderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeInMinutes` INTEGER NOT NULL, `createdTimestamp` INTEGER NOT NULL DEFAULT 0, `consecutiveDays` INTEGER NOT NULL DEFAULT 1, `pauseDays` INTEGER NOT NULL DEFAULT 0, `instructions` TEXT DEFAULT '', `cycleStartDay` INTEGER NOT NULL DEFAULT 19823, `amount` TEXT, `days` TEXT DEFAULT '[true, true, true, true, true, true, true]', `active` INTEGER NOT NULL DEFAULT true, `periodStart` INTEGER NOT NULL DEFAULT 0, `periodEnd` INTEGER NOT NULL DEFAULT 0, `activeDaysOfMonth` INTEGER NOT NULL DEFAULT 0xFFFFFFFF, `linkedReminderId` INTEGER NOT NULL DEFAULT 0, `intervalStart` INTEGER NOT NULL DEFAULT 0, `intervalStartsFromProcessed` INTEGER NOT NULL DEFAULT false, `variableAmount` INTEGER NOT NULL DEFAULT false, `automaticallyTaken` INTEGER NOT NULL DEFAULT false, `intervalStartTimeOfDay` INTEGER NOT NULL DEFAULT 480, `intervalEndTimeOfDay` INTEGER NOT NULL DEFAULT 1320, `windowedInterval` INTEGER NOT NULL DEFAULT false)"); SQLite.execSQL(database, "INSERT INTO `_new_Reminder` (`medicineRelId`,`reminderId`,`timeInMinutes`,`createdTimestamp`,`consecutiveDays`,`pauseDays`,`instructions`,`cycleStartDay`,`amount`,`days`,`active`,`periodStart`,`periodEnd`,`activeDaysOfMonth`,`linkedReminderId`,`intervalStart`,`intervalStartsFromProcessed`,`variableAmount`,`automaticallyTaken`,`intervalStartTimeOfDay`,`intervalEndTimeOfDay`) SELECT `medicineRelId`,`reminderId`,`timeInMinutes`,`createdTimestamp`,`consecutiveDays`,`pauseDays`,`instructions`,`cycleStartDay`,`amount`,`days`,`active`,`periodStart`,`periodEnd`,`activeDaysOfMonth`,`linkedReminderId`,`intervalStart`,`intervalStartsFromProcessed`,`variableAmount`,`automaticallyTaken`,`intervalStartTimeOfDay`,`intervalEndTimeOfDay` FROM `Reminder`");
                // Columns of the old Reminder table that are absent from the new definition are
                // discarded here.
                SQLite.execSQL(database, "DROP TABLE `Reminder`");
                SQLite.execSQL(database, "ALTER TABLE `_new_Reminder` RENAME TO `Reminder`");
                break;
            case 9:
                // Reminder's notificationImportance is TEXT with 'SAME_AS_MEDICINE' as its
                // default, unlike the INTEGER column of the same name that byte 16 adds to
                // Medicine.
                SQLite.execSQL(database, "ALTER TABLE `Medicine` ADD COLUMN `cannotBeSkipped` INTEGER NOT NULL DEFAULT false"); SQLite.execSQL(database, "ALTER TABLE `Reminder` ADD COLUMN `notificationImportance` TEXT NOT NULL DEFAULT 'SAME_AS_MEDICINE'");
                break;
            case 10:
                // Existing events get -1.0 for both stock values and an empty stockUnit;
                // ReminderEventLookup reads these columns with getDouble and getText.
                SQLite.execSQL(database, "ALTER TABLE `ReminderEvent` ADD COLUMN `stockBefore` REAL NOT NULL DEFAULT -1.0"); SQLite.execSQL(database, "ALTER TABLE `ReminderEvent` ADD COLUMN `stockAfter` REAL NOT NULL DEFAULT -1.0");
                SQLite.execSQL(database, "ALTER TABLE `ReminderEvent` ADD COLUMN `stockUnit` TEXT NOT NULL DEFAULT ''");
                break;
            case 11:
                // Existing events get false (0), which ReminderEventLookup maps to a false
                // cannotBeSkipped.
                SQLite.execSQL(database, "ALTER TABLE `ReminderEvent` ADD COLUMN `cannotBeSkipped` INTEGER NOT NULL DEFAULT false");
                break;
            case 12:
                SQLite.execSQL(database, "ALTER TABLE `Medicine` ADD COLUMN `halfLifeHours` REAL NOT NULL DEFAULT 0"); SQLite.execSQL(database, "ALTER TABLE `Medicine` ADD COLUMN `timeToPeakHours` REAL NOT NULL DEFAULT 0");
                break;
            case 13:
                // Medicine's color default 0xFFFF0000 is a SQLite hex literal stored as
                // 4294901760, while the new ReminderEvent color defaults to 0.
                SQLite.execSQL(database, "ALTER TABLE `Medicine` ADD COLUMN `color` INTEGER NOT NULL DEFAULT 0xFFFF0000"); SQLite.execSQL(database, "ALTER TABLE `Medicine` ADD COLUMN `useColor` INTEGER NOT NULL DEFAULT false");
                SQLite.execSQL(database, "ALTER TABLE `ReminderEvent` ADD COLUMN `color` INTEGER NOT NULL DEFAULT 0");
                SQLite.execSQL(database, "ALTER TABLE `ReminderEvent` ADD COLUMN `useColor` INTEGER NOT NULL DEFAULT false");
                SQLite.execSQL(database, "ALTER TABLE `ReminderEvent` ADD COLUMN `notificationId` INTEGER NOT NULL DEFAULT 0");
                break;
            case 14:
                SQLite.execSQL(database, "ALTER TABLE `Reminder` ADD COLUMN `daysBetweenReminders` INTEGER NOT NULL DEFAULT 1");
                break;
            case 15:
                SQLite.execSQL(database, "ALTER TABLE `Reminder` ADD COLUMN `instructions` TEXT DEFAULT ''");
                break;
            case 16:
                SQLite.execSQL(database, "ALTER TABLE `Medicine` ADD COLUMN `notificationImportance` INTEGER NOT NULL DEFAULT 3");
                break;
            case 17:
                SQLite.execSQL(database, "ALTER TABLE `Reminder` ADD COLUMN `active` INTEGER NOT NULL DEFAULT true");
                break;
            case 18:
                SQLite.execSQL(database, "ALTER TABLE `Reminder` ADD COLUMN `periodStart` INTEGER NOT NULL DEFAULT 0"); SQLite.execSQL(database, "ALTER TABLE `Reminder` ADD COLUMN `periodEnd` INTEGER NOT NULL DEFAULT 0");
                break;
            default:
                // Reached by every version byte other than 0 through 18; activeDaysOfMonth
                // defaults to the hex literal 0xFFFFFFFF, stored as 4294967295.
                SQLite.execSQL(database, "ALTER TABLE `Medicine` ADD COLUMN `iconId` INTEGER NOT NULL DEFAULT 0"); SQLite.execSQL(database, "ALTER TABLE `Reminder` ADD COLUMN `activeDaysOfMonth` INTEGER NOT NULL DEFAULT 0xFFFFFFFF");
                SQLite.execSQL(database, "ALTER TABLE `ReminderEvent` ADD COLUMN `iconId` INTEGER NOT NULL DEFAULT 0");
                break;
        }
    }
}

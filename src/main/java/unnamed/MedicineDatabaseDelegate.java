/*
 * Combines two unrelated roles in one abstract class. As a Room open delegate it creates, drops
 * and validates the Medicine, Reminder, ReminderEvent, Tag and MedicineToTag tables. Its CREATE
 * statements, index definitions and the column maps in onValidateSchema must stay in step, because
 * validation compares the expected definitions with what the connection reports. As a layout
 * helper it declares abstract view and space measurements, picks an AxisOrientationHelper variant
 * from an orientation code, and reports how much the total space changed since a stored value; the
 * three instance fields hold different data depending on which constructor ran.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public abstract class MedicineDatabaseDelegate extends RoomOpenDelegate {
    /**
     * Holds the version from the database constructor, or Integer.MIN_VALUE from the layout
     * constructor, which getTotalSpaceChange treats as no stored value.
     */
    public int lastScrollPosition;
    /**
     * Either the identity hash string or the layout manager, depending on the constructor, hence
     * the Object type.
     */
    public final Object owner;
    /**
     * Either the legacy identity hash string or a new Rect, depending on the constructor.
     */
    public final Object payload;

    /**
     * Database role: the version and both hashes go to RoomOpenDelegate and are also stored in
     * this class's fields.
     */
    public MedicineDatabaseDelegate(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
        this.lastScrollPosition = version;
        this.owner = identityHash;
        this.payload = legacyIdentityHash;
    }

    /**
     * Layout role. lastScrollPosition starts at the sentinel, so getTotalSpaceChange returns 0
     * until a real value is stored.
     */
    public MedicineDatabaseDelegate(RecyclerView.LayoutManager layoutManager) {
        // The database fields of RoomOpenDelegate are unused in this role.
        super(-1, "", "");
        this.lastScrollPosition = Integer.MIN_VALUE;
        this.payload = new Rect();
        this.owner = layoutManager;
    }

    /**
     * Maps orientation 0 to variant 0 and 1 to variant 1. Any other value, e.g. 2, logs an error
     * and returns null, so callers must check the result.
     */
    public static MedicineDatabaseDelegate createOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        if (orientation != 0) {
            if (orientation == 1) {
                return new AxisOrientationHelper(layoutManager, (byte) 1);
            }
            Log.e("OrientationHelper", "invalid orientation");
            return null;
        }
        return new AxisOrientationHelper(layoutManager, (byte) 0);
    }

    /**
     * Every statement uses IF NOT EXISTS, so running this against a database that already has the
     * tables does not fail. It also leaves an existing table's layout untouched.
     */
    public void createAllTables(SQLiteConnection databaseConnection) {
        // Creates Medicine and Reminder, with medicineId and reminderId as autoincrement primary
        // keys. Reminder's amount is NOT NULL with no default, so every insert must supply it.
        // Boolean columns use the false/true keywords as defaults, and onValidateSchema expects
        // the same default text, so any edit here must be mirrored there.
        SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS `Medicine` (`medicineName` TEXT, `medicineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `color` INTEGER NOT NULL DEFAULT 0xFFFF0000, `useColor` INTEGER NOT NULL DEFAULT false, `notificationImportance` INTEGER NOT NULL DEFAULT 3, `iconId` INTEGER NOT NULL DEFAULT 0, `amount` REAL NOT NULL DEFAULT 0, `refillSizes` TEXT DEFAULT '[]', `unit` TEXT DEFAULT '', `sortOrder` REAL NOT NULL DEFAULT 1.0, `notes` TEXT DEFAULT '', `showNotificationAsAlarm` INTEGER NOT NULL DEFAULT false, `productionDate` INTEGER NOT NULL DEFAULT 0, `expirationDate` INTEGER NOT NULL DEFAULT 0, `cannotBeSkipped` INTEGER NOT NULL DEFAULT false, `halfLifeHours` REAL NOT NULL DEFAULT 0, `timeToPeakHours` REAL NOT NULL DEFAULT 0)"); SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS `Reminder` (`medicineRelId` INTEGER NOT NULL, `reminderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeInMinutes` INTEGER NOT NULL, `createdTimestamp` INTEGER NOT NULL DEFAULT 0, `consecutiveDays` INTEGER NOT NULL DEFAULT 1, `pauseDays` INTEGER NOT NULL DEFAULT 0, `instructions` TEXT DEFAULT '', `cycleStartDay` INTEGER NOT NULL DEFAULT 19823, `amount` TEXT NOT NULL, `days` TEXT NOT NULL DEFAULT '[true, true, true, true, true, true, true]', `active` INTEGER NOT NULL DEFAULT true, `periodStart` INTEGER NOT NULL DEFAULT 0, `periodEnd` INTEGER NOT NULL DEFAULT 0, `activeDaysOfMonth` INTEGER NOT NULL DEFAULT 0xFFFFFFFF, `linkedReminderId` INTEGER NOT NULL DEFAULT 0, `intervalStart` INTEGER NOT NULL DEFAULT 0, `intervalStartsFromProcessed` INTEGER NOT NULL DEFAULT false, `variableAmount` INTEGER NOT NULL DEFAULT false, `automaticallyTaken` INTEGER NOT NULL DEFAULT false, `intervalStartTimeOfDay` INTEGER NOT NULL DEFAULT 480, `intervalEndTimeOfDay` INTEGER NOT NULL DEFAULT 1320, `windowedInterval` INTEGER NOT NULL DEFAULT false, `outOfStockThreshold` REAL NOT NULL DEFAULT 0.0, `outOfStockReminderType` TEXT NOT NULL DEFAULT 'OFF', `expirationReminderType` TEXT NOT NULL DEFAULT 'OFF', `notificationImportance` TEXT NOT NULL DEFAULT 'SAME_AS_MEDICINE')");
        // In ReminderEvent, medicineName, amount, status, remindedTimestamp, processedTimestamp
        // and reminderId are NOT NULL without defaults and must be given on insert. stockBefore
        // and stockAfter default to -1.0.
        SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS `ReminderEvent` (`reminderEventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `medicineName` TEXT NOT NULL, `amount` TEXT NOT NULL, `color` INTEGER NOT NULL DEFAULT 0, `useColor` INTEGER NOT NULL DEFAULT false, `status` TEXT NOT NULL, `remindedTimestamp` INTEGER NOT NULL, `processedTimestamp` INTEGER NOT NULL, `reminderId` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL DEFAULT 0, `iconId` INTEGER NOT NULL DEFAULT 0, `remainingRepeats` INTEGER NOT NULL DEFAULT 0, `stockHandled` INTEGER NOT NULL DEFAULT false, `askForAmount` INTEGER NOT NULL DEFAULT false, `tags` TEXT NOT NULL DEFAULT '[]', `lastIntervalReminderTimeInMinutes` INTEGER NOT NULL DEFAULT 0, `notes` TEXT NOT NULL DEFAULT '', `reminderType` TEXT NOT NULL DEFAULT 'TIME_BASED', `stockBefore` REAL NOT NULL DEFAULT -1.0, `stockAfter` REAL NOT NULL DEFAULT -1.0, `stockUnit` TEXT NOT NULL DEFAULT '', `cannotBeSkipped` INTEGER NOT NULL DEFAULT false)");
        // These two indexes appear in onValidateSchema as ascending single-column indexes.
        // Renaming or changing either one here needs the same change there, or validation fails.
        SQLite.execSQL(databaseConnection, "CREATE INDEX IF NOT EXISTS `index_ReminderEvent_reminderId` ON `ReminderEvent` (`reminderId`)");
        SQLite.execSQL(databaseConnection, "CREATE INDEX IF NOT EXISTS `index_ReminderEvent_remindedTimestamp` ON `ReminderEvent` (`remindedTimestamp`)");
        SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS `Tag` (`name` TEXT, `tagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The composite primary key makes each medicineId and tagId pair unique; inserting the
        // same pair a second time fails unless the insert names a conflict clause.
        SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS `MedicineToTag` (`medicineId` INTEGER NOT NULL, `tagId` INTEGER NOT NULL, PRIMARY KEY(`medicineId`, `tagId`))");
        SQLite.execSQL(databaseConnection, "CREATE INDEX IF NOT EXISTS `index_MedicineToTag_tagId` ON `MedicineToTag` (`tagId`)");
        // This is Room's bookkeeping table. INSERT OR REPLACE on a fixed id keeps a single
        // identity row, which each call overwrites instead of failing.
        SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(databaseConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '476e23d40a565d4421431447845ae7ff')");
    }

    /**
     * Drops only the five entity tables. SQLite removes their indexes along with them, while
     * room_master_table is left in place.
     */
    public void dropAllTables(SQLiteConnection databaseConnection) {
        SQLite.execSQL(databaseConnection, "DROP TABLE IF EXISTS `Medicine`"); SQLite.execSQL(databaseConnection, "DROP TABLE IF EXISTS `Reminder`");
        SQLite.execSQL(databaseConnection, "DROP TABLE IF EXISTS `ReminderEvent`");
        SQLite.execSQL(databaseConnection, "DROP TABLE IF EXISTS `Tag`");
        SQLite.execSQL(databaseConnection, "DROP TABLE IF EXISTS `MedicineToTag`");
    }

    /**
     * Subclasses supply these measurements. Of them, only getTotalSpace is used by this class,
     * through getTotalSpaceChange.
     */
    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementEnd(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedMeasurementStart(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEnd();

    public abstract int getEndAfterPadding();

    public abstract int getEndMargin();

    public abstract int getMode();

    public abstract int getStartAfterPadding();

    public abstract int getStartMargin();

    public abstract int getTotalSpace();

    /**
     * Returns 0 while lastScrollPosition is the MIN_VALUE sentinel. Otherwise it returns the
     * current total space minus the stored value, e.g. stored 1000 and total 1200 give 200, and a
     * shrink to 900 gives -100.
     */
    public final int getTotalSpaceChange() {
        if (Integer.MIN_VALUE == this.lastScrollPosition) {
            return 0;
        }
        return getTotalSpace() - this.lastScrollPosition;
    }

    public abstract void offsetChildren(int amount);

    /**
     * Only checks the connection for null; getClass() throws NullPointerException when it is null.
     */
    public void onPreMigrate(SQLiteConnection databaseConnection) {
        databaseConnection.getClass();
    }

    /**
     * Throws IllegalStateException after the null check, so any path that reaches this method
     * fails.
     */
    public void onPostMigrate(SQLiteConnection databaseConnection) {
        databaseConnection.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * Null check only; no work is done on open.
     */
    public void onOpen(SQLiteConnection databaseConnection) {
        databaseConnection.getClass();
    }

    /**
     * Like onPostMigrate, fails with IllegalStateException whenever it is reached.
     */
    public void onPostMigrateFallback(SQLiteConnection databaseConnection) {
        databaseConnection.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * Builds the expected TableInfo for each table and compares it with TableInfo.read from the
     * connection. It returns a failed result at the first table that differs, so later tables are
     * not checked in that run. Success is returned only after all five tables match.
     */
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection databaseConnection) {
        databaseConnection.getClass();
        Map map = new LinkedHashMap();
        // Column arguments are name, SQL type, not-null flag, position in the primary key (0 for
        // none), default text, and a flag passed as 1 for every column. Defaults must match the
        // CREATE text exactly, e.g. '[]' together with its quotes.
        map.put("medicineName", new TableInfo.Column("medicineName", "TEXT", false, 0, null, 1));
        map.put("medicineId", new TableInfo.Column("medicineId", "INTEGER", true, 1, null, 1));
        map.put("color", new TableInfo.Column("color", "INTEGER", true, 0, "0xFFFF0000", 1));
        map.put("useColor", new TableInfo.Column("useColor", "INTEGER", true, 0, "false", 1));
        map.put("notificationImportance", new TableInfo.Column("notificationImportance", "INTEGER", true, 0, "3", 1));
        map.put("iconId", new TableInfo.Column("iconId", "INTEGER", true, 0, "0", 1));
        map.put("amount", new TableInfo.Column("amount", "REAL", true, 0, "0", 1));
        map.put("refillSizes", new TableInfo.Column("refillSizes", "TEXT", false, 0, "'[]'", 1));
        map.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, "''", 1));
        map.put("sortOrder", new TableInfo.Column("sortOrder", "REAL", true, 0, "1.0", 1));
        map.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, "''", 1));
        map.put("showNotificationAsAlarm", new TableInfo.Column("showNotificationAsAlarm", "INTEGER", true, 0, "false", 1));
        map.put("productionDate", new TableInfo.Column("productionDate", "INTEGER", true, 0, "0", 1));
        map.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", true, 0, "0", 1));
        map.put("cannotBeSkipped", new TableInfo.Column("cannotBeSkipped", "INTEGER", true, 0, "false", 1));
        map.put("halfLifeHours", new TableInfo.Column("halfLifeHours", "REAL", true, 0, "0", 1));
        map.put("timeToPeakHours", new TableInfo.Column("timeToPeakHours", "REAL", true, 0, "0", 1));
        // No foreign keys or indexes are expected for Medicine, so both sets are empty. An index
        // added to this table in createAllTables would make validation fail until it is listed
        // here.
        TableInfo tableInfo = new TableInfo("Medicine", map, new LinkedHashSet(), new LinkedHashSet());
        TableInfo readTableInfo = TableInfo.read(databaseConnection, "Medicine");
        if (!tableInfo.equals(readTableInfo)) {
            // The message names the table and its entity class and prints both the expected and
            // found definitions.
            return new RoomOpenDelegate.ValidationResult(false, "Medicine(com.torterix.medtimer.database.MedicineEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + readTableInfo);
        }
        Map map2 = new LinkedHashMap();
        map2.put("medicineRelId", new TableInfo.Column("medicineRelId", "INTEGER", true, 0, null, 1));
        // reminderId is the only primary key column. medicineRelId is a plain NOT NULL integer
        // with no declared foreign key.
        map2.put("reminderId", new TableInfo.Column("reminderId", "INTEGER", true, 1, null, 1));
        map2.put("timeInMinutes", new TableInfo.Column("timeInMinutes", "INTEGER", true, 0, null, 1));
        map2.put("createdTimestamp", new TableInfo.Column("createdTimestamp", "INTEGER", true, 0, "0", 1));
        map2.put("consecutiveDays", new TableInfo.Column("consecutiveDays", "INTEGER", true, 0, "1", 1));
        map2.put("pauseDays", new TableInfo.Column("pauseDays", "INTEGER", true, 0, "0", 1));
        map2.put("instructions", new TableInfo.Column("instructions", "TEXT", false, 0, "''", 1));
        map2.put("cycleStartDay", new TableInfo.Column("cycleStartDay", "INTEGER", true, 0, "19823", 1));
        // amount has no default here, matching the CREATE statement's NOT NULL column without
        // DEFAULT.
        map2.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, 1));
        map2.put("days", new TableInfo.Column("days", "TEXT", true, 0, "'[true, true, true, true, true, true, true]'", 1));
        map2.put("active", new TableInfo.Column("active", "INTEGER", true, 0, "true", 1));
        map2.put("periodStart", new TableInfo.Column("periodStart", "INTEGER", true, 0, "0", 1));
        map2.put("periodEnd", new TableInfo.Column("periodEnd", "INTEGER", true, 0, "0", 1));
        map2.put("activeDaysOfMonth", new TableInfo.Column("activeDaysOfMonth", "INTEGER", true, 0, "0xFFFFFFFF", 1));
        map2.put("linkedReminderId", new TableInfo.Column("linkedReminderId", "INTEGER", true, 0, "0", 1));
        map2.put("intervalStart", new TableInfo.Column("intervalStart", "INTEGER", true, 0, "0", 1));
        map2.put("intervalStartsFromProcessed", new TableInfo.Column("intervalStartsFromProcessed", "INTEGER", true, 0, "false", 1));
        map2.put("variableAmount", new TableInfo.Column("variableAmount", "INTEGER", true, 0, "false", 1));
        map2.put("automaticallyTaken", new TableInfo.Column("automaticallyTaken", "INTEGER", true, 0, "false", 1));
        map2.put("intervalStartTimeOfDay", new TableInfo.Column("intervalStartTimeOfDay", "INTEGER", true, 0, "480", 1));
        map2.put("intervalEndTimeOfDay", new TableInfo.Column("intervalEndTimeOfDay", "INTEGER", true, 0, "1320", 1));
        map2.put("windowedInterval", new TableInfo.Column("windowedInterval", "INTEGER", true, 0, "false", 1));
        map2.put("outOfStockThreshold", new TableInfo.Column("outOfStockThreshold", "REAL", true, 0, "0.0", 1));
        map2.put("outOfStockReminderType", new TableInfo.Column("outOfStockReminderType", "TEXT", true, 0, "'OFF'", 1));
        map2.put("expirationReminderType", new TableInfo.Column("expirationReminderType", "TEXT", true, 0, "'OFF'", 1));
        map2.put("notificationImportance", new TableInfo.Column("notificationImportance", "TEXT", true, 0, "'SAME_AS_MEDICINE'", 1));
        TableInfo tableInfo2 = new TableInfo("Reminder", map2, new LinkedHashSet(), new LinkedHashSet());
        TableInfo readTableInfo2 = TableInfo.read(databaseConnection, "Reminder");
        if (!tableInfo2.equals(readTableInfo2)) {
            return new RoomOpenDelegate.ValidationResult(false, "Reminder(com.torterix.medtimer.database.ReminderEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + readTableInfo2);
        }
        Map map3 = new LinkedHashMap();
        map3.put("reminderEventId", new TableInfo.Column("reminderEventId", "INTEGER", true, 1, null, 1));
        map3.put("medicineName", new TableInfo.Column("medicineName", "TEXT", true, 0, null, 1));
        map3.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, 1));
        map3.put("color", new TableInfo.Column("color", "INTEGER", true, 0, "0", 1));
        map3.put("useColor", new TableInfo.Column("useColor", "INTEGER", true, 0, "false", 1));
        map3.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        map3.put("remindedTimestamp", new TableInfo.Column("remindedTimestamp", "INTEGER", true, 0, null, 1));
        map3.put("processedTimestamp", new TableInfo.Column("processedTimestamp", "INTEGER", true, 0, null, 1));
        map3.put("reminderId", new TableInfo.Column("reminderId", "INTEGER", true, 0, null, 1));
        map3.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 0, "0", 1));
        map3.put("iconId", new TableInfo.Column("iconId", "INTEGER", true, 0, "0", 1));
        map3.put("remainingRepeats", new TableInfo.Column("remainingRepeats", "INTEGER", true, 0, "0", 1));
        map3.put("stockHandled", new TableInfo.Column("stockHandled", "INTEGER", true, 0, "false", 1));
        map3.put("askForAmount", new TableInfo.Column("askForAmount", "INTEGER", true, 0, "false", 1));
        map3.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, "'[]'", 1));
        map3.put("lastIntervalReminderTimeInMinutes", new TableInfo.Column("lastIntervalReminderTimeInMinutes", "INTEGER", true, 0, "0", 1));
        map3.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, "''", 1));
        map3.put("reminderType", new TableInfo.Column("reminderType", "TEXT", true, 0, "'TIME_BASED'", 1));
        map3.put("stockBefore", new TableInfo.Column("stockBefore", "REAL", true, 0, "-1.0", 1));
        map3.put("stockAfter", new TableInfo.Column("stockAfter", "REAL", true, 0, "-1.0", 1));
        map3.put("stockUnit", new TableInfo.Column("stockUnit", "TEXT", true, 0, "''", 1));
        map3.put("cannotBeSkipped", new TableInfo.Column("cannotBeSkipped", "INTEGER", true, 0, "false", 1));
        // The first set (foreign keys) stays empty. The second lists the two indexes created in
        // createAllTables, both non-unique and in ASC order.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        linkedHashSet2.add(new TableInfo.Index("index_ReminderEvent_reminderId", false, List.of("reminderId"), List.of("ASC")));
        linkedHashSet2.add(new TableInfo.Index("index_ReminderEvent_remindedTimestamp", false, List.of("remindedTimestamp"), List.of("ASC")));
        TableInfo tableInfo3 = new TableInfo("ReminderEvent", map3, linkedHashSet, linkedHashSet2);
        TableInfo readTableInfo3 = TableInfo.read(databaseConnection, "ReminderEvent");
        if (!tableInfo3.equals(readTableInfo3)) {
            return new RoomOpenDelegate.ValidationResult(false, "ReminderEvent(com.torterix.medtimer.database.ReminderEventEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + readTableInfo3);
        }
        Map map4 = new LinkedHashMap();
        map4.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        // Tag.name is nullable, as in the CREATE statement.
        map4.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 1, null, 1));
        TableInfo tableInfo4 = new TableInfo("Tag", map4, new LinkedHashSet(), new LinkedHashSet());
        TableInfo readTableInfo4 = TableInfo.read(databaseConnection, "Tag");
        if (!tableInfo4.equals(readTableInfo4)) {
            return new RoomOpenDelegate.ValidationResult(false, "Tag(com.torterix.medtimer.database.TagEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + readTableInfo4);
        }
        Map map5 = new LinkedHashMap();
        // Positions 1 and 2 mirror PRIMARY KEY(medicineId, tagId); swapping them would no longer
        // match the table read back.
        map5.put("medicineId", new TableInfo.Column("medicineId", "INTEGER", true, 1, null, 1));
        map5.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 2, null, 1));
        LinkedHashSet linkedHashSet3 = new LinkedHashSet();
        LinkedHashSet linkedHashSet4 = new LinkedHashSet();
        // Only the tagId index is expected, matching the single CREATE INDEX for this table.
        linkedHashSet4.add(new TableInfo.Index("index_MedicineToTag_tagId", false, List.of("tagId"), List.of("ASC")));
        TableInfo tableInfo5 = new TableInfo("MedicineToTag", map5, linkedHashSet3, linkedHashSet4);
        TableInfo readTableInfo5 = TableInfo.read(databaseConnection, "MedicineToTag");
        if (!tableInfo5.equals(readTableInfo5)) {
            return new RoomOpenDelegate.ValidationResult(false, "MedicineToTag(com.torterix.medtimer.database.MedicineToTagEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + readTableInfo5);
        }
        // Success carries a null message.
        return new RoomOpenDelegate.ValidationResult(true, (String) null);
    }
}

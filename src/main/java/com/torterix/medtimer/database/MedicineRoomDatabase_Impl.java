/*
 * Builds the Room database behind MedicineRoomDatabase. Room calls createOpenDelegate when the
 * file is opened, createAutoMigrations to step an older file up to version 26, and
 * createInvalidationTracker to watch the five tables for writes. On every open, the delegate's
 * onOpen ties the tracker to the connection, so observers of these tables learn about row changes.
 * Each of the four DAO getters builds its DAO on the first call and returns that same instance
 * afterwards, whichever thread asks.
 */
package com.torterix.medtimer.database;

import android.view.View;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KClass;
import unnamed.MedicineDatabaseDelegate;
import unnamed.MedicineDao;
import unnamed.ReminderDao;
import unnamed.ReminderMigration;
import unnamed.ReminderEventDao;
import unnamed.TagDao;
import unnamed.VersionMigration;

/**
 * Implementation of MedicineRoomDatabase, in the form Room's compiler gives it: the schema comes
 * from MedicineDatabaseDelegate, the auto-migrations from VersionMigration and ReminderMigration.
 */
public final class MedicineRoomDatabase_Impl extends MedicineRoomDatabase {
    /**
     * Passed as both the current and the legacy identity hash. Room compares it with the hash
     * stored in the database file at open and refuses a file whose hash differs at the same
     * version.
     */
    private static final String IDENTITY_HASH = "476e23d40a565d4421431447845ae7ff";

    /**
     * Each DAO field stays null until its getter's first call. Because the field is volatile, a
     * thread outside the lock sees the DAO only after it is fully built.
     */
    private volatile MedicineDao medicineDao;
    private volatile ReminderDao reminderDao;
    private volatile ReminderEventDao reminderEventDao;
    private volatile TagDao tagDao;

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // Version 26 is where the last step below (25 to 26) ends, so an older file can be brought
        // up to it through that list.
        return new MedicineDatabaseDelegate(26, IDENTITY_HASH, IDENTITY_HASH) {
            // Nothing extra runs after a new file is made or after the migrations finish.
            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // This runs on every open and ties the invalidation tracker to the connection.
                // Without it, observers of Medicine, Reminder and the other tables would not hear
                // of writes.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            // The layout-helper role of MedicineDatabaseDelegate is not used by the database.
            @Override public int getDecoratedEnd(View view) { throw notALayoutHelper(); }
            @Override public int getDecoratedMeasurement(View view) { throw notALayoutHelper(); }
            @Override public int getDecoratedMeasurementEnd(View view) { throw notALayoutHelper(); }
            @Override public int getDecoratedMeasurementInOther(View view) { throw notALayoutHelper(); }
            @Override public int getDecoratedMeasurementStart(View view) { throw notALayoutHelper(); }
            @Override public int getDecoratedStart(View view) { throw notALayoutHelper(); }
            @Override public int getEnd() { throw notALayoutHelper(); }
            @Override public int getEndAfterPadding() { throw notALayoutHelper(); }
            @Override public int getEndMargin() { throw notALayoutHelper(); }
            @Override public int getMode() { throw notALayoutHelper(); }
            @Override public int getStartAfterPadding() { throw notALayoutHelper(); }
            @Override public int getStartMargin() { throw notALayoutHelper(); }
            @Override public int getTotalSpace() { throw notALayoutHelper(); }
            @Override public void offsetChildren(int amount) { throw notALayoutHelper(); }
        };
    }

    /**
     * Builds the exception without throwing it. Each layout-helper override above throws the
     * exception it returns, with the message "database open delegate".
     */
    private static UnsupportedOperationException notALayoutHelper() {
        return new UnsupportedOperationException("database open delegate");
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views. Only writes to the five named
        // tables notify observers.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0),
                "Medicine", "Reminder", "ReminderEvent", "Tag", "MedicineToTag");
    }

    @Override
    public void clearAllTables() {
        // Deletes the rows of the same five tables the tracker watches; the tables themselves
        // remain.
        performClear(false, "Medicine", "Reminder", "ReminderEvent", "Tag", "MedicineToTag");
    }

    /**
     * The 25 steps from version 1 to 26. Each VersionMigration byte and each ReminderMigration
     * byte stands for one step (see their migrate bodies).
     */
    @Override
    public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        // Room finds the steps from a file's version to 26 by their start and end versions. A file
        // at 24, for example, takes 24→25 and then 25→26.
        List<Migration> migrations = new ArrayList<>();
        // The VersionMigration pairs skip 1→2, 5→6, 16→17, 20→21 and 21→22, which are the
        // positions of the five ReminderMigration entries.
        migrations.add(new ReminderMigration((byte) 1));
        // The byte selects the step's body and does not follow the version numbers: 2→3 uses 13,
        // while 10→11 uses 0.
        migrations.add(new VersionMigration(2, 3, (byte) 13));
        migrations.add(new VersionMigration(3, 4, (byte) 14));
        migrations.add(new VersionMigration(4, 5, (byte) 15));
        migrations.add(new ReminderMigration((byte) 4));
        migrations.add(new VersionMigration(6, 7, (byte) 16));
        migrations.add(new VersionMigration(7, 8, (byte) 17));
        migrations.add(new VersionMigration(8, 9, (byte) 18));
        migrations.add(new VersionMigration(9, 10, (byte) 19));
        migrations.add(new VersionMigration(10, 11, (byte) 0));
        migrations.add(new VersionMigration(11, 12, (byte) 1));
        migrations.add(new VersionMigration(12, 13, (byte) 2));
        migrations.add(new VersionMigration(13, 14, (byte) 3));
        migrations.add(new VersionMigration(14, 15, (byte) 4));
        migrations.add(new VersionMigration(15, 16, (byte) 5));
        migrations.add(new ReminderMigration((byte) 0));
        migrations.add(new VersionMigration(17, 18, (byte) 6));
        migrations.add(new VersionMigration(18, 19, (byte) 7));
        migrations.add(new VersionMigration(19, 20, (byte) 8));
        migrations.add(new ReminderMigration((byte) 2));
        migrations.add(new ReminderMigration((byte) 3));
        migrations.add(new VersionMigration(22, 23, (byte) 9));
        migrations.add(new VersionMigration(23, 24, (byte) 10));
        migrations.add(new VersionMigration(24, 25, (byte) 11));
        migrations.add(new VersionMigration(25, 26, (byte) 12));
        return migrations;
    }

    /** The specs of ReminderMigration are built by the migrations themselves. */
    @Override
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        // With an empty set, the database builder needs no AutoMigrationSpec instance.
        return new HashSet<>();
    }

    @Override
    protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        // With an empty map, no DAO needs a type converter passed to the builder.
        return new HashMap<>();
    }

    @Override
    public MedicineDao medicineDao() {
        // Double-checked locking: the first check skips the lock once the DAO exists, and the
        // second check, under the lock on this database, keeps two threads that both saw null from
        // building two DAOs.
        if (medicineDao == null) {
            synchronized (this) {
                if (medicineDao == null) {
                    medicineDao = new MedicineDao(this);
                }
            }
        }
        return medicineDao;
    }

    @Override
    public ReminderDao reminderDao() {
        // Uses the same double-checked build as medicineDao().
        if (reminderDao == null) {
            synchronized (this) {
                if (reminderDao == null) {
                    reminderDao = new ReminderDao(this);
                }
            }
        }
        return reminderDao;
    }

    @Override
    public ReminderEventDao reminderEventDao() {
        // Uses the same double-checked build as medicineDao().
        if (reminderEventDao == null) {
            synchronized (this) {
                if (reminderEventDao == null) {
                    reminderEventDao = new ReminderEventDao(this);
                }
            }
        }
        return reminderEventDao;
    }

    @Override
    public TagDao tagDao() {
        // Uses the same double-checked build as medicineDao().
        if (tagDao == null) {
            synchronized (this) {
                if (tagDao == null) {
                    tagDao = new TagDao(this);
                }
            }
        }
        return tagDao;
    }
}

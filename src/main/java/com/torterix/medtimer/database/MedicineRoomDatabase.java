package com.torterix.medtimer.database;

import androidx.room.RoomDatabase;

import unnamed.MedicineDao;
import unnamed.ReminderDao;
import unnamed.ReminderEventDao;
import unnamed.TagDao;

/**
 * The app's Room database "medTimer" (schema version 26) with the tables Medicine, Reminder,
 * ReminderEvent, Tag and MedicineToTag. MedicineRoomDatabase_Impl is its implementation.
 */
public abstract class MedicineRoomDatabase extends RoomDatabase {
    public abstract MedicineDao medicineDao();

    public abstract ReminderDao reminderDao();

    public abstract ReminderEventDao reminderEventDao();

    public abstract TagDao tagDao();
}

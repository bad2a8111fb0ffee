package com.torterix.medtimer.database;

import androidx.room.RoomDatabase;

import unnamed.ReminderDao;
import unnamed.ReminderDao2;
import unnamed.ReminderRepository2;
import unnamed.TagDao;

/**
 * The app's Room database "medTimer" (schema version 26) with the tables Medicine, Reminder,
 * ReminderEvent, Tag and MedicineToTag. MedicineRoomDatabase_Impl is its implementation.
 */
public abstract class MedicineRoomDatabase extends RoomDatabase {
    public abstract ReminderDao medicineDao();

    public abstract ReminderDao2 reminderDao();

    public abstract ReminderRepository2 reminderEventDao();

    public abstract TagDao tagDao();
}

package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO of the Reminder table. Its writes run as ReminderWriter blocks on the database.
 */
public final class ReminderDao {
    public final RoomDatabase database;
    public final ReminderInsertAdapter insertAdapter;
    public final ReminderChangeAdapter deleteOrUpdateAdapter;

    public ReminderDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ReminderInsertAdapter(this, (byte) 0);
        this.deleteOrUpdateAdapter = new ReminderChangeAdapter(this, (byte) 1);
    }
}

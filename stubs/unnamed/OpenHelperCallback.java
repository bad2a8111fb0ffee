package unnamed;

import androidx.room.driver.SupportSQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Stand-in for Room's private RoomConnectionManager.SupportOpenHelperCallback (FontHelper's second
 * constructor): the framework open helper's create step writes Room's master table through the
 * manager; upgrades are left to the migrations of the served Room.
 */
public final class OpenHelperCallback extends SupportSQLiteOpenHelper.Callback {
    public final FontHelper manager;

    public OpenHelperCallback(FontHelper manager, int version) {
        super(version);
        this.manager = manager;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        manager.onCreate(new SupportSQLiteConnection(db));
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

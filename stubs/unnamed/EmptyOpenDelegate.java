package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

/**
 * Stand-in for Room's private RoomConnectionManager.NoOpOpenDelegate (the open delegate of the
 * connection manager's support-open-helper mode, FontHelper's first constructor): it has no schema,
 * and none of its callbacks is ever meant to run.
 */
public final class EmptyOpenDelegate extends RoomOpenDelegate {
    public EmptyOpenDelegate(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }

    private static IllegalStateException notCalled() {
        return new IllegalStateException("NOP delegate should never be called");
    }

    @Override public void onCreate(SQLiteConnection connection) { throw notCalled(); }
    @Override public void onPreMigrate(SQLiteConnection connection) { throw notCalled(); }
    @Override public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) { throw notCalled(); }
    @Override public void onPostMigrate(SQLiteConnection connection) { throw notCalled(); }
    @Override public void onOpen(SQLiteConnection connection) { throw notCalled(); }
    @Override public void createAllTables(SQLiteConnection connection) { throw notCalled(); }
    @Override public void dropAllTables(SQLiteConnection connection) { throw notCalled(); }
}

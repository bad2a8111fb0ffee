package unnamed;

import androidx.room.migration.AutoMigrationSpec;

/**
 * Spec of an auto-migration step in ReminderMigration. The files hold no onPostMigrate body for it,
 * so Room's default (nothing after the step's SQL) applies.
 */
public final class SwitchingMigrationSpec implements AutoMigrationSpec {
    public final byte kind;


    public SwitchingMigrationSpec(byte kind) {
        this.kind = kind;
    }
}

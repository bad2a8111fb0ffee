package unnamed;

import androidx.room.migration.AutoMigrationSpec;

/**
 * Spec of an auto-migration step in ReminderMigration. The files hold no onPostMigrate body for it,
 * so Room's default (nothing after the step's SQL) applies.
 */
public final class PlainMigrationSpec implements AutoMigrationSpec {
}

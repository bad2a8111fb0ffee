/*
 * A coroutine context element whose fixed name marks Room's invalidation-tracker refresh work; all
 * instances count as equal.
 */
package unnamed;

public final class RoomInvalidationCoroutineName extends AbstractContextElement
{
    public static final ReminderDataMigrationSpec KEY;
    
    static {
        KEY = new ReminderDataMigrationSpec((byte)10);
    }
    
    public RoomInvalidationCoroutineName(final ContextKey contextKey) {
        super(contextKey);
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Equality depends on class only, so the constant hash code keeps equals and hashCode
        // consistent.
        return this == o || o instanceof RoomInvalidationCoroutineName;
    }
    
    @Override
    public final int hashCode() {
        return 1115242006;
    }
    
    @Override
    public final String toString() {
        return "CoroutineName(Room Invalidation Tracker Refresh)";
    }
}

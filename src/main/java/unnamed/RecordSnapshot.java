/*
 * Snapshot record that pairs a payload with a version number.
 */
package unnamed;

public final class RecordSnapshot extends SnapshotRecord {
    public int version;
    public RecordValue payload;

    public RecordSnapshot(long j, RecordValue payload) {
        super(j);
        this.payload = payload;
    }

    @Override
    public final void copyFrom(SnapshotRecord record) {
        record.getClass();
        RecordSnapshot recordSnapshot = (RecordSnapshot) record;
        // Both fields are copied under the shared snapshot lock, so they change together.
        synchronized (SnapshotSync.LOCK) {
            this.payload = recordSnapshot.payload;
            this.version = recordSnapshot.version;
        }
    }

    @Override
    public final SnapshotRecord cloneWithId(long id) {
        // The clone carries the payload only, so its version starts at the int default of 0.
        return new RecordSnapshot(id, this.payload);
    }
}

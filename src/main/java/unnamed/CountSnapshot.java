/*
 * A snapshot record holding one mutable int count, copied into an existing record by assignRecord
 * or into a new record for a snapshot id by createRecord.
 */
package unnamed;

public final class CountSnapshot extends SnapshotRecord {
    public int count;

    public CountSnapshot(int count, long snapshotId) {
        super(snapshotId);
        this.count = count;
    }

    @Override
    public final void assignRecord(SnapshotRecord value) {
        this.count = ((CountSnapshot) value).count;
    }

    @Override
    public final SnapshotRecord createRecord(long snapshotId) {
        return new CountSnapshot(this.count, snapshotId);
    }
}

// Stands for androidx.compose.runtime.snapshots.StateRecord: least declaration for the library fragments.
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.StateRecord;

public abstract class SnapshotRecord extends StateRecord {
    public SnapshotRecord(long snapshotId) {
        super(snapshotId);
    }

    /** assign */
    public abstract void assignRecord(SnapshotRecord value);

    /** create(snapshotId) */
    public abstract SnapshotRecord createRecord(long snapshotId);

    @Override
    public void assign(StateRecord value) {
        assignRecord((SnapshotRecord) value);
    }

    /**
     * StateRecord leaves create() abstract; this one stamps the current snapshot's id.
     */
    @Override
    public StateRecord create() {
        return createRecord(Snapshot.Companion.getCurrent().getSnapshotId());
    }

    @Override
    public StateRecord create(long snapshotId) {
        return createRecord(snapshotId);
    }
}

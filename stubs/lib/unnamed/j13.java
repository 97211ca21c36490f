// Stands for androidx.compose.runtime.snapshots.StateRecord: least declaration for the library fragments.
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.StateRecord;

public abstract class j13 extends StateRecord {
    public j13(long snapshotId) {
        super(snapshotId);
    }

    /** assign */
    public abstract void a(j13 value);

    /** create(snapshotId) */
    public abstract j13 b(long snapshotId);

    @Override
    public void assign(StateRecord value) {
        a((j13) value);
    }

    @Override
    public StateRecord create() {
        return b(Snapshot.Companion.getCurrent().getSnapshotId());
    }

    @Override
    public StateRecord create(long snapshotId) {
        return b(snapshotId);
    }
}

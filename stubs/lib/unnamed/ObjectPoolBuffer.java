// Stands for okio's internal priority queue of AsyncTimeout: least declaration for the library fragments.
package unnamed;

public class ObjectPoolBuffer {
    public PooledRecord[] items;

    public ObjectPoolBuffer(int capacity, char unused) {
    }

    public void remove(PooledRecord record) {
        throw new UnsupportedOperationException();
    }
}

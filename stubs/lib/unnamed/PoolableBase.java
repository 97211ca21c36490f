// Stands for okio.Timeout: least declaration for the library fragments.
package unnamed;

public class PoolableBase {
    public long timeout;
    public boolean hasDeadline;
}

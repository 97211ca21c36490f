// Stands for androidx.work.impl.constraints.NetworkState: least declaration for the library fragments.
package unnamed;

/**
 * e has no counterpart among the real class's four flags; the controller still reads it.
 */
public class NetworkState {
    public boolean isConnected;
    public boolean isNotRoaming;
    public boolean e;
}

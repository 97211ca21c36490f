// Stands for androidx.work.impl.constraints.NetworkState: least declaration for the library fragments.
package unnamed;

/**
 * a is isConnected and d is isNotRoaming.
 */
public class oy1 {
    public boolean a;
    public boolean d;
    public boolean e;
}

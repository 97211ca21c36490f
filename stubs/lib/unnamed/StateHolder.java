// Stands for a Compose state holder (androidx.compose.runtime.State): least declaration for the library fragments.
package unnamed;

public class StateHolder {
    public StateHolder() {
    }

    /** Fields of a state holder with a resettable clock (StateResetSuspend). */
    public ClockTimer timer;
    public long lastTimestamp;
    public androidx.compose.runtime.MutableState value;
}

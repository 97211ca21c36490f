// Stands for an unidentified resettable animation clock: least declaration for the library fragments.
package unnamed;

public interface ClockTimer {
    void reset();
}

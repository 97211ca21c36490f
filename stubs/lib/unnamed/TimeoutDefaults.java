// Stands for an unidentified library defaults holder: least declaration for the library fragments.
package unnamed;

public final class TimeoutDefaults {
    public static long timeout;

    private TimeoutDefaults() {
    }
}

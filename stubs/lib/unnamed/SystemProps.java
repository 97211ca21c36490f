// Stands for kotlinx.coroutines.internal.SystemPropsKt: least declaration for the library fragments.
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class SystemProps {
    private SystemProps() {
    }

    /**
     * The int system property name, or defaultValue when it is not set. mask is the Kotlin
     * default-argument mask of the call: the bounds are left at 1 and Integer.MAX_VALUE.
     */
    public static int readIntProperty(int defaultValue, String name, int mask) {
        return SystemPropsKt.systemProp(name, defaultValue, 1, Integer.MAX_VALUE);
    }
}

// Stands for kotlin.jvm.internal.Intrinsics (throwUninitializedPropertyAccessException): least declaration for the library fragments.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PropertyChecks {
    private PropertyChecks() {
    }

    public static void uninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}

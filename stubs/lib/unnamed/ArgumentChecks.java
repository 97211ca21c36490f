// Stands for androidx.compose.foundation.layout.internal.InlineClassHelperKt: least declaration for the library fragments.
package unnamed;

import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void fail(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }
}

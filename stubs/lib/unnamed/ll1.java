// Stands for kotlin.NoWhenBranchMatchedException thrown by an exhaustive when: least declaration for the library fragments.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class ll1 {
    private ll1() {
    }

    public static void t() {
        throw new NoWhenBranchMatchedException();
    }
}

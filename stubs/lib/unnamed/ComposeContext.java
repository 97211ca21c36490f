// Stands for androidx.compose.runtime.Composer: least declaration for the library fragments.
package unnamed;

import androidx.compose.runtime.Composer;

public interface ComposeContext extends Composer {
    /**
     * The fragment passes the real shouldExecute arguments in the other order.
     */
    default boolean shouldRun(int flags, boolean parametersChanged) {
        return shouldExecute(parametersChanged, flags);
    }

    default void skipRemaining() {
        skipToGroupEnd();
    }
}

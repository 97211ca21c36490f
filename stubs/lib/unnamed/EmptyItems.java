// Stands for kotlin.collections.EmptyList (as NoItemsList): least declaration for the library fragments.
package unnamed;

import java.util.List;

public final class EmptyItems {
    public static final List LIST = NoItemsList.INSTANCE;

    private EmptyItems() {
    }
}

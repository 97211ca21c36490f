// Stands for kotlin.collections.CollectionsKt (listOf): least declaration for the library fragments.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListBuilders {
    private ListBuilders() {
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}

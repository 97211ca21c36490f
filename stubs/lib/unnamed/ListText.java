// Stands for kotlin.collections.CollectionsKt (joinToString): least declaration for the library fragments.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListText {
    private ListText() {
    }

    /**
     * joinToString with its defaults (prefix and postfix "", no limit, "...", no transform); the
     * mask of defaulted parameters is not needed for that.
     */
    public static String join(List list, String separator, Object unused, int mask) {
        return CollectionsKt.joinToString(list, separator, "", "", -1, "...", null);
    }
}

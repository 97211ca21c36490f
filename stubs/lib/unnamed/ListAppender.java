// Stands for kotlin.collections.CollectionsKt (addAll): least declaration for the library fragments.
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class ListAppender {
    private ListAppender() {
    }

    /** Adds every element of elements to destination; true when destination changed. */
    public static <T> boolean addAll(Collection<? super T> destination, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(destination, elements);
    }
}

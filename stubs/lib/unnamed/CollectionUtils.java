// Stands for kotlin.collections.CollectionsKt and the Compose foundation list helpers: least declaration for the library fragments.
package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * kotlin.collections.CollectionsKt.collectionSizeOrDefault: the size of a collection, or 10 for
     * any other iterable.
     */
    public static int defaultCapacity(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    /** kotlin.collections.CollectionsKt.listOf: the items as a read-only list (SurveyForm's questions). */
    @SafeVarargs
    public static <T> java.util.List<T> listOf(T... items) {
        return CollectionsKt.listOf(items);
    }

    /**
     * Stands for androidx.compose.foundation.text.measureWithTextRangeMeasureConstraints.
     */
    public static ArrayList combine(ArrayList measurables, Function0 shouldMeasureLinks) {
        throw new UnsupportedOperationException();
    }
}

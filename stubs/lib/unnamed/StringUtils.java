// Stands for kotlin.collections.CollectionsKt / kotlin.text.StringsKt helpers: least declaration for the library fragments.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * kotlin.text.StringsKt.substringAfter: the text after the first occurrence of prefix, or the
     * whole text when prefix does not occur.
     */
    public static String removePrefix(String text, String prefix) {
        return kotlin.text.StringsKt.substringAfter(text, prefix, text);
    }

    /**
     * kotlin.text.StringsKt.indexOf: index of the first c at or after startIndex, or -1. mask is the
     * Kotlin default-argument mask of the call (ignoreCase is left false).
     */
    public static int indexOfChar(String text, char c, int startIndex, int mask) {
        return kotlin.text.StringsKt.indexOf(text, c, startIndex, false);
    }

    /** The first element, or null when the list is empty. */
    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** kotlin.text.StringsKt.isBlank. */
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** indexOf$default: mask bit 2 leaves startIndex at 0 (bit 4, ignoreCase, is false either way). */
    public static int indexOf(String text, char c, int startIndex, int mask) {
        return kotlin.text.StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }
}

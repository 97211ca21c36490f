// Stands for the bounds check of kotlin.text.StringsKt.replaceRange: least declaration for the library fragments.
package unnamed;

public final class BoundsErrors {
    private BoundsErrors() {
    }

    public static void endBeforeStart(String prefix, int end, String middle, int start) {
        throw new IndexOutOfBoundsException(prefix + end + middle + start + ").");
    }
}

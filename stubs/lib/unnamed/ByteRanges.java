// Stands for kotlin.collections.ArraysKt (copyOfRange): least declaration for the library fragments.
package unnamed;

import kotlin.collections.ArraysKt;

public final class ByteRanges {
    private ByteRanges() {
    }

    public static byte[] copyOfRange(byte[] bytes, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(bytes, fromIndex, toIndex);
    }
}

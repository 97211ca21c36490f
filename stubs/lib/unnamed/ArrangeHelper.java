// Stands for androidx.compose.foundation.layout.Arrangement (placeCenter): least declaration for the library fragments.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class ArrangeHelper {
    private ArrangeHelper() {
    }

    public static void placeCenter(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        Arrangement.INSTANCE.placeCenter$foundation_layout(totalSize, sizes, outPositions, reverseInput);
    }
}

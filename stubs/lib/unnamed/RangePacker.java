// Stands for androidx.compose.ui.text.TextRangeKt: least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.text.TextRangeKt;

public final class RangePacker {
    private RangePacker() {
    }

    public static long pack(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }
}

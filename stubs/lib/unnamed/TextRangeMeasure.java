// Stands for androidx.compose.foundation.text's measureWithTextRangeMeasureConstraints (BasicText): least declaration for the library fragments.
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class TextRangeMeasure {
    private TextRangeMeasure() {
    }

    public static ArrayList measureWithTextRangeMeasureConstraints(ArrayList measurables, Function0 shouldMeasureLinks) {
        throw new UnsupportedOperationException();
    }
}

/*
 * A layout modifier node whose measure call forwards to the stored three-argument function. The
 * packed constraints long is wrapped in PackedConstraints. measureBlock must be set before the
 * first measure.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import kotlin.jvm.functions.Function3;

public final class MeasureBlockNode extends Modifier.Node implements MeasureModifierNode {

    public Function3 measureBlock;

    @Override
    public final MeasureResult measure(MeasureContext measureScope, Measurable measurable, long packed) {
        // The function's result is cast to MeasureResult, so it must return one.
        return (MeasureResult) measureBlock.invoke(measureScope, measurable, new PackedConstraints(packed));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ")";
    }
}

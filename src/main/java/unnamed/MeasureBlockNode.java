package unnamed;

import androidx.compose.ui.Modifier;

public final class MeasureBlockNode extends Modifier.Node implements MeasureModifierNode {

    public ComposeLambda measureBlock;

    @Override
    public final MeasureOutcome measure(MeasureContext measureScope, MeasureInput measurable, long packed) {
        return (MeasureOutcome) measureBlock.invoke(measureScope, measurable, new PackedConstraints(packed));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ")";
    }
}

package unnamed;

import kotlin.jvm.functions.Function3;

public final class MeasureBlockNode extends ModifierNodeBase implements MeasureModifierNode {

    public Function3 measureBlock;

    @Override
    public final MeasureOutcome measure(MeasureContext measureScope, MeasureInput measurable, long packed) {
        return (MeasureOutcome) measureBlock.invoke(measureScope, measurable, new PackedConstraints(packed));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ")";
    }
}

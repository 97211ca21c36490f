package unnamed;

public final class MeasureBlockNode extends ModifierNodeBase implements MeasureModifierNode {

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

// Stands for androidx.compose.ui.node.LayoutModifierNode: least declaration for the library fragments.
package unnamed;

public interface MeasureModifierNode {
    MeasureOutcome measure(MeasureContext scope, MeasureInput measurable, long constraints);
}

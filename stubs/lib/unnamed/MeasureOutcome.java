// Stands for androidx.compose.ui.layout.MeasureResult: least declaration for the library fragments.
package unnamed;

public interface MeasureOutcome {
}

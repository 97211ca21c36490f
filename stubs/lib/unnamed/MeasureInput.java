// Stands for androidx.compose.ui.layout.Measurable: least declaration for the library fragments.
package unnamed;

public interface MeasureInput {
}

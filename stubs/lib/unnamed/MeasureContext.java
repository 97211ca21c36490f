// Stands for androidx.compose.ui.layout.MeasureScope (MeasureBlockNode's name for it): least declaration for the library fragments.
package unnamed;

public interface MeasureContext {
}

// Stands for androidx.compose.ui.graphics.drawscope.DrawStyle: least declaration for the library fragments.
package unnamed;

public abstract class PaintStyle {
}

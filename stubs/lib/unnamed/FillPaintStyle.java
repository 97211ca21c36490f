// Stands for androidx.compose.ui.graphics.drawscope.Fill: least declaration for the library fragments.
package unnamed;

public final class FillPaintStyle extends PaintStyle {
    public static final FillPaintStyle INSTANCE = new FillPaintStyle();

    private FillPaintStyle() {
    }
}

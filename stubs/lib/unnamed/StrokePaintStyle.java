// Stands for androidx.compose.ui.graphics.drawscope.Stroke: least declaration for the library fragments.
package unnamed;

public class StrokePaintStyle extends PaintStyle {
    public float width;
    public float miter;
    public int join;
    public int cap;
}

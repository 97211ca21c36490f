// Stands for androidx.compose.foundation.layout.RowColumnParentData: least declaration for the library fragments.
package unnamed;

public class RowColumnData {
    public VerticalCrossAlignment crossAxisAlignment;
}

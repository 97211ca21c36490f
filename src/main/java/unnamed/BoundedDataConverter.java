/*
 * Compose parent-data node that stores its vertical alignment as the cross-axis alignment of
 * RowColumnData, which the enclosing layout reads.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

public final class BoundedDataConverter extends Modifier.Node implements ParentDataModifierNode {
    public Alignment.Vertical alignment;

    @Override
    public final Object modifyParentData(Density density, Object parentData) {
        RowColumnData data;
        // Incoming RowColumnData is reused and changed in place. Null or any other kind of parent
        // data is replaced by a fresh instance.
        if (parentData instanceof RowColumnData) {
            data = (RowColumnData) parentData;
        } else {
            data = null;
        }
        if (data == null) {
            data = new RowColumnData();
        }
        Alignment.Vertical current = this.alignment;
        data.crossAxisAlignment = new VerticalCrossAlignment(current);
        return data;
    }
}

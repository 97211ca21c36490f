// Stands for androidx.compose.ui.node.ParentDataModifierNode: least declaration for the library fragments.
package unnamed;

public interface ParentDataModifier {
    Object modifyParentData(DensityScope density, Object parentData);
}

package unnamed;

public final class BoundedDataConverter extends ModifierNode implements ParentDataModifier {
    public VerticalAlign alignment;

    /**
     * Reuses the parent's RowColumnData when there is one and replaces only its cross-axis
     * alignment. Otherwise it starts from a new one.
     */
    @Override
    public final Object modifyParentData(DensityScope density, Object parentData) {
        RowColumnData data;
        if (parentData instanceof RowColumnData) {
            data = (RowColumnData) parentData;
        } else {
            data = null;
        }
        if (data == null) {
            data = new RowColumnData();
        }
        VerticalAlign current = this.alignment;
        data.crossAxisAlignment = new VerticalCrossAlignment(current);
        return data;
    }
}

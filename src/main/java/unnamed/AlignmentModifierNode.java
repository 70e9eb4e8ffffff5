/*
 * Supplies row/column parent data whose cross-axis alignment comes from the node's horizontal
 * alignment field.
 */
package unnamed;

public final class AlignmentModifierNode extends ModifierNode implements ParentDataNode {
    public HorizontalAlignment alignment;

    @Override
    public final Object createModifier(Object localState) {
        // Incoming RowColumnParentData is updated in place; null or any other type gets a fresh
        // instance.
        RowColumnParentData parentData = localState instanceof RowColumnParentData ? (RowColumnParentData) localState : null;
        if (parentData == null) {
            parentData = new RowColumnParentData();
        }
        HorizontalAlignment alignment = this.alignment;
        parentData.crossAxisAlignment = new HorizontalCrossAxisAlignment(alignment);
        return parentData;
    }
}

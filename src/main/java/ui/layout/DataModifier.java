/*
 * Modifier node that writes its weight and fill into the RowColumnParentData that a Row or Column
 * reads from each child.
 */
package ui.layout;

import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

public final class DataModifier extends Modifier.Node implements ParentDataModifierNode {
    public float weight;
    public boolean fill;

    @Override
    public final Object modifyParentData(Density density, Object obj) {
        // reuse the parent data object when one is already present
        RowColumnParentData parentData = obj instanceof RowColumnParentData ? (RowColumnParentData) obj : null;
        // Updating an existing object in place keeps whatever other parent-data modifiers already
        // set on it. Only a missing or differently typed value gets a fresh one.
        if (parentData == null) {
            parentData = new RowColumnParentData();
        }
        parentData.setWeight(this.weight);
        parentData.setFill(this.fill);
        return parentData;
    }
}

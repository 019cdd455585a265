package ui.layout;

import k0.f0_2;

import ui.layout.M_2;

public final class DataModifier extends P.n_2 implements f0_2 {
    public float dataValue;
    public boolean dataFlag;

    @Override
    public final Object J(Object obj) {
        // reuse the parent data object when one is already present
        M_2 parentData = obj instanceof M_2 ? (M_2) obj : null;
        if (parentData == null) {
            parentData = new M_2();
        }
        // Both fields are always overwritten, whether the object was reused or created new.
        parentData.a = this.dataValue;
        parentData.b = this.dataFlag;
        return parentData;
    }
}

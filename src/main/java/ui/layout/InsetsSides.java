/*
 * Wraps a WindowInsets and exposes only the sides selected by a bit mask, reporting 0 for the
 * rest. Each getter tests the bit for its side. Left and right test different bits depending on
 * layout direction, so start and end map onto the physical side. equals, hashCode and toString all
 * take both the wrapped insets and the mask into account.
 */
package ui.layout;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsSides implements WindowInsets {

    public final WindowInsets insets;

    /**
     * sides is always HORIZONTAL. It is not a constructor parameter, yet it still takes part in equals
     * and hashCode.
     */
    public final int sides = Sides.HORIZONTAL;

    /**
     * The caller's insets object is stored by reference, so later reads reflect whatever that
     * object reports.
     */
    public InsetsSides(WindowInsets insets) {
        this.insets = insets;
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        // getLeft uses bit 8 under Ltr and bit 2 otherwise. getRight uses bit 4 under Ltr and bit 1 otherwise.
        // A side not covered returns 0 instead of the wrapped insets.
        return (this.sides & (layoutDirection == LayoutDirection.Ltr ? Sides.ALLOW_LEFT_IN_LTR : Sides.ALLOW_LEFT_IN_RTL)) != 0 ? this.insets.getLeft(density, layoutDirection) : 0;
    }

    @Override
    public final int getBottom(Density density) {
        // Bit 32 gates the bottom and bit 16 the top, whatever the layout direction.
        return (this.sides & 32) != 0 ? this.insets.getBottom(density) : 0;
    }

    @Override
    public final int getTop(Density density) {
        // The wrapped top is read only when bit 16 is set, matching the rule used by getBottom.
        return (this.sides & 16) != 0 ? this.insets.getTop(density) : 0;
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        // This mirrors getLeft, using the right-side constants.
        return (this.sides & (layoutDirection == LayoutDirection.Ltr ? Sides.ALLOW_RIGHT_IN_LTR : Sides.ALLOW_RIGHT_IN_RTL)) != 0 ? this.insets.getRight(density, layoutDirection) : 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsSides)) {
            return false;
        }
        InsetsSides insetsSides = (InsetsSides) obj;
        // Two wrappers are equal only when the wrapped insets are equal and the masks match.
        return Intrinsics.areEqual(this.insets, insetsSides.insets) && this.sides == insetsSides.sides;
    }

    public final int hashCode() {
        // The 31 multiplier combines exactly the two fields that equals compares.
        return (this.insets.hashCode() * 31) + this.sides;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("(");
        sb.append(this.insets);
        sb.append(" only ");
        int sides = this.sides;
        StringBuilder names = new StringBuilder();
        // A name is added only when every bit of its constant is set in the mask. Names are
        // checked in the order Start, Left, Top, End, Right, Bottom.
        if ((sides & Sides.START) == Sides.START) {
            Sides.append(names, "Start");
        }
        if ((sides & Sides.LEFT) == Sides.LEFT) {
            Sides.append(names, "Left");
        }
        if ((sides & 16) == 16) {
            Sides.append(names, "Top");
        }
        if ((sides & Sides.END) == Sides.END) {
            Sides.append(names, "End");
        }
        if ((sides & Sides.RIGHT) == Sides.RIGHT) {
            Sides.append(names, "Right");
        }
        if ((sides & 32) == 32) {
            Sides.append(names, "Bottom");
        }
        String sideNames = names.toString();
        Intrinsics.checkNotNullExpressionValue(sideNames, "StringBuilder().apply(builderAction).toString()");
        // The side names are nested inside the outer parentheses after the insets and the word
        // only.
        String sidesText = "WindowInsetsSides(" + sideNames + ')';
        sb.append(sidesText);
        sb.append(')');
        return sb.toString();
    }
}

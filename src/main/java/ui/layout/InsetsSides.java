package ui.layout;

import kotlin.jvm.internal.Intrinsics;

import ui.layout.U_2;
import ui.layout.a_2;
import ui.layout.s;

public final class InsetsSides implements U_2 {

    public final U_2 insets;

    /**
     * sides is always s.e. It is not a constructor parameter, yet it still takes part in equals
     * and hashCode.
     */
    public final int sides = s.e;

    public InsetsSides(a_2 insets) {
        this.insets = insets;
    }

    @Override
    public final int a(D0.c_2 density, D0.m_2 layoutDirection) {
        // a uses bit 8 under Ltr and bit 2 otherwise. d uses bit 4 under Ltr and bit 1 otherwise.
        // A side not covered returns 0 instead of the wrapped insets.
        return (this.sides & (layoutDirection == D0.m_2.Ltr ? 8 : 2)) != 0 ? this.insets.a(density, layoutDirection) : 0;
    }

    @Override
    public final int b(D0.c_2 density) {
        // Bit 32 gates b and bit 16 gates c, whatever the layout direction.
        return (this.sides & 32) != 0 ? this.insets.b(density) : 0;
    }

    @Override
    public final int c(D0.c_2 density) {
        return (this.sides & 16) != 0 ? this.insets.c(density) : 0;
    }

    @Override
    public final int d(D0.c_2 density, D0.m_2 layoutDirection) {
        return (this.sides & (layoutDirection == D0.m_2.Ltr ? 4 : 1)) != 0 ? this.insets.d(density, layoutDirection) : 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsSides)) {
            return false;
        }
        InsetsSides insetsSides = (InsetsSides) obj;
        return Intrinsics.areEqual(this.insets, insetsSides.insets) && this.sides == insetsSides.sides;
    }

    public final int hashCode() {
        // Combines the same two fields as equals, so equal objects hash alike.
        return (this.insets.hashCode() * 31) + this.sides;
    }

    public final String toString() {
        // Produces text like "(insets only WindowInsetsSides(Top...))", listing the names of the
        // set bits in a fixed order.
        StringBuilder sb = new StringBuilder("(");
        sb.append(this.insets);
        sb.append(" only ");
        int i = this.sides;
        StringBuilder sb2 = new StringBuilder();
        if ((i & s.a) == s.a) {
            s.o(sb2, "Start");
        }
        if ((i & s.c) == s.c) {
            s.o(sb2, "Left");
        }
        if ((i & 16) == 16) {
            s.o(sb2, "Top");
        }
        if ((i & s.b) == s.b) {
            s.o(sb2, "End");
        }
        if ((i & s.d) == s.d) {
            s.o(sb2, "Right");
        }
        if ((i & 32) == 32) {
            s.o(sb2, "Bottom");
        }
        String string = sb2.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
        String sidesText = "WindowInsetsSides(" + string + ')';
        sb.append(sidesText);
        sb.append(')');
        return sb.toString();
    }
}

package ui.layout;

import A.e0_2;

public final class FixedWidthModifier extends P.n_2 implements k0.w_2 {
    public int mode;
    public boolean enforceIncoming;

    @Override
    public final i0.G_2 b(i0.H_2 receiver, i0.E_2 measurable, long j) {
        // Mode 1 asks measurable.m and any other mode asks measurable.y, both at D0.b_2.g(j).
        int width = this.mode == 1 ? measurable.m(D0.b_2.g(j)) : measurable.y(D0.b_2.g(j));
        // A negative intrinsic width is clamped to zero before it is used.
        if (width < 0) {
            width = 0;
        }
        if (width < 0) {
            throw new IllegalArgumentException(("width(" + width + ") must be >= 0").toString());
        }
        // width is passed as both of the first two arguments, so it is fixed; the other two span 0
        // to Integer.MAX_VALUE.
        long fixedConstraints = D0.a_2.g(width, width, 0, Integer.MAX_VALUE);
        // Without enforceIncoming, the incoming constraints j are ignored and only the fixed width
        // applies.
        i0.N_2 placeable = measurable.b(this.enforceIncoming ? Q1.a_2.q(j, fixedConstraints) : fixedConstraints);
        int i = placeable.k;
        int i2 = placeable.l;
        e0_2 placementBlock = new e0_2(placeable, 7);
        return receiver.a0(i, i2, C1.u_2.k, placementBlock);
    }

    @Override
    public final int c(i0.l_2 scope, i0.E_2 measurable, int i) {
        // Uses the same mode choice as measurement, so the reported and measured widths agree.
        return this.mode == 1 ? measurable.m(i) : measurable.y(i);
    }

    @Override
    public final int d(i0.l_2 scope, i0.E_2 measurable, int i) {
        return measurable.B(i);
    }

    @Override
    public final int g(i0.l_2 scope, i0.E_2 measurable, int i) {
        return measurable.c(i);
    }

    @Override
    public final int i(i0.l_2 scope, i0.E_2 measurable, int i) {
        return this.mode == 1 ? measurable.m(i) : measurable.y(i);
    }
}

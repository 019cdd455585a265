package ui.layout;

import A.D0_2;

import kotlin.jvm.functions.Function1;

public final class IntrinsicSizeModifier extends P.n_2 implements k0.w_2 {
    public Function1 block;
    public boolean flag;

    @Override
    public final i0.G_2 b(i0.H_2 receiver, i0.E_2 measurable, long j) {
        // Measures with the incoming constraints unchanged and reports the placeable's own k and l
        // as its size.
        i0.N_2 placeable = measurable.b(j);
        int i = placeable.k;
        int i2 = placeable.l;
        // The placement block is given this modifier, so it can read block and flag at placement
        // time.
        D0_2 placementBlock = new D0_2(this, receiver, placeable, 12);
        return receiver.a0(i, i2, C1.u_2.k, placementBlock);
    }

    @Override
    public final int c(i0.l_2 scope, i0.E_2 measurable, int i) {
        // All four intrinsic queries delegate to A.d_2 helpers, passing this modifier along.
        return A.d_2.j(this, scope, measurable, i);
    }

    @Override
    public final int d(i0.l_2 scope, i0.E_2 measurable, int i) {
        return A.d_2.h(this, scope, measurable, i);
    }

    @Override
    public final int g(i0.l_2 scope, i0.E_2 measurable, int i) {
        return A.d_2.c(this, scope, measurable, i);
    }

    @Override
    public final int i(i0.l_2 scope, i0.E_2 measurable, int i) {
        return A.d_2.e(this, scope, measurable, i);
    }
}

package app.animation;

import A.D0_2;
import A.e0_2;

import i0.N_2;

import m.U_2;
import m.V_2;
import m.b0_2;

/**
 * Measures its child during a transition. In lookahead it records the child's size. Otherwise it
 * sizes and offsets the child from the animations it holds.
 */
public final class SlideTransitionModifier extends P.n_2 implements k0.w_2 {
    public long lastOffset;
    public P.g_2 animationSpec;
    public b0_2 transition;
    public u_2 animationData;
    public V_2 sizeAnimation;
    public V_2 slideAnimation;
    public V_2 fadeAnimation;
    public B_2 enterInfo;
    public C_2 exitInfo;

    public final z_2 sizeLambda;

    public final z_2 slideLambda;

    public SlideTransitionModifier(b0_2 transition, V_2 sizeAnimation, V_2 slideAnimation, V_2 fadeAnimation, B_2 enterInfo, C_2 exitInfo, u_2 animationData) {

        this.transition = transition;
        this.sizeAnimation = sizeAnimation;
        this.slideAnimation = slideAnimation;
        this.fadeAnimation = fadeAnimation;
        this.enterInfo = enterInfo;
        this.exitInfo = exitInfo;
        this.animationData = animationData;
        this.lastOffset = r_2.a_3;
        Q1.a_2.b(0, 0, 15);
        this.sizeLambda = new z_2(this, 1);
        this.slideLambda = new z_2(this, 2);
    }

    @Override
    public final i0.G_2 b(i0.H_2 $this$measure, i0.E_2 measurable, long constraints) {
        // When transition.b() equals transition.c's value, the spec is cleared. Otherwise it is
        // set only if missing, so it persists across measures.
        if (this.transition.b() == this.transition.c.getValue()) {
            this.animationSpec = null;
        }
        else if (this.animationSpec == null) {
            this.resolveTransitionSpec();
            this.animationSpec = P.b_2.k;
        }
        boolean lookahead = $this$measure.S();
        C1.u_2 emptyLines = C1.u_2.k;
        if (lookahead) {
            // During lookahead the child is placed at its own measured size.
            N_2 placeable = measurable.b(constraints);
            // The packed size holds the width in the high 32 bits and the height in the low 32
            // bits. For example, 100 by 40 unpacks below as width 100 and height 40.
            long size = a.a_2.e(placeable.k, placeable.l);
            // Recorded so that the next non-lookahead pass targets this size instead of its own
            // measurement.
            this.lastOffset = size;
            return $this$measure.a0((int)(size >> 32), (int)(size & 0xffffffffL), emptyLines, new e0_2(placeable, 4));
        }
        u_2 data = this.animationData;
        V_2 alphaAnimation = data.a;
        B_2 enter = data.d;
        C_2 exit = data.e;
        U_2 alphaValue = alphaAnimation != null ? alphaAnimation.a(new v_2(enter, exit, 0), new v_2(enter, exit, 1)) : null;
        V_2 scaleAnimation = data.b;
        U_2 scaleValue = scaleAnimation != null ? scaleAnimation.a(new v_2(enter, exit, 2), new v_2(enter, exit, 3)) : null;
        V.K_2 origin;
        // The origin prefers the entering side's scale before PreEnter and the exiting side's
        // scale after it, then falls back to the other side. It is null if neither side has a
        // scale.
        if (data.c.b() == t_2.PreEnter) {
            I_2 enterScale = enter.a.c;
            if (enterScale != null) {
                origin = new V.K_2(enterScale.b);
            }
            else {
                I_2 exitScale = exit.a.c;
                if (exitScale != null) {
                    origin = new V.K_2(exitScale.b);
                }
                else {
                    origin = null;
                }
            }
        }
        else {
            I_2 exitScale = exit.a.c;
            if (exitScale != null) {
                origin = new V.K_2(exitScale.b);
            }
            else {
                I_2 enterScale = enter.a.c;
                if (enterScale != null) {
                    origin = new V.K_2(enterScale.b);
                }
                else {
                    origin = null;
                }
            }
        }
        V_2 originAnimation = data.f;
        U_2 originValue = originAnimation != null ? originAnimation.a(c_2.s, new D0_2(origin, enter, exit, 10)) : null;
        D0_2 layerValues = new D0_2(alphaValue, scaleValue, originValue);
        N_2 placeable = measurable.b(constraints);
        long measuredSize = a.a_2.e(placeable.k, placeable.l);
        long targetSize;
        // r_2.a_3 is the unset marker written at construction and in j0. While it is unset, the
        // current measurement is the target.
        if (!D0.l_2.a(this.lastOffset, r_2.a_3)) {
            targetSize = this.lastOffset;
        }
        else {
            targetSize = measuredSize;
        }

        V_2 sizeAnim = this.sizeAnimation;
        U_2 animatedSize;
        if (sizeAnim != null) {
            y sizeTarget = new y(this, targetSize, 0);
            animatedSize = sizeAnim.a(this.sizeLambda, sizeTarget);
        }
        else {
            animatedSize = null;
        }

        long layoutSize = Q1.a_2.p(constraints, animatedSize != null ? ((D0.l_2)animatedSize.getValue()).a : measuredSize);
        V_2 slideAnim = this.slideAnimation;
        long slideOffset = slideAnim != null ? ((D0.j_2)slideAnim.a(c_2.t, new z_2(this, targetSize)).getValue()).a : D0.j_2.b;
        V_2 fadeAnim = this.fadeAnimation;
        long extraOffset;
        if (fadeAnim != null) {
            y offsetTarget = new y(this, targetSize, 1);
            extraOffset = ((D0.j_2)fadeAnim.a(this.slideLambda, offsetTarget).getValue()).a;
        }
        else {
            extraOffset = D0.j_2.b;
        }

        P.g_2 spec = this.animationSpec;
        long alignOffset;
        if (spec != null) {
            alignOffset = spec.a(targetSize, layoutSize, D0.m_2.Ltr);
        }
        else {
            alignOffset = D0.j_2.b;
        }
        int zero = D0.j_2.c;
        // The x and y halves are added separately, so an overflow in y cannot carry into x. For
        // example, (10, 5) plus (3, -2) gives (13, 3).
        long offset = Q1.a_2.c((int)(alignOffset >> 32) + (int)(extraOffset >> 32), (int)(alignOffset & 0xffffffffL) + (int)(extraOffset & 0xffffffffL));
        return $this$measure.a0((int)(layoutSize >> 32), (int)(0xffffffffL & layoutSize), emptyLines, new x(placeable, offset, slideOffset, layerValues, 0));
    }

    /**
     * All four intrinsic sizes come straight from the child, unaffected by any animation.
     */
    @Override
    public final int c(i0.l_2 intrinsicScope, i0.E_2 measurable, int size) {
        return measurable.m(size);
    }

    @Override
    public final int d(i0.l_2 intrinsicScope, i0.E_2 measurable, int size) {
        return measurable.B(size);
    }

    @Override
    public final int g(i0.l_2 intrinsicScope, i0.E_2 measurable, int size) {
        return measurable.c(size);
    }

    @Override
    public final int i(i0.l_2 intrinsicScope, i0.E_2 measurable, int size) {
        return measurable.y(size);
    }

    @Override
    public final void j0() {
        // Clearing the recorded size makes the next measure target its own measurement.
        this.lastOffset = r_2.a_3;
    }

    public final P.g_2 resolveTransitionSpec() {
        M_2 transitionData;
        if (this.transition.c().b(t_2.PreEnter, t_2.Visible)) {
            this.enterInfo.a.getClass();
            transitionData = this.exitInfo.a;
        }
        else {
            this.exitInfo.a.getClass();
            transitionData = this.enterInfo.a;
        }
        transitionData.getClass();
        return null;
    }
}

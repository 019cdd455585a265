package app.pomodoro.ui;

import A.s0_2;

import V.H_2;

import D.Q0_2;

import Z.G_2;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Shows a check icon when $checked is true and a close icon otherwise. Each vector is built on
 * first use and kept in a static field for later calls.
 */
public final class CheckOrCloseIconLambda extends Lambda implements Function2 {
    public final boolean $checked;

    public CheckOrCloseIconLambda(boolean checked) {
        super(2);
        this.$checked = checked;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D.o_2 composer = (D.o_2) obj;
        // When the flags masked by 11 equal 2 and z() is true, only N() runs and no icon is drawn.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.z()) {
            composer.N();
        } else {
            Z.f icon;
            if (this.$checked) {
                // Builds the check vector once and caches it
                icon = q.s.g;
                // Built only while the static is null. Later calls reuse the stored vector.
                if (icon == null) {
                    Z.e_2 builder = new Z.e_2("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = G_2.a;
                    H_2 fill = new H_2(V.q_2.b);
                    // 32 is only the initial list capacity, not a node limit.
                    ArrayList nodes = new ArrayList<>(32);
                    nodes.add(new Z.n_2(9.0f, 16.17f));
                    nodes.add(new Z.m_2(4.83f, 12.0f));
                    nodes.add(new Z.u_2(-1.42f, 1.41f));
                    nodes.add(new Z.m_2(9.0f, 19.0f));
                    nodes.add(new Z.m_2(21.0f, 7.0f));
                    nodes.add(new Z.u_2(-1.41f, -1.41f));
                    // The closing node ends the path, so it must stay after the last point.
                    nodes.add(Z.j_2.c);
                    Z.e_2.a(builder, nodes, fill);
                    icon = builder.b();
                    q.s.g = icon;
                }
            } else {
                // Builds the close vector once and caches it
                icon = q.G_2.a_3;
                if (icon == null) {
                    Z.e_2 builder = new Z.e_2("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = G_2.a;
                    H_2 fill = new H_2(V.q_2.b);
                    // nodes is the builder's own list k. The first node added directly and the
                    // later a() calls therefore land in one sequence, in call order.
                    Q0_2 pathBuilder = new Q0_2(1);
                    ArrayList nodes = pathBuilder.k;
                    nodes.add(new Z.n_2(19.0f, 6.41f));
                    pathBuilder.a(17.59f, 5.0f);
                    pathBuilder.a(12.0f, 10.59f);
                    pathBuilder.a(6.41f, 5.0f);
                    pathBuilder.a(5.0f, 6.41f);
                    pathBuilder.a(10.59f, 12.0f);
                    pathBuilder.a(5.0f, 17.59f);
                    pathBuilder.a(6.41f, 19.0f);
                    pathBuilder.a(12.0f, 13.41f);
                    pathBuilder.a(17.59f, 19.0f);
                    pathBuilder.a(19.0f, 17.59f);
                    pathBuilder.a(13.41f, 12.0f);
                    nodes.add(Z.j_2.c);
                    Z.e_2.a(builder, nodes, fill);
                    icon = builder.b();
                    q.G_2.a_3 = icon;
                }
            }
            // Both icons go through this single call with the same arguments.
            s0_2.b(icon, null, null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}

package app.pomodoro.ui;

import java.util.Map;

import app.pomodoro.ui.components.DurationConverter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * One class backs four shared functions, and kind selects the branch in invoke. The statics fix
 * kinds 0 to 3, and any kind above 2 takes the last branch.
 */
public final class ContentLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final ContentLambda canvasDraw = new ContentLambda(1, 0);
    public static final ContentLambda intValue = new ContentLambda(1, 1);
    public static final ContentLambda negatedInt = new ContentLambda(1, 2);
    public static final app.pomodoro.ui.ContentLambda animatedContentBuilder = new app.pomodoro.ui.ContentLambda(1, 3);
    public final int kind;

    public ContentLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                X.e_2 drawScope = (X.e_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                long color = V.q_2.c;
                // The arc sweeps 0 to 360 degrees over the scope's full size, which draws a closed
                // ring.
                X.h_2 stroke = new X.h_2(drawScope.e0(2), 0.0f, 0, 0, 30);
                X.d_2.b(drawScope, color, 0.0f, 360.0f, DurationConverter.packSize(U.f.d(drawScope.e()), U.f.b(drawScope.e())), stroke);
                return Unit.INSTANCE;
            }
            case 1:
                // This returns the value unchanged and is used below as the enter offset.
                return Integer.valueOf(((Number) obj).intValue());
            case 2:
                // This returns the negated value and is used as the exit offset, so exit moves
                // opposite to enter.
                return Integer.valueOf(-((Number) obj).intValue());
            // obj must be the AnimatedContent scope here, or the cast throws.
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((l.m_2) obj, "$this$AnimatedContent");
                app.pomodoro.ui.ContentLambda contentLambda = intValue;
                A.w_2 animationDefault = l.w_2.a_3;
                int i = D0.j_2.c;
                Map map = m.k0_2.a;
                // Enter and exit specs are built from identical arguments, so both halves animate
                // alike.
                m.N_2 enterSpec = m.e_2.j(400.0f, 1, new D0.j_2(Q1.a_2.c(1, 1)));
                N.b_2 enterOffset = new N.b_2(2, contentLambda);
                app.animation.B_2 enter = new app.animation.B_2(new app.animation.M_2(null, new app.animation.K_2(enterOffset, enterSpec), null, false, null, 61));
                app.pomodoro.ui.ContentLambda contentLambda2 = negatedInt;
                m.N_2 exitSpec = m.e_2.j(400.0f, 1, new D0.j_2(Q1.a_2.c(1, 1)));
                N.b_2 exitOffset = new N.b_2(3, contentLambda2);
                app.animation.C_2 exit = new app.animation.C_2(new app.animation.M_2(null, new app.animation.K_2(exitOffset, exitSpec), null, false, null, 61));
                return new l.s(enter, exit);
            }
        }
    }
}

package app.pomodoro.ui;

import A.X1_2;

import D.j0_2;

import D.z0_2;

import i0.F_2;

import i0.T_2;

import app.pomodoro.ui.components.DurationConverter;

import app.pomodoro.ui.components.DurationMath;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sheet body with three labeled sliders for pomodoro, break and daily goal, then two switches.
 * Each control reports through its own callback.
 */
public final class ModalBottomSheetLambda extends kotlin.jvm.internal.Lambda implements Function3 {
    public final int $$changed;
    public final Function1 $onAutoStartBreakChanged;
    public final Function1 $onAutoStartPomodoroChanged;
    public final Function1 $onBreakChanged;
    public final Function1 $onGoalChanged;
    public final Function1 $onPomodoroChanged;
    public final app.pomodoro.PomodoroSession $settings;

    public ModalBottomSheetLambda(app.pomodoro.PomodoroSession pomodoroSession, Function1 onPomodoroChanged, int changed, Function1 onBreakChanged, Function1 onGoalChanged, Function1 onAutoStartBreakChanged, Function1 onAutoStartPomodoroChanged) {
        super(3);
        this.$settings = pomodoroSession;
        this.$onPomodoroChanged = onPomodoroChanged;
        this.$$changed = changed;
        this.$onBreakChanged = onBreakChanged;
        this.$onGoalChanged = onGoalChanged;
        this.$onAutoStartBreakChanged = onAutoStartBreakChanged;
        this.$onAutoStartPomodoroChanged = onAutoStartPomodoroChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        q.p_2 columnScope = (q.p_2) obj;
        D.o_2 composer = (D.o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
        // When the flags masked by 81 equal 16 and z() is true, only N() runs and the sheet body
        // is skipped.
        if ((intValue & 81) == 16 && composer.z()) {
            composer.N();
        } else {
            float padding = 16;
            P.l_2 baseModifier = P.l_2.b;
            P.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.f(baseModifier, padding, padding, 64, 2);
            // The two S() calls here and the four s() calls at the end belong together. Change
            // them as a set.
            composer.S(-483455358);
            F_2 measurePolicy = q.o_2.a(q.f.b, P.b_2.r, composer);
            composer.S(-1323940314);
            int compositeKeyHash = composer.P;
            j0_2 localMap = composer.p();
            k0.j_2.h.getClass();
            L.a_2 content = T_2.g(paddedModifier);
            // The composer's a_3 must be a D.c_2. Otherwise C() runs and the method throws.
            if (!(composer.a_3 instanceof D.c_2)) {
                D.q_2.C();
                throw null;
            }
            composer.U();
            if (composer.O_3) {
                composer.o(k0.i_2.b);
            } else {
                composer.f0();
            }
            D.q_2.P(composer, k0.i_2.e, measurePolicy);
            D.q_2.P(composer, k0.i_2.d, localMap);
            k0.h_2 setCompositeKeyHash = k0.i_2.f;
            // The key hash is written only when O_3 is set or the stored value differs from
            // compositeKeyHash.
            if (composer.O_3 || !Intrinsics.areEqual(composer.I(), Integer.valueOf(compositeKeyHash))) {
                A.d_2.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            A.d_2.E(0, content, new z0_2(composer), composer, 2058660585);
            app.pomodoro.PomodoroSession pomodoroSession = this.$settings;
            // Each setting shows its label and current value above its slider.
            DurationConverter.labeledValue(null, "Pomodoro Duration (min)", pomodoroSession.pomodoroMinutes, composer, 48, 1);
            float pomodoroValue = pomodoroSession.pomodoroMinutes;
            // The pomodoro slider spans 10 to 120, break spans 1 to 15, and goal spans 1 to 30.
            T1.a_2 pomodoroRange = new T1.a_2(10.0f, 120.0f);
            int changed = this.$$changed;
            // Each control gets its own slice of $$changed. The sliders shift by 6, 9 and 12 with
            // mask 112, and the switches shift by 9 and 12 with mask 7168. For example, changed
            // 4096 gives 4096 >> 6 & 112 = 64.
            X1_2.b(pomodoroValue, this.$onPomodoroChanged, null, false, pomodoroRange, 21, null, null, null, composer, ((changed >> 6) & 112) | 196608, 460);
            DurationConverter.labeledValue(null, "Break Duration (min)", pomodoroSession.breakMinutes, composer, 48, 1);
            float breakValue = pomodoroSession.breakMinutes;
            T1.a_2 breakRange = new T1.a_2(1.0f, 15.0f);
            X1_2.b(breakValue, this.$onBreakChanged, null, false, breakRange, 28, null, null, null, composer, ((changed >> 9) & 112) | 196608, 460);
            DurationConverter.labeledValue(null, "Daily Goal", pomodoroSession.dailyGoal, composer, 48, 1);
            float goalValue = pomodoroSession.dailyGoal;
            T1.a_2 goalRange = new T1.a_2(1.0f, 30.0f);
            X1_2.b(goalValue, this.$onGoalChanged, null, false, goalRange, 29, null, null, null, composer, ((changed >> 12) & 112) | 196608, 460);
            // This reuses the shifts 9 and 12 with the wider mask 7168, so the switch callbacks
            // read different bits than the sliders.
            DurationMath.switchRow(null, "Auto-Start Break", pomodoroSession.autoStartBreak, this.$onAutoStartBreakChanged, composer, ((changed >> 9) & 7168) | 48, 1);
            DurationMath.switchRow(null, "Auto-Start Pomodoro", pomodoroSession.autoStartPomodoro, this.$onAutoStartPomodoroChanged, composer, ((changed >> 12) & 7168) | 48, 1);
            composer.s(false);
            composer.s(true);
            composer.s(false);
            composer.s(false);
        }
        return Unit.INSTANCE;
    }
}

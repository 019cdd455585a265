/*
 * Builds the body of a settings bottom sheet: three labeled sliders for pomodoro length, break
 * length and daily goal, followed by two switch rows for the auto-start options. Values are read
 * from the captured PomodoroSession, and every edit is reported through the captured callbacks;
 * the sheet never writes the session itself. invoke either skips or places the controls in a
 * padded Column whose content lambda calls controls.
 */
package app.pomodoro.ui;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.pomodoro.ui.components.DurationConverter;

import app.pomodoro.ui.components.DurationMath;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

import model.PomodoroSession;

public final class ModalBottomSheetLambda extends Lambda implements Function3 {
    /**
     * Changed flags of the enclosing composable. controls shifts and masks them so that each
     * callback's bits reach the slider or switch that receives that callback.
     */
    public final int $$changed;
    public final Function1 $onAutoStartBreakChanged;
    public final Function1 $onAutoStartPomodoroChanged;
    public final Function1 $onBreakChanged;
    public final Function1 $onGoalChanged;
    public final Function1 $onPomodoroChanged;
    public final PomodoroSession $settings;

    public ModalBottomSheetLambda(PomodoroSession pomodoroSession, Function1 onPomodoroChanged, int changed, Function1 onBreakChanged, Function1 onGoalChanged, Function1 onAutoStartBreakChanged, Function1 onAutoStartPomodoroChanged) {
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
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
        // When the flags masked by 81 equal 16 and getSkipping() is true, only skipToGroupEnd() runs and the sheet body
        // is skipped.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The same 16 is passed for both padding values given to DurationConverter.padding.
            float padding = 16;
            Modifier baseModifier = Modifier.Companion;
            Modifier paddedModifier = DurationConverter.padding(baseModifier, padding, padding, 64);
            // The controls stand in a padded Column.
            ColumnKt.Column(paddedModifier, null, null, (Function3) ComposableLambdaKt.composableLambda(composer, -483455358, true,
                    (Function3) (scope, columnComposer, columnChanged) -> controls((Composer) columnComposer)), composer, 3072, 6);
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the five controls in a fixed order. Each slider shows the current session value and
     * reports moves only through its callback.
     */
    private Unit controls(Composer composer) {
        PomodoroSession pomodoroSession = this.$settings;
        DurationConverter.labeledValue(null, "Pomodoro Duration (min)", pomodoroSession.pomodoroTime, composer, 48, 1);
        float pomodoroValue = pomodoroSession.pomodoroTime;
        // The pomodoro slider spans 10 to 120 minutes with 21 steps, which gives 22 intervals:
        // (120-10)/22 = 5 minutes per stop.
        ClosedFloatingPointRange pomodoroRange = RangesKt.rangeTo(10.0f, 120.0f);
        int changed = this.$$changed;
        // Shifting right by 6 and masking with 112 (bits 4 to 6) moves the callback's bits into
        // the slot Slider reads for its second argument. 196608 and 460 are fixed flags and a
        // fixed default mask.
        SliderKt.Slider(pomodoroValue, this.$onPomodoroChanged, null, false, pomodoroRange, 21, null, null, null, composer, ((changed >> 6) & 112) | 196608, 460);
        DurationConverter.labeledValue(null, "Break Duration (min)", pomodoroSession.breakTime, composer, 48, 1);
        float breakValue = pomodoroSession.breakTime;
        // The break slider spans 1 to 15 minutes with 13 steps, giving 14 intervals of one minute
        // each.
        ClosedFloatingPointRange breakRange = RangesKt.rangeTo(1.0f, 15.0f);
        // Same layout as the pomodoro slider, but the break callback's bits sit three positions
        // higher, so the shift is 9.
        SliderKt.Slider(breakValue, this.$onBreakChanged, null, false, breakRange, 13, null, null, null, composer, ((changed >> 9) & 112) | 196608, 460);
        DurationConverter.labeledValue(null, "Daily Goal", pomodoroSession.dailyGoal, composer, 48, 1);
        float goalValue = pomodoroSession.dailyGoal;
        // The goal slider spans 1 to 30 with 28 steps, so each stop is one whole unit.
        ClosedFloatingPointRange goalRange = RangesKt.rangeTo(1.0f, 30.0f);
        SliderKt.Slider(goalValue, this.$onGoalChanged, null, false, goalRange, 28, null, null, null, composer, ((changed >> 12) & 112) | 196608, 460);
        // The mask 7168 keeps bits 10 to 12, the slot for switchRow's fourth argument, its
        // callback. 48 is fixed flags combined with those bits.
        DurationMath.switchRow(null, "Auto-Start Break", pomodoroSession.autoStartBreak, this.$onAutoStartBreakChanged, composer, ((changed >> 9) & 7168) | 48, 1);
        DurationMath.switchRow(null, "Auto-Start Pomodoro", pomodoroSession.autoStartPomodoro, this.$onAutoStartPomodoroChanged, composer, ((changed >> 12) & 7168) | 48, 1);
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda for DurationConverter.settingsContent. It captures every argument of one call
 * (the modifier, session, timer state, five change callbacks and both flag ints) and repeats that
 * call with the same values when the runtime recomposes the scope.
 */
package app.pomodoro.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.pomodoro.sync.TimerState;
import app.pomodoro.ui.components.DurationConverter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import model.PomodoroSession;

public final class SettingsListLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function1 $onAutoStartBreakChanged;
    public final Function1 $onAutoStartPomodoroChanged;
    public final Function1 $onBreakChanged;
    public final Function1 $onGoalChanged;
    public final Function1 $onPomodoroChanged;
    public final PomodoroSession $settings;
    public final TimerState $status;
    public final Modifier $modifier;

    /**
     * Arguments arrive in the same order settingsContent takes them, with the flag ints last, so
     * invoke can pass them straight through.
     */
    public SettingsListLambda(Modifier modifier, PomodoroSession pomodoroSession, TimerState timerState, Function1 onPomodoroChanged, Function1 onBreakChanged, Function1 onGoalChanged, Function1 onAutoStartBreakChanged, Function1 onAutoStartPomodoroChanged, int changed, int defaults) {
        super(2);
        this.$modifier = modifier;
        this.$settings = pomodoroSession;
        this.$status = timerState;
        this.$onPomodoroChanged = onPomodoroChanged;
        this.$onBreakChanged = onBreakChanged;
        this.$onGoalChanged = onGoalChanged;
        this.$onAutoStartBreakChanged = onAutoStartBreakChanged;
        this.$onAutoStartPomodoroChanged = onAutoStartPomodoroChanged;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only $$changed gets the low bit and passes through updateChangedFlags. $$default is forwarded unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Copying the two auto-start callbacks to locals has the same effect as reading the fields
        // directly in the call.
        Function1 onAutoStartBreak = this.$onAutoStartBreakChanged;
        Function1 onAutoStartPomodoro = this.$onAutoStartPomodoroChanged;
        // Passes eleven arguments including the composer. For example, stored flags of 4 become 5
        // before updateChangedFlags, while a default mask of 1 stays 1.
        DurationConverter.settingsContent(this.$modifier, this.$settings, this.$status, this.$onPomodoroChanged, this.$onBreakChanged, this.$onGoalChanged, onAutoStartBreak, onAutoStartPomodoro, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}

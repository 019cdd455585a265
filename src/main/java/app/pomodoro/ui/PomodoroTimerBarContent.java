/*
 * Restart lambda for DurationMath.timerBar. It keeps the modifier, value, maximum, minimum and
 * both flag words from the first call, so a later re-run of that scope repeats the same call. The
 * int argument it receives is read and ignored.
 */
package app.pomodoro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.pomodoro.ui.components.DurationMath;

public final class PomodoroTimerBarContent extends Lambda implements Function2 {
    public final Modifier modifier;
    public final int value;
    public final int maxValue;
    public final int minValue;
    public final int $changed;
    public final int $default;

    public PomodoroTimerBarContent(Modifier modifier , int value, int maxValue, int minValue, int changed, int defaults){
        super(2);
        this.modifier= modifier;
        this.value= value;
        this.maxValue= maxValue;
        this.minValue= minValue;
        this.$changed= changed;
        this.$default= defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // $default goes through unchanged, so parameters left to defaults on the first call take
        // their defaults again.
        DurationMath.timerBar(this.modifier, this.value, this.maxValue, this.minValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}

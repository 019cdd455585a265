package app.pomodoro.ui;

import base.KotlinUnit;
import functions.Function2;
import internal.Lambda;
import modifiers.Modifier;
import runtime.ComposeRuntimeKt;
import runtime.ComposerImpl;
import timer.DurationMath;

/**
 * Restart lambda for timerBar. It replays the call with the captured value, bounds and flags. The
 * incoming int argument is read and ignored.
 */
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
        ComposerImpl composer = (ComposerImpl) obj;
        ((Number) obj2).intValue();
        // $default is passed through unchanged. Only $changed gets its low bit set before
        // normalising.
        DurationMath.timerBar(this.modifier, this.value, this.maxValue, this.minValue, composer, ComposeRuntimeKt.updateChangedFlags(this.$changed | 1), this.$default);
        return KotlinUnit.INSTANCE;
    }
}

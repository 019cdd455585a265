package app.pomodoro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.pomodoro.ui.components.DurationConverter;

/**
 * Restart lambda for timerRing. When the composer re-runs this scope, it calls timerRing again
 * with the captured arguments. The int argument it receives is read and ignored.
 */
public final class PomodoroTimerContent extends  Lambda implements Function2 {
    public final Modifier modifier;
    public final long strokeWidth;
    public final long color;
    public final int $changed;
    public final int maxValue;

    public PomodoroTimerContent(Modifier modifier , long strokeWidth, long color, int changed, int maxValue){
        super(2);
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.$changed = changed;
        this.maxValue = maxValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is set on the captured flags before they are normalised and passed on.
        DurationConverter.timerRing(this.modifier, this.strokeWidth, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.maxValue);
        return Unit.INSTANCE;
    }
}

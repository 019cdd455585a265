/*
 * Restart lambda for DurationConverter.timerRing. It holds the modifier, size, background and flag
 * words from the original call and replays that call when the scope re-runs, ignoring its int
 * argument.
 */
package app.pomodoro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.pomodoro.ui.components.DurationConverter;

public final class PomodoroTimerContent extends  Lambda implements Function2 {
    public final Modifier modifier;
    public final long size;
    public final long background;
    public final int $changed;
    public final int $default;

    public PomodoroTimerContent(Modifier modifier , long size, long background, int changed, int defaults){
        super(2);
        this.modifier = modifier;
        this.size = size;
        this.background = background;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The saved flags get their lowest bit set and pass through updateChangedFlags; the
        // $default mask is passed as saved.
        DurationConverter.timerRing(this.modifier, this.size, this.background, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}

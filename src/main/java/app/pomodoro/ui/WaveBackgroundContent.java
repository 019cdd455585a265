/*
 * Restart lambda for DurationConverter.waveBackground. It saves the modifier, color, stroke width
 * in pixels and change flags, and repeats that call with the lowest flag bit set when the scope
 * re-runs.
 */
package app.pomodoro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.pomodoro.ui.components.DurationConverter;

public final class WaveBackgroundContent extends Lambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float strokePx;
    public final int $changed;

    public WaveBackgroundContent(Modifier modifier, long color, float strokePx, int changed){
        super(2);
        this.modifier = modifier;
        this.color = color;
        this.strokePx = strokePx;
        this.$changed =changed;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // No default mask is kept, so every argument is supplied on each replay.
        DurationConverter.waveBackground(this.modifier, this.color, this.strokePx, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}

package app.pomodoro.ui;

import base.KotlinUnit;
import functions.Function2;
import internal.Lambda;
import modifiers.Modifier;
import runtime.ComposeRuntimeKt;
import runtime.ComposerImpl;
import timer.DurationConverter;

/**
 * Restart lambda for waveBackground. It replays the call with the captured modifier, color and
 * stroke. The int argument it receives is read and ignored.
 */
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
        ComposerImpl composer = (ComposerImpl) obj;
        ((Number) obj2).intValue();
        // The low bit is set on the captured flags before they are normalised and passed on.
        DurationConverter.waveBackground(this.modifier, this.color, this.strokePx, composer, ComposeRuntimeKt.updateChangedFlags(this.$changed | 1));
        return KotlinUnit.INSTANCE;
    }
}

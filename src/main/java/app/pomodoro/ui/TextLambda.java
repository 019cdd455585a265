package app.pomodoro.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.pomodoro.ui.components.DurationConverter;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Restart lambda for coloredText: $color is the text color as a packed long.
 */
public final class TextLambda extends Lambda implements Function2 {
    public final long $color;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;
    public final String $text;

    public TextLambda(Modifier modifier, String text, long color, int changed, int defaults) {
        super(2);
        this.$modifier = modifier;
        this.$text = text;
        this.$color = color;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is always set on the stored flags before updateChangedFlags. $$default is
        // passed unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DurationConverter.coloredText(this.$modifier, this.$text, this.$color, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}

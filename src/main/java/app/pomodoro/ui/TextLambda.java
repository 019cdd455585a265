package app.pomodoro.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.pomodoro.ui.components.DurationConverter;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * $imageVector is the long forwarded as coloredText's third argument, not a vector object.
 */
public final class TextLambda extends Lambda implements Function2 {
    public final long $imageVector;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;
    public final String $contentDescription;

    public TextLambda(Modifier modifier, String contentDescription, long imageVector, int changed, int defaults) {
        super(2);
        this.$modifier = modifier;
        this.$contentDescription = contentDescription;
        this.$imageVector = imageVector;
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
        DurationConverter.coloredText(this.$modifier, this.$contentDescription, this.$imageVector, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambdas that repeat one composable call with the exact arguments captured the first
 * time: labeledValue for the text form, colorSwatch for the brush form. The runtime invokes them
 * with a Composer and an int, which is read and discarded.
 */
package app.pomodoro.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

import app.pomodoro.ui.components.DurationConverter;

import app.pomodoro.ui.components.DurationMath;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * $$id is set only by the two constructors, so it is always 0 or 1. For 0, $subject holds a String
 * for labeledValue. For 1, it holds a Brush for colorSwatch.
 */
public final class IconLambda extends Lambda implements Function2 {
    public final int $$id;
    public final int $$changed;
    /**
     * The default mask is forwarded unchanged. Only the changed flags are adjusted when the call
     * is repeated.
     */
    public final int $$default;
    public final Object $subject;
    /**
     * Shared int slot: the swatch size in the brush form and the displayed number in the text
     * form.
     */
    public final int $number;
    public final Modifier $modifier;

    /**
     * Brush form. It fixes $$id at 1, so invoke calls colorSwatch.
     */
    public IconLambda(Modifier modifier, int size, Brush brush, int changed, int defaults) {
        super(2);
        this.$$id = 1;
        this.$modifier = modifier;
        this.$number = size;
        this.$subject = brush;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * Text form: $subject stores the label text, and $number carries the int that labeledValue
     * shows.
     */
    public IconLambda(Modifier modifier, String text, int value, int changed, int defaults) {
        super(2);
        this.$$id = 0;
        this.$modifier = modifier;
        this.$subject = text;
        this.$number = value;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$$id) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Sets the low bit, which requests a forced recomposition. For example, stored
                // flags of 6 become 7 before updateChangedFlags adjusts them.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DurationConverter.labeledValue(this.$modifier, (String) this.$subject, this.$number, composer, changed, this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int size = this.$number;
                // The Brush cast matches because only the brush constructor sets $$id to 1.
                DurationMath.colorSwatch(this.$modifier, size, (Brush) this.$subject, composer, changed, this.$$default);
                return Unit.INSTANCE;
            }
        }
    }
}

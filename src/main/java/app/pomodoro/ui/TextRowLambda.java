/*
 * Restart lambdas that repeat one of three composable calls with a captured modifier, payload and
 * flag ints: textRow, textBlock or SubcomposeLayout. Each branch sets the low bit on the stored
 * changed flags, passes them through updateChangedFlags and forwards the default mask unchanged.
 */
package app.pomodoro.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.SubcomposeLayoutKt;

import app.pomodoro.ui.components.DurationConverter;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * $$id 0 calls textRow and 1 calls textBlock, both reading $message as a String. Any other id
 * calls SubcomposeLayout and reads $message as a Function2.
 */
public final class TextRowLambda extends Lambda implements Function2 {
    public final int $$id;
    public final int $$changed;
    public final int $$default;
    /**
     * Typed only as Object. The cast in invoke must match $$id, or the repeated call throws a
     * ClassCastException.
     */
    public final Object $message;
    public final Modifier $modifier;

    /**
     * General form in which the caller chooses the id. The caller must pair 0 or 1 with a String
     * and any other id with a Function2.
     */
    public TextRowLambda(Modifier modifier, Object message, int changed, int defaults, int id) {
        super(2);
        this.$$id = id;
        this.$modifier = modifier;
        this.$message = message;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * Text-block form, with the arguments in a different order. It always sets $$id to 1.
     */
    public TextRowLambda(String message, Modifier modifier, int changed, int defaults) {
        super(2);
        this.$$id = 1;
        this.$message = message;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$$id;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DurationConverter.textRow(this.$modifier, (String) this.$message, composer, changed, this.$$default);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DurationConverter.textBlock(this.$modifier, (String) this.$message, composer, changed, this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Here the payload is the measure policy handed to SubcomposeLayout.
                SubcomposeLayoutKt.SubcomposeLayout(this.$modifier, (Function2) this.$message, composer, changed, this.$$default);
                return Unit.INSTANCE;
            }
        }
    }
}

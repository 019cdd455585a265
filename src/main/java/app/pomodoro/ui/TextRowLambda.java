package app.pomodoro.ui;

import app.pomodoro.ui.components.DurationConverter;

import i0.T_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * $$id 0 calls textRow and 1 calls textBlock, both reading $message as a String. Any other id
 * calls T_2.b and reads $message as a Function2.
 */
public final class TextRowLambda extends Lambda implements Function2 {
    public final int $$id;
    public final int $$changed;
    public final int $$default;
    public final Object $message;
    public final P.o_2 $modifier;

    public TextRowLambda(P.o_2 modifier, Object message, int changed, int defaults, int id) {
        super(2);
        this.$$id = id;
        this.$modifier = modifier;
        this.$message = message;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * This convenience constructor always selects textBlock (id 1).
     */
    public TextRowLambda(String message, P.o_2 modifier, int changed, int defaults) {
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
        D.o_2 composer = (D.o_2) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0: {
                int changed = D.q_2.Q(this.$$changed | 1);
                // For ids 0 and 1, $message must be a String or the cast throws.
                DurationConverter.textRow(changed, this.$$default, composer, this.$modifier, (String) this.$message);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = D.q_2.Q(this.$$changed | 1);
                DurationConverter.textBlock(changed, this.$$default, composer, this.$modifier, (String) this.$message);
                return Unit.INSTANCE;
            }
            default: {
                int changed = D.q_2.Q(this.$$changed | 1);
                // In this branch, $message must be a Function2.
                T_2.b(this.$modifier, (Function2) this.$message, composer, changed, this.$$default);
                return Unit.INSTANCE;
            }
        }
    }
}

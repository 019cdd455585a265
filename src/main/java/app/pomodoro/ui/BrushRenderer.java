package app.pomodoro.ui;

import app.pomodoro.ui.components.DurationConverter;

import app.pomodoro.ui.components.DurationMath;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * $$id 0 calls indicator and treats $subject as a modifier. Any other id calls shaderIndicator and
 * treats it as a Shader, so $subject must match the id.
 */
public final class BrushRenderer extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int $$id;
    public final int $$changed;
    public final Object $subject;
    public final float $value;

    public BrushRenderer(Object subject, float value, int changed, int id) {
        super(2);
        this.$$id = id;
        this.$subject = subject;
        this.$value = value;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$$id;
        D.o_2 composer = (D.o_2) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0: {
                // The low bit is always set on the stored changed flags before they pass through
                // Q.
                int changed = D.q_2.Q(this.$$changed | 1);
                DurationMath.indicator((P.o_2) this.$subject, this.$value, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = D.q_2.Q(this.$$changed | 1);
                DurationConverter.shaderIndicator((android.graphics.Shader) this.$subject, this.$value, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}

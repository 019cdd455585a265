package app.pomodoro.ui;

import android.graphics.Shader;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.pomodoro.ui.components.DurationConverter;

import app.pomodoro.ui.components.DurationMath;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * $$id 0 calls indicator and treats $subject as a modifier. Any other id calls waveCanvas and
 * treats it as a Shader, so $subject must match the id.
 */
public final class BrushRenderer extends Lambda implements Function2 {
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
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0: {
                // The low bit is always set on the stored changed flags before they pass through
                // updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DurationMath.indicator((Modifier) this.$subject, this.$value, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DurationConverter.waveCanvas((Shader) this.$subject, this.$value, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}

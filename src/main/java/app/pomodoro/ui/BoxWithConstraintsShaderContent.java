package app.pomodoro.ui;

import android.graphics.Shader;

import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl;

import base.KotlinUnit;
import functions.Function2;
import functions.Function3;
import graphics.ColorValue;
import internal.Intrinsics;
import internal.Lambda;
import locals.CompositionLocalValues;
import runtime.ComposeRuntimeKt;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.State;
import timer.DurationConverter;
import units.ConstraintsMath;
import units.DensityScale;
import units.DpValue;

/**
 * Content for BoxWithConstraints. It produces a wave shader sized to the box and draws it only
 * while progress is above zero.
 */
public final class BoxWithConstraintsShaderContent extends Lambda implements Function3 {
    public final long $color;
    public final float $progress;


    public BoxWithConstraintsShaderContent(long color, float progress) {
        super(3);
        this.$color = color;
        this.$progress= progress;
    }


    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScopeImpl BoxWithConstraints = (BoxWithConstraintsScopeImpl) obj;
        ComposerImpl $composer = (ComposerImpl) obj2;
        int $changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        if (($changed & 14) == 0) {
            $changed |= $composer.changed(BoxWithConstraints) ? 4 : 2;
        }
        if (($changed & 91) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {


            long getConstraints = BoxWithConstraints.constraints;
            // Despite the names, width ends up holding the max height in dp and width2 the max
            // width. Each stays infinite on an unbounded axis.
            float width = Float.POSITIVE_INFINITY;
            float width2 = ConstraintsMath.hasBoundedWidth(getConstraints) ? BoxWithConstraints.density.toDp(ConstraintsMath.maxWidth(getConstraints)) : Float.POSITIVE_INFINITY;
            if (ConstraintsMath.hasBoundedHeight(getConstraints)) {
                DensityScale density$iv = BoxWithConstraints.density;
                width = density$iv.toDp(ConstraintsMath.maxHeight(getConstraints));
            }

            DensityScale density = (DensityScale) $composer.consume(CompositionLocalValues.LOCAL_DENSITY);
            DpValue dep1 = new DpValue(width);
            DpValue dep2Var = new DpValue(width2);
            ColorValue dep3 = new ColorValue(this.$color);

            // keys (for produceState) and changeKeys (for remember) hold the same four values in
            // different order. Both lists must change together, or the producer and the state
            // restart will go out of step.
            Object[] keys = {dep1, dep2Var, dep3, density};
            Object[] changeKeys = {density, new DpValue(width2), new DpValue(width), new ColorValue(this.$color)};
            $composer.startReplaceableGroup(-568225417);
            boolean changed = false;
            for (int i6 = 0; i6 < 4; i6++) {
                changed |= $composer.changed(changeKeys[i6]);
            }

            Object orCreate$iv = $composer.rememberedValue();
            // A new producer is built when density, either size or the color changes, so
            // produceState never runs a stale one.
            if (changed || orCreate$iv == ComposerCompanion.Empty) {
                orCreate$iv = new WaveShaderProducer(density, this.$color, width2, width, null);
                $composer.updateRememberedValue(orCreate$iv);
            }
            $composer.end(false);


            // The state starts as null, so nothing is drawn until the shader has been produced.
            State waveShader = ComposeRuntimeKt.produceState(null, keys, (Function2) orCreate$iv, $composer);
            float progress = this.$progress;
            if (progress > 0.0f && (Shader) waveShader.getValue() != null) {
                Shader value = (Shader) waveShader.getValue();
                Intrinsics.checkNotNull(value);
                // Progress is capped at 0.99, so a value of 1.0 or more is drawn as 0.99.
                DurationConverter.waveCanvas(value, DurationConverter.atMost(progress, 0.99f), $composer, 8);
            }

        }
        return KotlinUnit.INSTANCE;


    }


}

package app.pomodoro.ui;

import android.graphics.Shader;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import app.pomodoro.ui.components.DurationConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

import units.ConstraintsMath;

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
        BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) obj;
        Composer $composer = (Composer) obj2;
        int $changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        if (($changed & 14) == 0) {
            $changed |= $composer.changed(BoxWithConstraints) ? 4 : 2;
        }
        if (($changed & 91) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {


            long getConstraints = ConstraintsMath.constraints(BoxWithConstraints);
            Density density = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
            // Despite the names, width ends up holding the max height in dp and width2 the max
            // width. Each stays infinite on an unbounded axis.
            float width = Float.POSITIVE_INFINITY;
            float width2 = ConstraintsMath.hasBoundedWidth(getConstraints) ? ConstraintsMath.toDp(density, ConstraintsMath.maxWidth(getConstraints)) : Float.POSITIVE_INFINITY;
            if (ConstraintsMath.hasBoundedHeight(getConstraints)) {
                Density density$iv = density;
                width = ConstraintsMath.toDp(density$iv, ConstraintsMath.maxHeight(getConstraints));
            }

            Float dep1 = new Float(width);
            Float dep2Var = new Float(width2);
            Long dep3 = new Long(this.$color);

            // keys (for produceState) and changeKeys (for remember) hold the same four values in
            // different order. Both lists must change together, or the producer and the state
            // restart will go out of step.
            Object[] keys = {dep1, dep2Var, dep3, density};
            Object[] changeKeys = {density, new Float(width2), new Float(width), new Long(this.$color)};
            $composer.startReplaceableGroup(-568225417);
            boolean changed = false;
            for (int i6 = 0; i6 < 4; i6++) {
                changed |= $composer.changed(changeKeys[i6]);
            }

            Object orCreate$iv = $composer.rememberedValue();
            // A new producer is built when density, either size or the color changes, so
            // produceState never runs a stale one.
            if (changed || orCreate$iv == Composer.Companion.getEmpty()) {
                orCreate$iv = new WaveShaderCreator(density, this.$color, width2, width, null);
                $composer.updateRememberedValue(orCreate$iv);
            }
            $composer.endReplaceableGroup();


            // The state starts as null, so nothing is drawn until the shader has been produced.
            State waveShader = SnapshotStateKt.produceState(null, keys, (Function2) orCreate$iv, $composer, 0);
            float progress = this.$progress;
            if (progress > 0.0f && (Shader) waveShader.getValue() != null) {
                Shader value = (Shader) waveShader.getValue();
                Intrinsics.checkNotNull(value);
                // Progress is capped at 0.99, so a value of 1.0 or more is drawn as 0.99.
                DurationConverter.waveCanvas(value, RangesKt.coerceAtMost(progress, 0.99f), $composer, 8);
            }

        }
        return Unit.INSTANCE;


    }


}

/*
 * Builds the wave fill inside a BoxWithConstraints scope. It reads the box's max width and height
 * in dp and remembers a WaveShaderCreator keyed on those sizes, the color and the density. It
 * hands that creator to produceState, whose value stays null until the creator publishes a shader.
 * Once a shader exists and progress is above zero, DurationConverter.waveCanvas draws it.
 */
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
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) obj;
        Composer $composer = (Composer) obj2;
        int $changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // When the caller's flags leave the scope bits clear, the composer is asked whether the
        // scope changed, and 4 (changed) or 2 (unchanged) is recorded.
        if (($changed & 14) == 0) {
            $changed |= $composer.changed(scope) ? 4 : 2;
        }
        if (($changed & 91) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {


            long constraints = ConstraintsMath.constraints(scope);
            Density density = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
            // The max width and height in dp; each stays infinite on an unbounded axis.
            float maxHeight = Float.POSITIVE_INFINITY;
            float maxWidth = ConstraintsMath.hasBoundedWidth(constraints) ? ConstraintsMath.toDp(density, ConstraintsMath.maxWidth(constraints)) : Float.POSITIVE_INFINITY;
            if (ConstraintsMath.hasBoundedHeight(constraints)) {
                maxHeight = ConstraintsMath.toDp(density, ConstraintsMath.maxHeight(constraints));
            }

            Float heightKey = new Float(maxHeight);
            Float widthKey = new Float(maxWidth);
            Long colorKey = new Long(this.$color);

            Object[] keys = {heightKey, widthKey, colorKey, density};
            // The same four values in another order, used only for the change checks below; keys
            // is the array produceState watches.
            Object[] changeKeys = {density, new Float(maxWidth), new Float(maxHeight), new Long(this.$color)};
            $composer.startReplaceableGroup(-568225417);
            boolean changed = false;
            // Uses |= so all four changed() calls always run, each comparing its key with the
            // value stored in the last composition.
            for (int i = 0; i < 4; i++) {
                changed |= $composer.changed(changeKeys[i]);
            }

            Object producer = $composer.rememberedValue();
            // A new creator is built on first composition, when nothing is remembered yet, or when
            // any key changed; otherwise the remembered one is reused.
            if (changed || producer == Composer.Companion.getEmpty()) {
                producer = new WaveShaderCreator(density, this.$color, maxWidth, maxHeight, null);
                $composer.updateRememberedValue(producer);
            }
            $composer.endReplaceableGroup();


            // produceState restarts the creator whenever any entry of keys differs from the
            // previous composition.
            State waveShader = SnapshotStateKt.produceState(null, keys, (Function2) producer, $composer, 0);
            float progress = this.$progress;
            // Nothing is drawn while progress is zero or below or before the shader is ready;
            // progress above 0.99 is passed as 0.99, so 1.0 draws at 0.99.
            if (progress > 0.0f && (Shader) waveShader.getValue() != null) {
                Shader value = (Shader) waveShader.getValue();
                Intrinsics.checkNotNull(value);
                DurationConverter.waveCanvas(value, RangesKt.coerceAtMost(progress, 0.99f), $composer, 8);
            }

        }
        return Unit.INSTANCE;


    }


}

/*
 * Canvas draw callback that positions a wave shader each time it draws. It scales the shader
 * vertically from the amplitude state, moves it sideways from the shift state and vertically from
 * a fixed progress, then fills the whole draw area with the paint. Progress is captured as a plain
 * float, so a new progress needs a new instance, while the two states are read on every call.
 */
package app.pomodoro.ui;

import android.graphics.Matrix;
import android.graphics.Shader;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import geometry.SizeMath;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShaderLocalMatrixDraw extends Lambda implements Function1 {
    public final Matrix $matrix;
    public final Shader $waveShader;
    public final State $amplitudeRatio;
    public final State $waveShiftRatio;
    public final float $progress;
    public final Paint $paint;


    public ShaderLocalMatrixDraw(Matrix matrix, float progress, Shader shader, Paint paint, State amplitudeRatio, State waveShiftRatio) {
        super(1);
        this.$matrix  = matrix;
        this.$progress = progress;
        this.$waveShader = shader;
        this.$paint = paint;
        this.$amplitudeRatio = amplitudeRatio;
        this.$waveShiftRatio = waveShiftRatio;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        Canvas canvas = drawScope.getDrawContext().getCanvas();
        float height = SizeMath.height(drawScope);
        float width = SizeMath.width(drawScope);
        // The bitmap from WaveShaderCreator has a wave amplitude of 5% of its height, so a ratio
        // of 0.05 gives scale 1 and 0.1 gives 2, doubling the swing.
        float scaleY = ((Number) this.$amplitudeRatio.getValue()).floatValue() / 0.05f;
        // The matrix is reused across draws; setScale below resets it, so no earlier transform
        // carries over.
        Matrix matrix = this.$matrix;
        // Stretch the wave vertically around the middle, then shift it sideways and to the fill level
        matrix.setScale(1.0f, scaleY, 0.0f, height * 0.5f);
        // The vertical shift is (0.5 - progress) * height. Example: with height 200 and progress 0.8,
        // the midline moves from 100 up to 40, leaving 80% of the height filled below it.
        matrix.postTranslate(((Number) this.$waveShiftRatio.getValue()).floatValue() * width, (0.5f - this.$progress) * height);
        // The horizontal shift is the shift ratio times the width; for example, 0.25 on a 400 px
        // area moves the wave 100 px.
        this.$waveShader.setLocalMatrix(matrix);
        canvas.drawRect(0.0f, 0.0f, width, height, this.$paint);
        return Unit.INSTANCE;


    }

}

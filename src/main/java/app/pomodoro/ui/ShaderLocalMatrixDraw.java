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

/**
 * Per-frame draw for the wave canvas. It rebuilds the shader's local matrix from the animated
 * states, then fills the whole canvas with the paint that holds the shader.
 */
public final class ShaderLocalMatrixDraw extends Lambda implements Function1 {
    public final Matrix $srcMatrix;
    public final Shader $waveShader;
    public final State $amplitudeRatio;
    public final State $waveShiftRatio;
    public final float $addCurrentValue;
    public final Paint $paint;


    public ShaderLocalMatrixDraw(Matrix matrix, float addCurrentValue, Shader shader, Paint paint, State amplitudeRatio, State waveShiftRatio) {
        super(1);
        this.$srcMatrix  = matrix;
        this.$addCurrentValue = addCurrentValue;
        this.$waveShader = shader;
        this.$paint = paint;
        this.$amplitudeRatio = amplitudeRatio;
        this.$waveShiftRatio = waveShiftRatio;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope $this$Canvas = (DrawScope) obj;
        Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
        Canvas $this$drawIntoCanvas$iv = $this$Canvas.getDrawContext().getCanvas();
        float $i$f$drawIntoCanvas = SizeMath.height($this$Canvas);
        float width = SizeMath.width($this$Canvas);
        // The bitmap wave is drawn with an amplitude of 0.05 of its height, so a ratio of 0.05
        // gives scale 1 and 0.1 doubles the wave height.
        float intConverted = ((Number) this.$amplitudeRatio.getValue()).floatValue() / 0.05f;
        // The same Matrix is reused every frame. setScale replaces its contents, so earlier frames
        // do not accumulate.
        Matrix $this$invoke_u24lambda_u2d1 = this.$srcMatrix;
        // Stretch the wave vertically around the middle, then shift it sideways and to the fill level
        $this$invoke_u24lambda_u2d1.setScale(1.0f, intConverted, 0.0f, $i$f$drawIntoCanvas * 0.5f);
        // The vertical shift is (0.5 - level) * height. Example: with height 200 and level 0.8,
        // the midline moves from 100 up to 40, leaving 80% of the height filled below it.
        $this$invoke_u24lambda_u2d1.postTranslate(((Number) this.$waveShiftRatio.getValue()).floatValue() * width, (0.5f - this.$addCurrentValue) * $i$f$drawIntoCanvas);
        this.$waveShader.setLocalMatrix($this$invoke_u24lambda_u2d1);
        $this$drawIntoCanvas$iv.drawRect(0.0f, 0.0f, width, $i$f$drawIntoCanvas, this.$paint);
        return Unit.INSTANCE;


    }

}

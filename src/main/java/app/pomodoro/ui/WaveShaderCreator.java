/*
 * Produces the wave shader for produceState. Each run converts the dp size to pixels and draws a
 * faint back sine wave, then a full-color front wave, into a fresh bitmap. Both waves are drawn as
 * vertical lines from the curve to the bottom, and a BitmapShader over the bitmap is published.
 * The front wave reuses the back wave's heights read a quarter width ahead, so the sine is
 * computed only once per column.
 */
package app.pomodoro.ui;

import android.graphics.BitmapShader;
import android.graphics.Canvas;


import androidx.compose.runtime.ProduceStateScope;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.AndroidPaint_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.unit.Density;

import geometry.OffsetMath;
import graphics.GraphicsUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import units.ConstraintsMath;

/**
 * Suspend block that renders a wave into a bitmap sized in pixels from the dp width and height. It
 * makes a BitmapShader over that bitmap the value of the produced state.
 */
public final class WaveShaderCreator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Density $density;
    public final long $color;
    public final float $width;

    public final float $height;

    /** The state that the shader is produced for. */
    public ProduceStateScope $scope;

    /**
     * Instances made during composition have no continuation and serve as templates; create makes
     * the copy that actually runs.
     */
    public WaveShaderCreator(Density density, long color, float width, float height, Continuation $completion) {
        super(2, $completion);
        this.$density = density;
        this.$color = color;
        this.$width = width;
        this.$height = height;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ProduceStateScope produceScope = (ProduceStateScope) scope;
        // Runs a fresh copy from create, so the template never gets a $scope and each run writes
        // to its own scope.
        return ((WaveShaderCreator) create(produceScope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        WaveShaderCreator creator = new WaveShaderCreator(this.$density, this.$color, this.$width, this.$height, completion);
        creator.$scope = (ProduceStateScope) value;
        return creator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        Density density = this.$density;
        int width = ConstraintsMath.roundToPx(density, this.$width);
        int height = ConstraintsMath.roundToPx(density, this.$height);
        // One full sine period across the bitmap width
        double step = 2 * Math.PI / width;
        float heightPx = height;
        // Example: height 200 gives amplitude 10 and midline 100, so the curve stays between 90
        // and 110.
        float amplitude = 0.05f * heightPx;
        float halfHeight = heightPx * 0.5f;
        ImageBitmap bitmap = GraphicsUtils.createImageBitmap(width, height, 0);
        Canvas canvas = new Canvas(AndroidImageBitmap_androidKt.asAndroidBitmap(bitmap));
        Paint paint = AndroidPaint_androidKt.Paint();
        paint.setStrokeWidth(2.0f);
        paint.asFrameworkPaint().setAntiAlias(true);
        // One slot per column from 0 to width inclusive, matching both loops.
        int count = width + 1;
        float[] heights = new float[count];
        long color = this.$color;

        // Faint back wave
        GraphicsUtils.setColor(paint, GraphicsUtils.withAlpha(color, 0.3f));
        if (width >= 0){
            int i = 0;
            while (true){
                float y = (float) Math.sin(i * step) * amplitude + halfHeight;
                float x = i;
                long point0 = OffsetKt.Offset(x, y);
                long point1 = OffsetKt.Offset(x, height + 1);

                // Each column is a vertical line from the curve to one pixel below the bitmap,
                // which fills the area under the wave.
                canvas.drawLine(OffsetMath.x(point0), OffsetMath.y(point0), OffsetMath.x(point1), OffsetMath.y(point1), paint.asFrameworkPaint());
                // Stored so the front wave reads these heights instead of recomputing the sine.
                heights[i] = y;

                if (i == width)
                {
                    break;
                }
                else
                {
                    i++;

                }

            }

        }

        // Front wave, shifted by a quarter of the width
        GraphicsUtils.setColor(paint, color);
        // Example: width 400 gives shift 100, so column 0 of the front wave takes the back wave's
        // height at column 100.
        int shift = width / 4;
        if (width >= 0){
            int i = 0;
            while (true){
                float x = i;
                // The modulo wraps reads past the last slot; with count 401, column 350 reads slot
                // 450 % 401 = 49.
                long point0 = OffsetKt.Offset(x, heights[(i + shift) % count]);
                long point1 = OffsetKt.Offset(x, height + 1);

                canvas.drawLine(OffsetMath.x(point0), OffsetMath.y(point0), OffsetMath.x(point1), OffsetMath.y(point1), paint.asFrameworkPaint());
                if (i == width){
                    break;
                }else{
                    i++;
                }
            }
        }

        // Replacing the null initial value makes the shader visible to the caller through the
        // produced state.
        this.$scope.setValue(new BitmapShader(AndroidImageBitmap_androidKt.asAndroidBitmap(bitmap), GraphicsUtils.toTileMode(1), GraphicsUtils.toTileMode(0)));
        return Unit.INSTANCE;
    }
}

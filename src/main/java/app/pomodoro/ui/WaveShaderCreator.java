package app.pomodoro.ui;

import android.graphics.BitmapShader;
import android.graphics.Canvas;

import base.KotlinUnit;
import continuation.Continuation;
import coroutines.SuspendingLambda;
import functions.Function2;
import geometry.OffsetMath;
import graphics.AndroidCanvasSupport;
import graphics.BitmapImage;
import graphics.ColorValue;
import graphics.ComposePaint;
import graphics.GraphicsUtils;
import results.ResultChecks;
import scope.CoroutineScope;
import timer.DurationMath;
import units.DensityScale;

/**
 * Suspend block that renders a wave into a bitmap sized in pixels from the dp width and height. It
 * returns a BitmapShader over that bitmap.
 */
public final class WaveShaderCreator extends SuspendingLambda implements Function2 {
    public final DensityScale $density;
    public final long $color;
    public final float $width;

    public final float $height;

    public WaveShaderCreator(DensityScale density, long color, float width, float height, Continuation $completion) {
        super(2, $completion);
        this.$density = density;
        this.$color = color;
        this.$width = width;
        this.$height = height;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((WaveShaderCreator) create((Continuation) completion, coroutineScope))
                .invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new WaveShaderCreator(this.$density, this.$color, this.$width, this.$height, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        DensityScale density = this.$density;
        int width = density.roundToPx(this.$width);
        int height = density.roundToPx(this.$height);
        // One full sine period across the bitmap width
        double step = 6.283185307179586 / width;
        float heightPx = height;
        // Example: a height of 200px gives an amplitude of 10 around a midline at 100.
        float amplitude = 0.05f * heightPx;
        float halfHeight = heightPx * 0.5f;
        BitmapImage pathPaint = GraphicsUtils.createImageBitmap(width, height, 0);
        Canvas canvas$iv = AndroidCanvasSupport.EMPTY_CANVAS;
        Canvas nativeCanvas$iv = AndroidCanvasSupport.EMPTY_CANVAS;
        Canvas canvas = new Canvas(GraphicsUtils.asAndroidBitmap(pathPaint));
        ComposePaint paint = GraphicsUtils.createPaint();
        paint.setStrokeWidth(2.0f);
        paint.nativePaint.setAntiAlias(true);
        // There are width + 1 columns, 0 through width inclusive, so the last sample equals the
        // first (sin 2π = sin 0).
        int count = width + 1;
        float[] heights = new float[count];
        long color = this.$color;

        // Faint back wave
        paint.setColor(ColorValue.withAlpha(color, 0.3f));
        if (width >= 0){
            int i = 0;
            while (true){
                float lerpHeight = (float) Math.sin(i * step) * amplitude + halfHeight;
                float x = i;
                long point0 = DurationMath.offset(x, lerpHeight);
                // Each column is a line from the wave point down to height + 1, just past the
                // bottom edge, which fills the area under the curve.
                long point1 = DurationMath.offset(x, height + 1);

                canvas.drawLine(OffsetMath.x(point0), OffsetMath.y(point0), OffsetMath.x(point1), OffsetMath.y(point1), paint.nativePaint);
                // Samples are kept so the front wave reuses the same curve instead of recomputing
                // the sine.
                heights[i] = lerpHeight;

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
        paint.setColor(color);
        // Indexes wrap modulo count, which is width + 1. Example: with width 400 the shift is 100,
        // and column 350 reads heights[450 % 401 = 49].
        int shift = width / 4;
        if (width >= 0){
            int i3 = 0;
            while (true){
                float x = i3;
                long point0 = DurationMath.offset(x, heights[(i3 + shift) % count]);
                long point1 = DurationMath.offset(x, height + 1);

                canvas.drawLine(OffsetMath.x(point0), OffsetMath.y(point0), OffsetMath.x(point1), OffsetMath.y(point1), paint.nativePaint);
                if (i3 == width){
                    break;
                }else{
                    i3++;
                }
            }
        }

        return new BitmapShader(GraphicsUtils.asAndroidBitmap(pathPaint), GraphicsUtils.toTileMode(1), GraphicsUtils.toTileMode(0));
    }
}

/*
 * Static entry points that forward to Compose drawing calls. Each takes its arguments in the form
 * the Java callers pass them and does nothing beyond the one call.
 */
package graphics

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toAndroidTileMode

/**
 * Graphics calls for Java, which cannot call members that take Compose's value classes; a Color, a
 * Size, an ImageBitmapConfig or a TileMode comes from Java as a long or an int.
 */
object GraphicsUtils {
    @JvmStatic
    fun stroke(width: Float) = Stroke(width)

    /**
     * With useCenter false, only the arc is drawn, with no lines to the centre. With the default
     * top-left of zero, the arc's oval fills size from the scope's origin. Angles are in degrees,
     * clockwise from three o'clock.
     */
    @JvmStatic
    @JvmName("drawArc")
    fun drawArc(scope: DrawScope, color: Color, startAngle: Float, sweepAngle: Float, size: Size, style: DrawStyle) =
        scope.drawArc(color, startAngle, sweepAngle, useCenter = false, size = size, style = style)

    @JvmStatic
    @JvmName("createImageBitmap")
    fun createImageBitmap(width: Int, height: Int, config: ImageBitmapConfig): ImageBitmap =
        ImageBitmap(width, height, config)

    @JvmStatic
    @JvmName("setColor")
    fun setColor(paint: Paint, color: Color) {
        paint.color = color
    }

    /**
     * Keeps red, green and blue, and replaces only the alpha.
     */
    @JvmStatic
    @JvmName("withAlpha")
    fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

    @JvmStatic
    @JvmName("colorText")
    fun colorText(color: Color) = color.toString()

    @JvmStatic
    @JvmName("toTileMode")
    fun toTileMode(tileMode: TileMode) = tileMode.toAndroidTileMode()
}

/*
 * Returns the width and height, in pixels, of a draw scope's current size.
 */
package geometry

import androidx.compose.ui.graphics.drawscope.DrawScope

/** The size of a draw scope for Java, which cannot read the Size value class. */
object SizeMath {
    @JvmStatic
    fun width(scope: DrawScope): Float = scope.size.width

    @JvmStatic
    fun height(scope: DrawScope): Float = scope.size.height
}

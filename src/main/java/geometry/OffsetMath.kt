/*
 * Unpacks the two coordinates of an Offset so Java code can read them.
 */
package geometry

import androidx.compose.ui.geometry.Offset

/** The coordinates of an Offset, which comes from Java as a long. */
object OffsetMath {
    @JvmStatic
    @JvmName("x")
    fun x(offset: Offset): Float = offset.x

    @JvmStatic
    @JvmName("y")
    fun y(offset: Offset): Float = offset.y
}

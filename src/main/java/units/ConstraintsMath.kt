/*
 * Static accessors that read a BoxWithConstraints scope's constraints and their bounds, and
 * convert between pixels and Dp at a given Density.
 */
package units

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Constraints and density for Java, which cannot call members that take Compose's value classes:
 * Constraints come from Java as a long, a Dp as a float.
 */
object ConstraintsMath {
    @JvmStatic
    @JvmName("constraints")
    fun constraints(scope: BoxWithConstraintsScope): Constraints = scope.constraints

    /**
     * When a bound is not set, its max is Constraints.Infinity, so check these before using
     * maxWidth or maxHeight as a size.
     */
    @JvmStatic
    @JvmName("hasBoundedWidth")
    fun hasBoundedWidth(constraints: Constraints) = constraints.hasBoundedWidth

    @JvmStatic
    @JvmName("hasBoundedHeight")
    fun hasBoundedHeight(constraints: Constraints) = constraints.hasBoundedHeight

    @JvmStatic
    @JvmName("maxWidth")
    fun maxWidth(constraints: Constraints) = constraints.maxWidth

    @JvmStatic
    @JvmName("maxHeight")
    fun maxHeight(constraints: Constraints) = constraints.maxHeight

    /**
     * toDp divides by the density, and roundToPx multiplies and rounds. At density 2, 30 px is
     * 15.dp and 15.dp is 30 px.
     */
    @JvmStatic
    @JvmName("toDp")
    fun toDp(density: Density, px: Int): Dp = with(density) { px.toDp() }

    @JvmStatic
    @JvmName("roundToPx")
    fun roundToPx(density: Density, dp: Dp): Int = with(density) { dp.roundToPx() }
}

/*
 * Lets a Java subclass act as a Compose layout modifier. The final Kotlin measure repacks the
 * incoming Constraints into a long and calls the abstract overload. The companion's static helpers
 * let that Java code measure a child, clamp constraints and sizes, align, and move IntSize,
 * IntOffset and TransformOrigin through Object-typed code. The file-level suppression lets this
 * module use Scale's members, which Kotlin would otherwise hide from it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ui.layout

import androidx.compose.animation.Scale
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrain

/**
 * A layout modifier node written in Java. Java can neither override [measure], nor call members
 * that take Compose's value classes: here Constraints, IntSize and IntOffset come to and from Java
 * as longs.
 */
abstract class MeasuringNode : Modifier.Node(), LayoutModifierNode {
    /**
     * Final, so subclasses implement only the long-taking overload below; the receiver scope is
     * handed on as an ordinary first argument.
     */
    final override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        measure(this, measurable, ConstraintsPacking.pack(constraints.minWidth, constraints.maxWidth, constraints.minHeight, constraints.maxHeight))

    /** Measures and places [measurable] in [constraints]. */
    abstract fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult

    companion object {
        @JvmStatic
        @JvmName("measure")
        fun measure(measurable: Measurable, constraints: Constraints): Placeable = measurable.measure(constraints)

        /**
         * constrain coerces other's bounds into constraints. constrainSize clamps each side
         * between min and max: 500x50 in width 0..300 and height 100..200 gives 300x100.
         */
        @JvmStatic
        @JvmName("constrain")
        fun constrain(constraints: Constraints, other: Constraints): Constraints = constraints.constrain(other)

        @JvmStatic
        @JvmName("constrainSize")
        fun constrainSize(constraints: Constraints, size: IntSize): IntSize = constraints.constrain(size)

        @JvmStatic
        @JvmName("align")
        fun align(alignment: Alignment, size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset =
            alignment.align(size, space, layoutDirection)

        /** An IntSize as a generic function takes it. */
        @JvmStatic
        @JvmName("boxSize")
        fun boxSize(size: IntSize): Any = size

        /**
         * Unboxes what boxSize returned; any other object throws ClassCastException.
         */
        @JvmStatic
        @JvmName("size")
        fun size(boxed: Any): IntSize = boxed as IntSize

        /**
         * Unboxes what boxOffset returned; any other object throws ClassCastException.
         */
        @JvmStatic
        @JvmName("offset")
        fun offset(boxed: Any): IntOffset = boxed as IntOffset

        @JvmStatic
        @JvmName("boxOffset")
        fun boxOffset(offset: IntOffset): Any = offset

        /** The origin of a scale transition; Scale is the animation library's own class. */
        @JvmStatic
        @JvmName("scaleOrigin")
        fun scaleOrigin(scale: Any): TransformOrigin? = (scale as Scale).transformOrigin

        /**
         * origin comes in as Object because TransformOrigin is a value class. Anything else fails
         * the cast.
         */
        @JvmStatic
        @JvmName("setTransformOrigin")
        fun setTransformOrigin(scope: GraphicsLayerScope, origin: Any) {
            scope.transformOrigin = origin as TransformOrigin
        }

        /**
         * offsetX and offsetY read the two halves of an IntOffset that Java holds as a long.
         */
        @JvmStatic
        @JvmName("offsetX")
        fun offsetX(offset: IntOffset) = offset.x

        @JvmStatic
        @JvmName("offsetY")
        fun offsetY(offset: IntOffset) = offset.y
    }
}

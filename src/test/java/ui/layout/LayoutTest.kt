/*
 * Checks the layout helpers. These cover weight through DataModifier, FixedWidthModifier,
 * IntrinsicSizeModifier, the LayoutFunction intrinsic measure blocks, InsetsSides, and
 * LayoutHelpers' formatting. Modifier nodes are configured field by field, wrapped in NodeElement
 * and composed with AppHost.compose; their sizes and positions are recorded from onPlaced
 * callbacks. Dp expectations are turned into pixels with the display density px. The measure
 * blocks are instead called directly on Child objects with fixed intrinsic sizes.
 */
package ui.layout

import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.animation.LayoutHelpers
import com.fendelor.pomodoro.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The caller's part of a layout node: its element in a modifier chain. */
private class NodeElement<N : Modifier.Node>(val node: N) : ModifierNodeElement<N>() {
    /**
     * Always returns the node it was given, so composition uses the instance the test configured.
     * Since update does nothing, fields set before composing stay as set.
     */
    override fun create() = node
    override fun update(node: N) = Unit
    /**
     * Equality by node identity matches the identity hash below, so two elements are equal only
     * when they wrap the same node.
     */
    override fun equals(other: Any?) = other is NodeElement<*> && other.node === node
    override fun hashCode() = System.identityHashCode(node)
}

/** A child whose intrinsic widths are 10 (min) and 40 (max); it takes the width it is given. */
private val stretchy = object : MeasurePolicy {
    // Children are ignored and the width is the minimum constraint, so the reported width is
    // exactly what a node above forces on it.
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        layout(constraints.minWidth, 10) {}

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int) = 10
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int) = 40
}

/** A measured child of fixed intrinsic sizes, for the intrinsic measure blocks. */
private class Child(val minWidth: Int, val maxWidth: Int, val minHeight: Int, val maxHeight: Int, weight: Float = 0f) : IntrinsicMeasurable {
    /**
     * A positive weight builds a DataModifier holding that weight and takes its parent data at
     * density 1, starting from none. Otherwise there is no parent data, as for an unweighted
     * child.
     */
    override val parentData: Any? =
        if (weight > 0) DataModifier().also { it.weight = weight }.run { Density(1f).modifyParentData(null) } else null
    override fun minIntrinsicWidth(height: Int) = minWidth
    override fun maxIntrinsicWidth(height: Int) = maxWidth
    override fun minIntrinsicHeight(width: Int) = minHeight
    override fun maxIntrinsicHeight(width: Int) = maxHeight
}

@RunWith(RobolectricTestRunner::class)
class LayoutTest {
    /**
     * Pixels per dp.
     */
    private val px get() = AppHost.app.resources.displayMetrics.density

    @Test
    fun weightGivesTheChildTheRowsRemainingWidth() {
        var weighted = 0
        var data = 0
        AppHost.compose {
            Row(Modifier.width(100.dp)) {
                Box(Modifier.width(40.dp))
                Box(LayoutHelpers.weight(this).onPlaced { weighted = it.size.width })
            }
            Row(Modifier.width(100.dp)) {
                Box(Modifier.width(40.dp))
                Box(Modifier.then(NodeElement(DataModifier().apply { weight = 1f; fill = true })).onPlaced { data = it.size.width })
            }
        }
        // A 100 dp row less the 40 dp box leaves 60 dp. Both the LayoutHelpers weight and a
        // DataModifier with fill must give that width.
        assertEquals((60 * px).toInt(), weighted)
        assertEquals((60 * px).toInt(), data)
    }

    @Test
    fun fixedWidthNodeTakesTheChildsMinOrMaxIntrinsicWidth() {
        val widths = IntArray(3)
        AppHost.compose {
            // Mode 1 forces the child's min intrinsic width of 10 and mode 2 its max of 40; these
            // are raw pixels, since stretchy reports plain ints.
            Layout({}, Modifier.then(NodeElement(FixedWidthModifier().apply { mode = 1 })).onPlaced { widths[0] = it.size.width }, stretchy)
            Layout({}, Modifier.then(NodeElement(FixedWidthModifier().apply { mode = 2 })).onPlaced { widths[1] = it.size.width }, stretchy)
            // With enforceIncoming, the fixed 25 dp coming from above wins over the max intrinsic
            // width of 40.
            Layout({}, Modifier.width(25.dp).then(NodeElement(FixedWidthModifier().apply { mode = 2; enforceIncoming = true }))
                .onPlaced { widths[2] = it.size.width }, stretchy)
        }
        assertEquals(listOf(10, 40, (25 * px).toInt()), widths.toList())
    }

    @Test
    fun intrinsicSizeNodePlacesItsChildAtItsOffsetMirroredOnlyWhenAsked() {
        val lefts = IntArray(3)
        var width = 0
        // Every node offsets its child by (5, 7); flag asks for the x offset to be mirrored under
        // right-to-left layout.
        fun node(mirrored: Boolean) = NodeElement(IntrinsicSizeModifier().apply { block = { IntOffset(5, 7) }; flag = mirrored })
        AppHost.compose {
            Box(Modifier.size(100.dp)) { Box(Modifier.then(node(false)).size(20.dp).onPlaced { lefts[0] = it.positionInParent().x.toInt() }) }
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                Box(Modifier.size(100.dp)) { Box(Modifier.then(node(false)).size(20.dp).onPlaced { lefts[1] = it.positionInParent().x.toInt() }) }
                Box(Modifier.size(100.dp)) { Box(Modifier.then(node(true)).size(20.dp).onPlaced { lefts[2] = it.positionInParent().x.toInt() }) }
            }
            Box(Modifier.width(IntrinsicSize.Max).then(node(false)).onPlaced { width = it.size.width }) { Box(Modifier.size(30.dp)) }
        }
        val box = (100 * px).toInt()
        val child = (20 * px).toInt()
        // Left to right: x = 5. Right to left, the child sits at the right edge, box - child, plus
        // 5, or minus 5 when mirrored. At density 1 this gives 85 and 75.
        assertEquals(listOf(5, box - child + 5, box - child - 5), lefts.toList())
        // Asked for its max intrinsic width, the node passes on the 30 dp of its child.
        assertEquals((30 * px).toInt(), width)
    }

    @Test
    fun measureBlocksAddUpAlongTheLayoutAndTakeTheLargestAcross() {
        // Each Child is given as min width, max width, min height, max height.
        val children = listOf(Child(5, 10, 2, 20), Child(15, 30, 1, 5))
        // Along the layout the values add up with 4 added once between the two children, e.g. max
        // widths 10 + 30 + 4 = 44. Across the layout the larger value is taken, e.g. max heights
        // 20 and 5 give 20.
        val blocks = listOf(LayoutFunction.FIRST, LayoutFunction.SECOND, LayoutFunction.THIRD, LayoutFunction.FOURTH,
            LayoutFunction.FIFTH, LayoutFunction.SIXTH, LayoutFunction.SEVENTH, LayoutFunction.EIGHTH)
        // rows: max height, max width, min height, min width; then the same for columns
        assertEquals(listOf(20, 44, 2, 24, 29, 30, 7, 15), blocks.map { it.invoke(children, 1000, 4) })
        // a weighted child takes its share of the weights: 8 at weight 2 is 4 a weight
        assertEquals(56, LayoutFunction.SECOND.invoke(children + Child(1, 8, 1, 1, weight = 2f), 1000, 4))
    }

    @Test
    fun insetsKeepOnlyTheHorizontalSides() {
        val insets = InsetsSides(WindowInsets(1, 2, 3, 4))
        val density = Density(1f)
        for (direction in LayoutDirection.values()) {
            // Only left and right survive, and they are the same in both directions; top and
            // bottom read 0.
            assertEquals(listOf(1, 0, 3, 0), listOf(insets.getLeft(density, direction), insets.getTop(density),
                insets.getRight(density, direction), insets.getBottom(density)))
        }
        val wrapped = WindowInsets(1, 2, 3, 4)
        assertEquals(InsetsSides(wrapped), InsetsSides(wrapped))
        assertEquals(InsetsSides(wrapped).hashCode(), InsetsSides(wrapped).hashCode())
        assertNotEquals(InsetsSides(wrapped), InsetsSides(WindowInsets(1, 2, 3, 5)))
        // The text names the wrapped insets and the kept sides.
        assertEquals("($wrapped only WindowInsetsSides(Start+Left+End+Right))", InsetsSides(wrapped).toString())
    }

    @Test
    fun layoutHelpersWriteTheirValues() {
        // The parts are joined as they are, so no closing bracket is added.
        assertEquals("Size(3x4", LayoutHelpers.concat("Size(", 3, "x", 4))
        // Only 1 and 2 have names; any other value gives the text "null".
        assertEquals(listOf("Horizontal", "Vertical", "null"), listOf(1, 2, 0).map { LayoutHelpers.orientationName(it) })
        assertEquals(listOf("Wrap", "Expand", "null"), listOf(1, 2, 3).map { LayoutHelpers.sizeModeName(it) })
        // The float's raw bits plus the second argument, times the third: (bits + 31) * 31.
        assertEquals((1f.toRawBits() + 31) * 31, LayoutHelpers.floatHash(1f, 31, 31))
        val text = StringBuilder()
        // Appending Color.Red's packed value writes the same text as Color.Red.toString, followed
        // by the given suffix.
        LayoutHelpers.appendValue(Color.Red.value.toLong(), text, "!")
        assertEquals(Color.Red.toString() + "!", text.toString())
    }
}

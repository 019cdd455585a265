/*
 * Robolectric tests of the animation helpers. FlingCalculator is checked against Android's
 * Scroller, and FlingInfo and Fade for value semantics. SlideTransitionModifier runs inside a real
 * composition hosted by AppHost. The timer's digit transition runs through AnimatedContent.
 * Composition tests advance the main looper's clock so transitions run to their end, recording
 * positions from onGloballyPositioned on the way.
 */
package app.animation

import android.content.Context
import android.os.Looper
import android.view.ViewConfiguration
import android.widget.Scroller
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.InternalAnimationApi
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import app.pomodoro.ui.CharacterTextSingletons
import app.pomodoro.ui.ContentLambda
import com.fendelor.pomodoro.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The caller's part of a layout node: its element in a modifier chain. */
private class SlideElement(val node: SlideTransitionModifier) : ModifierNodeElement<SlideTransitionModifier>() {
    /**
     * create returns the one node the test built, so the test can read its fields after layout.
     * update does nothing because that node never changes.
     */
    override fun create() = node
    override fun update(node: SlideTransitionModifier) = Unit
    /**
     * Equality by node identity makes a recomposition with the remembered element count as
     * unchanged.
     */
    override fun equals(other: Any?) = other is SlideElement && other.node === node
    override fun hashCode() = System.identityHashCode(node)
}

@OptIn(ExperimentalAnimationApi::class, InternalAnimationApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnimationTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Display density, used to turn dp sizes into the pixel positions that layout reports.
     */
    private val px get() = context.resources.displayMetrics.density


    @Test
    fun flingGoesAsFarAndAsLongAsAndroidsScroller() {
        val scroller = Scroller(context)
        // Horizontal fling at 2000 px/s with x unbounded both ways, so the final position is the
        // natural distance and not a clamp.
        scroller.fling(0, 0, 2000, 0, Int.MIN_VALUE, Int.MAX_VALUE, 0, 0)
        // Uses the scroller's friction and the display's density, so both models must agree.
        val calculator = FlingCalculator(ViewConfiguration.getScrollFriction(), Density(context))
        val fling = calculator.fling(2000f)
        // Distance may differ by a pixel, since Scroller's final position is an int; the duration
        // must match exactly.
        assertEquals(scroller.finalX.toFloat(), fling.distance, 1f)
        assertEquals(scroller.duration.toLong(), fling.duration)
        // the direction does not matter, and no velocity goes nowhere
        assertEquals(fling.distance, calculator.fling(-2000f).distance)
        assertEquals(0f, calculator.fling(0f).distance)
    }

    @Test
    fun flingInfoAndFadeAreValues() {
        val info = FlingInfo(1f, 2f, 3L)
        assertEquals(info, FlingInfo(1f, 2f, 3L))
        assertEquals(info.hashCode(), FlingInfo(1f, 2f, 3L).hashCode())
        assertNotEquals(info, FlingInfo(1f, 2f, 4L))
        // NaN equals NaN here because a data class compares float properties with Float.compare
        // rather than ==.
        assertEquals(FlingInfo(Float.NaN, 0f, 0L), FlingInfo(Float.NaN, 0f, 0L))
        assertEquals("FlingInfo(initialVelocity=1.0, distance=2.0, duration=3)", info.toString())
        // One tween instance is shared, so the two Fades differ only where the test makes them
        // differ.
        val spec = tween<Float>(100)
        assertEquals(Fade(0.5f, spec), Fade(0.5f, spec))
        assertEquals(Fade(0.5f, spec).hashCode(), Fade(0.5f, spec).hashCode())
        assertNotEquals(Fade(0.5f, spec), Fade(0.25f, spec))
        assertEquals("Fade(alpha=0.5, animationSpec=$spec)", Fade(0.5f, spec).toString())
    }

    @Test
    fun slideModifierMovesItsChildInFromBelowWhileTheTransitionEnters() {
        val tops = mutableListOf<Float>()
        // Starting at PreEnter and then targeting Visible makes the transition run the enter
        // slide.
        val state = MutableTransitionState(EnterExitState.PreEnter)
        AppHost.compose {
            val transition = updateTransition(state, label = "enter")
            val slide = transition.createDeferredAnimation(IntOffset.VectorConverter, "slide")
            val element = remember {
                // slideInVertically { it } starts a full height below, so the 20.dp child starts
                // 20.dp down.
                val enter = slideInVertically { it }
                val exit = slideOutVertically { -it }
                SlideElement(SlideTransitionModifier(transition, null, null, slide, enter, exit,
                    LayerAnimations(null, null, transition, enter, exit)))
            }
            // Records the inner box's top in root coordinates at every placement; the first and
            // last entries are the start and end of the slide.
            Box(Modifier.then(element)) { Box(Modifier.size(20.dp).onGloballyPositioned { tops += it.positionInRoot().y }) }
        }
        state.targetState = EnterExitState.Visible
        // Two seconds of looper time lets the slide run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The first top is 20.dp in pixels, with 1 px tolerance for rounding.
        assertEquals(20 * px, tops.first(), 1f)
        assertEquals(0f, tops.last())
    }

    @Test
    fun slideModifierRecordsItsSizeInLookaheadAndPassesIntrinsicsOn() {
        lateinit var node: SlideTransitionModifier
        var width = 0
        AppHost.compose {
            // Inside LookaheadScope the node also runs a lookahead pass, where it records its
            // measured size.
            LookaheadScope {
                val transition = updateTransition(EnterExitState.Visible, label = "still")
                val element = remember {
                    val enter = slideInVertically { it }
                    val exit = slideOutVertically { -it }
                    node = SlideTransitionModifier(transition, null, null, null, enter, exit,
                        LayerAnimations(null, null, transition, enter, exit))
                    SlideElement(node)
                }
                // IntrinsicSize.Max asks the slide node for a max intrinsic width. The outer width
                // equals the 30.dp child only if the node passes that query on.
                Box(Modifier.width(IntrinsicSize.Max).then(element).onPlaced { width = it.size.width }) {
                    Box(Modifier.size(30.dp, 10.dp))
                }
            }
        }
        // lookaheadSize packs width into the high 32 bits and height into the low 32, as IntSize
        // does, so the shift reads 30.dp times the density.
        assertEquals((30 * px).toInt(), (node.lookaheadSize shr 32).toInt())
        assertEquals((10 * px).toInt(), node.lookaheadSize.toInt())
        assertEquals((30 * px).toInt(), width)
    }

    @Test
    fun timerDigitsSlideInFromBelowAndOutAbove() {
        var digit by mutableStateOf('1')
        val tops = mutableMapOf<Char, MutableList<Float>>()
        AppHost.compose {
            // The app's own digit transition spec, cast to the ContentTransform that
            // transitionSpec must return.
            AnimatedContent(digit, transitionSpec = { ContentLambda.animatedContentBuilder.invoke(this) as ContentTransform }, label = "digit") {
                Box(Modifier.onGloballyPositioned { place -> tops.getOrPut(it) { mutableListOf() } += place.positionInRoot().y }) {
                    // Calls the app's character composable directly, with the current composer and
                    // a changed mask of 0.
                    CharacterTextSingletons.characterTextContent.invoke(this@AnimatedContent, it, currentComposer, 0)
                }
            }
        }
        digit = '2'
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The new digit starts below its place and the old one leaves upward, both measured from
        // each digit's own recorded tops.
        assertTrue(tops.getValue('2').first() > 0f)
        assertTrue(tops.getValue('1').last() < 0f)
        assertEquals(0f, tops.getValue('2').last())
        // Once the exit ends, only the new digit's text is left in the semantics tree.
        assertEquals(listOf("2"), AppHost.texts())
    }
}

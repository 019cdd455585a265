/*
 * Layout node that animates content entering and leaving. It drives size, a shrink-alignment
 * offset, a slide offset, alpha and scale from a Transition over EnterExitState, using the enter
 * and exit transitions' data. A lookahead pass records the child's own size. The main pass treats
 * that size as the full size, asks each deferred animation for its value toward the current
 * state's target, and places the child at the sum of the alignment, slide and shrink offsets. The
 * child sits inside an animated box that is clamped to the constraints.
 */
package app.animation;

import androidx.compose.animation.ChangeSize;
import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.Scale;
import androidx.compose.animation.Slide;
import androidx.compose.animation.TransitionData;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOrigin;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.IntSizeKt;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import ui.layout.MeasuringNode;

public final class SlideTransitionModifier extends MeasuringNode {
    /** The recorded size while no size is recorded. */
    public static final long INVALID_SIZE = IntSizeKt.IntSize(Integer.MIN_VALUE, Integer.MIN_VALUE);
    /**
     * Packed offset (0, 0), used for offsets that are not animated and for lookahead placement.
     */
    private static final long ZERO = IntOffsetKt.IntOffset(0, 0);
    /**
     * Critically damped spring (damping ratio 1, stiffness 400) with a 1×1 size threshold; it is
     * the size spec whenever the target side has no ChangeSize.
     */
    private static final FiniteAnimationSpec SIZE_SPEC = AnimationSpecKt.spring(1.0f, 400.0f, MeasuringNode.boxSize(IntSizeKt.IntSize(1, 1)));
    /**
     * The same spring for offsets; it is the fallback slide spec and the only spec of the shrink
     * offset animation.
     */
    private static final FiniteAnimationSpec OFFSET_SPEC = AnimationSpecKt.spring(1.0f, 400.0f, MeasuringNode.boxOffset(IntOffsetKt.IntOffset(1, 1)));
    /**
     * Spring with no visibility threshold, used for both alpha and scale.
     */
    private static final FiniteAnimationSpec FLOAT_SPEC = AnimationSpecKt.spring(1.0f, 400.0f, null);

    /**
     * Child size recorded by the lookahead pass, or INVALID_SIZE while none is recorded.
     */
    public long lookaheadSize;
    /**
     * Alignment used for the change of size while the transition runs; null whenever current and
     * target states match.
     */
    public Alignment alignment;
    public Transition<EnterExitState> transition;
    /**
     * Supplies the alpha and scale animations, and the enter and exit used for them; these are
     * read separately from the enter and exit fields below.
     */
    public LayerAnimations animationData;
    /**
     * Each deferred animation may be null. The quantity is then not animated: the box takes the
     * measured size, and the shrink or slide offset is zero.
     */
    public Transition.DeferredAnimation sizeAnimation;
    public Transition.DeferredAnimation offsetAnimation;
    public Transition.DeferredAnimation slideAnimation;
    public EnterTransition enter;
    public ExitTransition exit;

    public final Function1 sizeSpec;

    public final Function1 slideSpec;

    public SlideTransitionModifier(Transition<EnterExitState> transition, Transition.DeferredAnimation sizeAnimation, Transition.DeferredAnimation offsetAnimation, Transition.DeferredAnimation slideAnimation, EnterTransition enter, ExitTransition exit, LayerAnimations animationData) {

        this.transition = transition;
        this.sizeAnimation = sizeAnimation;
        this.offsetAnimation = offsetAnimation;
        this.slideAnimation = slideAnimation;
        this.enter = enter;
        this.exit = exit;
        this.animationData = animationData;
        // Starts unset, so the first main pass targets the child's measured size.
        this.lookaheadSize = INVALID_SIZE;
        // The size follows the change of size, the slide its slide, each by the spec of the side
        // that the transition goes to.
        this.sizeSpec = segment -> {
            ChangeSize change = entering((Transition.Segment) segment).getChangeSize();
            return change != null ? change.getAnimationSpec() : SIZE_SPEC;
        };
        this.slideSpec = segment -> {
            Slide slide = entering((Transition.Segment) segment).getSlide();
            return slide != null ? slide.getAnimationSpec() : OFFSET_SPEC;
        };
    }

    @Override
    public final MeasureResult measure(MeasureScope $this$measure, Measurable measurable, long constraints) {
        // When the current state is the target state, the alignment is cleared. Otherwise it is
        // set only if missing, so it persists across measures.
        if (this.transition.getCurrentState() == this.transition.getTargetState()) {
            this.alignment = null;
        }
        else if (this.alignment == null) {
            Alignment alignment = this.resolveAlignment();
            // With no ChangeSize alignment on either side, content is aligned top-start.
            this.alignment = alignment != null ? alignment : Alignment.Companion.getTopStart();
        }
        // The main pass reads the size that the lookahead pass records in lookaheadSize.
        boolean lookahead = $this$measure.isLookingAhead();
        Map emptyLines = MapsKt.emptyMap();
        if (lookahead) {
            // During lookahead the child is placed at its own measured size.
            Placeable placeable = MeasuringNode.measure(measurable, constraints);
            long size = IntSizeKt.IntSize(placeable.getWidth(), placeable.getHeight());
            this.lookaheadSize = size;
            // Width is the high 32 bits and height the low 32; the child is placed with no offset
            // and no layer, so lookahead sees it unanimated.
            return $this$measure.layout((int)(size >> 32), (int)(size & 0xffffffffL), emptyLines, scope -> place((Placeable.PlacementScope) scope, placeable, ZERO, null));
        }
        LayerAnimations data = this.animationData;
        // Alpha and scale animations may each be null; the layer then uses 1 for that property.
        Transition.DeferredAnimation alphaAnimation = data.alpha;
        EnterTransition enter = data.enter;
        ExitTransition exit = data.exit;
        // The child fades from its enter's alpha and to its exit's, and scales likewise.
        State alphaValue = alphaAnimation != null ? alphaAnimation.animate(segment -> FLOAT_SPEC, state -> layerTarget((EnterExitState) state, enter, exit, true)) : null;
        Transition.DeferredAnimation scaleAnimation = data.scale;
        State scaleValue = scaleAnimation != null ? scaleAnimation.animate(segment -> FLOAT_SPEC, state -> layerTarget((EnterExitState) state, enter, exit, false)) : null;
        TransformOrigin origin;
        // The transform origin prefers the scale of the side in play. In PreEnter it uses the
        // enter scale and falls back to the exit scale; in any other state it tries the exit scale
        // first. With neither, origin stays null.
        if (data.transition.getCurrentState() == EnterExitState.PreEnter) {
            Scale enterScale = enter.getData$animation_release().getScale();
            if (enterScale != null) {
                origin = MeasuringNode.scaleOrigin(enterScale);
            }
            else {
                Scale exitScale = exit.getData$animation_release().getScale();
                if (exitScale != null) {
                    origin = MeasuringNode.scaleOrigin(exitScale);
                }
                else {
                    origin = null;
                }
            }
        }
        else {
            Scale exitScale = exit.getData$animation_release().getScale();
            if (exitScale != null) {
                origin = MeasuringNode.scaleOrigin(exitScale);
            }
            else {
                Scale enterScale = enter.getData$animation_release().getScale();
                if (enterScale != null) {
                    origin = MeasuringNode.scaleOrigin(enterScale);
                }
                else {
                    origin = null;
                }
            }
        }
        Function1 layerValues = layer(alphaValue, scaleValue, origin);
        // The child is measured with the incoming constraints unchanged; the animation affects
        // only the box this node reports and where the child sits.
        Placeable placeable = MeasuringNode.measure(measurable, constraints);
        long measuredSize = IntSizeKt.IntSize(placeable.getWidth(), placeable.getHeight());
        long targetSize;
        // INVALID_SIZE is the unset marker written at construction and in onAttach. While it is
        // unset, the current measurement is the target.
        if (this.lookaheadSize != INVALID_SIZE) {
            targetSize = this.lookaheadSize;
        }
        else {
            targetSize = measuredSize;
        }

        Transition.DeferredAnimation sizeAnim = this.sizeAnimation;
        State animatedSize;
        if (sizeAnim != null) {
            // Target per state is the full size when Visible, otherwise what the enter or exit
            // ChangeSize maps the full size to.
            Function1 sizeTarget = state -> MeasuringNode.boxSize(sizeByState((EnterExitState) state, targetSize));
            animatedSize = sizeAnim.animate(this.sizeSpec, sizeTarget);
        }
        else {
            animatedSize = null;
        }

        // The reported box is the animated size, or the measured size when there is no size
        // animation, clamped to the constraints.
        long layoutSize = MeasuringNode.constrainSize(constraints, animatedSize != null ? MeasuringNode.size(animatedSize.getValue()) : measuredSize);
        Transition.DeferredAnimation offsetAnim = this.offsetAnimation;
        // The shrink offset is nonzero only in PostExit, and only when exit's alignment differs
        // from the one in use.
        long shrinkOffset = offsetAnim != null ? MeasuringNode.offset(offsetAnim.animate(segment -> OFFSET_SPEC, state -> MeasuringNode.boxOffset(alignmentOffsetByState((EnterExitState) state, targetSize))).getValue()) : ZERO;
        Transition.DeferredAnimation slideAnim = this.slideAnimation;
        long slideOffset;
        if (slideAnim != null) {
            Function1 offsetTarget = state -> MeasuringNode.boxOffset(slideByState((EnterExitState) state, targetSize));
            slideOffset = MeasuringNode.offset(slideAnim.animate(this.slideSpec, offsetTarget).getValue());
        }
        else {
            slideOffset = ZERO;
        }

        Alignment contentAlignment = this.alignment;
        long alignOffset;
        if (contentAlignment != null) {
            // Aligns the full-size content inside the animated box, always left-to-right, so as
            // the box shrinks the content keeps its size and is positioned by the alignment.
            alignOffset = MeasuringNode.align(contentAlignment, targetSize, layoutSize, LayoutDirection.Ltr);
        }
        else {
            alignOffset = ZERO;
        }
        // Offsets pack x in the high 32 bits and y in the low 32, so each axis is added
        // separately; e.g. align (10, 0) plus slide (-50, 0) plus shrink (0, 4) places the child
        // at (-40, 4).
        long offset = IntOffsetKt.IntOffset((int)(alignOffset >> 32) + (int)(slideOffset >> 32), (int)(alignOffset & 0xffffffffL) + (int)(slideOffset & 0xffffffffL));
        long placed = IntOffsetKt.IntOffset((int)(offset >> 32) + (int)(shrinkOffset >> 32), (int)(offset & 0xffffffffL) + (int)(shrinkOffset & 0xffffffffL));
        return $this$measure.layout((int)(layoutSize >> 32), (int)(0xffffffffL & layoutSize), emptyLines, scope -> place((Placeable.PlacementScope) scope, placeable, placed, layerValues));
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicScope, IntrinsicMeasurable measurable, int size) {
        // Intrinsic sizes pass straight to the child, so they report the size without animation.
        return measurable.minIntrinsicWidth(size);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicScope, IntrinsicMeasurable measurable, int size) {
        return measurable.minIntrinsicHeight(size);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicScope, IntrinsicMeasurable measurable, int size) {
        return measurable.maxIntrinsicHeight(size);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicScope, IntrinsicMeasurable measurable, int size) {
        return measurable.maxIntrinsicWidth(size);
    }

    @Override
    public final void onAttach() {
        // Clears the recorded lookahead size so a reattached node does not target a stale size.
        this.lookaheadSize = INVALID_SIZE;
    }

    /** The alignment of the change of size, from the side the transition goes to first. */
    public final Alignment resolveAlignment() {
        TransitionData transitionData;
        TransitionData otherData;
        // Entering (PreEnter to Visible) prefers enter's ChangeSize and falls back to exit's; any
        // other segment prefers exit's. Null when neither has one.
        if (this.transition.getSegment().isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
            transitionData = this.enter.getData$animation_release();
            otherData = this.exit.getData$animation_release();
        }
        else {
            transitionData = this.exit.getData$animation_release();
            otherData = this.enter.getData$animation_release();
        }
        ChangeSize change = transitionData.getChangeSize() != null ? transitionData.getChangeSize() : otherData.getChangeSize();
        return change != null ? change.getAlignment() : null;
    }

    /** The enter's data while the transition enters, the exit's otherwise. */
    private TransitionData entering(Transition.Segment segment) {
        // Only the PreEnter to Visible segment counts as entering; every other segment, such as
        // Visible to PostExit, uses exit's data.
        return segment.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)
                ? this.enter.getData$animation_release() : this.exit.getData$animation_release();
    }

    /** The size in each state: the full size while visible, else the size that enter or exit changes it to. */
    private long sizeByState(EnterExitState state, long fullSize) {
        // Visible keeps the full size, and so does a PreEnter or PostExit side without a
        // ChangeSize. If an enter size function maps 200×100 to 0×0, PreEnter targets 0×0, so the
        // box grows from nothing.
        ChangeSize change = state == EnterExitState.PreEnter ? this.enter.getData$animation_release().getChangeSize()
                : state == EnterExitState.PostExit ? this.exit.getData$animation_release().getChangeSize() : null;
        return change != null ? MeasuringNode.size(((Function1) change.getSize()).invoke(MeasuringNode.boxSize(fullSize))) : fullSize;
    }

    /** The slide in each state: none while visible, else where enter starts or exit ends. */
    private long slideByState(EnterExitState state, long fullSize) {
        Slide slide = state == EnterExitState.PreEnter ? this.enter.getData$animation_release().getSlide()
                : state == EnterExitState.PostExit ? this.exit.getData$animation_release().getSlide() : null;
        // Without a Slide for the state the offset is zero; the slide function receives the full
        // size, so its offset can scale with it.
        return slide != null ? MeasuringNode.offset(((Function1) slide.getSlideOffset()).invoke(MeasuringNode.boxSize(fullSize))) : ZERO;
    }

    /**
     * How far the content moves as exit shrinks it towards its own alignment rather than the
     * current one.
     */
    private long alignmentOffsetByState(EnterExitState state, long fullSize) {
        Alignment alignment = this.resolveAlignment();
        Alignment current = this.alignment;
        ChangeSize change = this.exit.getData$animation_release().getChangeSize();
        // Zero unless all of these hold: the state is PostExit, both alignments exist and differ,
        // and exit has a ChangeSize.
        if (state != EnterExitState.PostExit || alignment == null || current == null || alignment.equals(current) || change == null) {
            return ZERO;
        }
        long endSize = MeasuringNode.size(((Function1) change.getSize()).invoke(MeasuringNode.boxSize(fullSize)));
        long target = MeasuringNode.align(alignment, fullSize, endSize, LayoutDirection.Ltr);
        long now = MeasuringNode.align(current, fullSize, endSize, LayoutDirection.Ltr);
        // Per-axis difference of the two alignment offsets of the full size within the end size;
        // e.g. target (-100, 0) and current (0, 0) give (-100, 0).
        return IntOffsetKt.IntOffset((int)(target >> 32) - (int)(now >> 32), (int)(target & 0xffffffffL) - (int)(now & 0xffffffffL));
    }

    /** The alpha or the scale in each state: 1 while visible, else what enter starts or exit ends at. */
    private static Float layerTarget(EnterExitState state, EnterTransition enter, ExitTransition exit, boolean alpha) {
        // Visible targets 1 for both alpha and scale.
        if (state == EnterExitState.Visible) {
            return 1f;
        }
        // Any state other than PreEnter and Visible, that is PostExit, reads exit's data.
        TransitionData data = state == EnterExitState.PreEnter ? enter.getData$animation_release() : exit.getData$animation_release();
        if (alpha) {
            // A missing Fade or Scale means no change, so the target stays 1.
            return data.getFade() != null ? data.getFade().getAlpha() : 1f;
        }
        return data.getScale() != null ? data.getScale().getScale() : 1f;
    }

    /** The child's layer: the animated alpha and scale about the origin. */
    private static Function1 layer(State alpha, State scale, TransformOrigin origin) {
        return layerScope -> {
            GraphicsLayerScope graphics = (GraphicsLayerScope) layerScope;
            // Values are read when the layer block runs, not when it is built, so each run of the
            // block picks up the current animated values.
            graphics.setAlpha(alpha != null ? ((Number) alpha.getValue()).floatValue() : 1f);
            float scaleValue = scale != null ? ((Number) scale.getValue()).floatValue() : 1f;
            graphics.setScaleX(scaleValue);
            graphics.setScaleY(scaleValue);
            // Without an origin the layer's transform origin is left untouched.
            if (origin != null) {
                MeasuringNode.setTransformOrigin(graphics, origin);
            }
            return Unit.INSTANCE;
        };
    }

    private static Unit place(Placeable.PlacementScope scope, Placeable placeable, long offset, Function1 layer) {
        // Unpacks x from the high 32 bits and y from the low 32.
        int x = (int) (offset >> 32);
        int y = (int) (offset & 0xffffffffL);
        // A null layer, as in the lookahead pass, places the child without a graphics layer;
        // z-index is 0 either way.
        if (layer == null) {
            scope.place(placeable, x, y, 0f);
        } else {
            scope.placeWithLayer(placeable, x, y, 0f, layer);
        }
        return Unit.INSTANCE;
    }
}

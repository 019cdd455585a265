/*
 * Four shared one-argument functions selected by kind. Kind 0 draws a circle outline on a Canvas,
 * and kinds 1 and 2 turn a content height into a slide offset. Any other kind builds an
 * AnimatedContent transition from 1 and 2: new content slides in from one full height below, and
 * old content slides out one full height upward. Both directions use the same spring.
 */
package app.pomodoro.ui;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import app.pomodoro.ui.components.DurationConverter;

import geometry.SizeMath;

import graphics.GraphicsUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda extends Lambda implements Function1 {
    public static final ContentLambda canvasDraw = new ContentLambda(1, 0);
    public static final ContentLambda intValue = new ContentLambda(1, 1);
    public static final ContentLambda negatedInt = new ContentLambda(1, 2);
    public static final ContentLambda animatedContentBuilder = new ContentLambda(1, 3);
    public final int kind;

    public ContentLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // Opaque dark grey in ARGB. The stroke width is 2 dp converted to pixels with the
                // scope's density; for example, 2 * 2.75 = 5.5 px at density 2.75.
                long color = ColorKt.Color(0xFF444444L);
                Stroke stroke = GraphicsUtils.stroke(2 * drawScope.getDensity());
                // A sweep from 0 to 360 degrees over the whole draw size closes the ring. A
                // non-square canvas gives an oval.
                GraphicsUtils.drawArc(drawScope, color, 0.0f, 360.0f, SizeKt.Size(SizeMath.width(drawScope), SizeMath.height(drawScope)), stroke);
                return Unit.INSTANCE;
            }
            case 1:
                // Used as the slide-in offset: entering content starts one full height below its
                // resting place, because positive y points down.
                return Integer.valueOf(((Number) obj).intValue());
            case 2:
                // Used as the slide-out offset, so outgoing content moves up by its full height; a
                // height of 120 becomes -120.
                return Integer.valueOf(-((Number) obj).intValue());
            default: {
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$AnimatedContent");
                ContentLambda enterOffset = intValue;
                // Damping ratio 1 gives no bounce and stiffness is 400. The visibility threshold
                // comes from DurationConverter.intOffset(1, 1).
                SpringSpec enterSpec = AnimationSpecKt.spring(1.0f, 400.0f, DurationConverter.intOffset(1, 1));
                EnterTransition enter = EnterExitTransitionKt.slideInVertically(enterSpec, enterOffset);
                ContentLambda exitOffset = negatedInt;
                SpringSpec exitSpec = AnimationSpecKt.spring(1.0f, 400.0f, DurationConverter.intOffset(1, 1));
                ExitTransition exit = EnterExitTransitionKt.slideOutVertically(exitSpec, exitOffset);
                // togetherWith runs the enter and exit transitions at the same time as one
                // transform.
                return AnimatedContentKt.togetherWith(enter, exit);
            }
        }
    }
}

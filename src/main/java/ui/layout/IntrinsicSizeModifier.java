package ui.layout;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class IntrinsicSizeModifier extends MeasuringNode {
    public Function1 block;
    public boolean flag;

    @Override
    public final MeasureResult measure(MeasureScope receiver, Measurable measurable, long constraints) {
        // Measures with the incoming constraints unchanged and reports the placeable's own width and
        // height as its size.
        Placeable placeable = MeasuringNode.measure(measurable, constraints);
        int layoutWidth = placeable.getWidth();
        int layoutHeight = placeable.getHeight();
        // The placement block is given this modifier, so it can read block and flag at placement
        // time.
        // block gives the offset, and flag mirrors it in a right-to-left layout.
        Function1<Placeable.PlacementScope, Unit> placementBlock = scope -> {
            long offset = MeasuringNode.offset(this.block.invoke(receiver));
            if (this.flag) {
                scope.placeRelative(placeable, MeasuringNode.offsetX(offset), MeasuringNode.offsetY(offset), 0f);
            } else {
                scope.place(placeable, MeasuringNode.offsetX(offset), MeasuringNode.offsetY(offset), 0f);
            }
            return Unit.INSTANCE;
        };
        return receiver.layout(layoutWidth, layoutHeight, MapsKt.emptyMap(), placementBlock);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        // All four intrinsic queries measure this node, as a layout node does by default.
        return super.minIntrinsicWidth(scope, measurable, height);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        return super.minIntrinsicHeight(scope, measurable, width);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        return super.maxIntrinsicHeight(scope, measurable, width);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        return super.maxIntrinsicWidth(scope, measurable, height);
    }
}

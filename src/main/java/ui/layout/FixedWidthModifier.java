/*
 * Layout node that gives its child a fixed width taken from the child's own intrinsic width: the
 * minimum when mode is 1, otherwise the maximum. measure queries that width at the incoming max
 * height. It then builds constraints that fix the width and leave the height open, optionally
 * intersects them with the incoming constraints, and places the child at the origin. The intrinsic
 * width overrides return the same value, so parents that ask ahead agree with the measured width.
 */
package ui.layout;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.ConstraintsKt;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import units.ConstraintsMath;

public final class FixedWidthModifier extends MeasuringNode {
    public int mode;
    public boolean enforceIncoming;

    @Override
    public final MeasureResult measure(MeasureScope receiver, Measurable measurable, long constraints) {
        // Mode 1 asks for the min intrinsic width and any other mode for the max, both at the max height.
        int width = this.mode == 1 ? measurable.minIntrinsicWidth(ConstraintsMath.maxHeight(constraints)) : measurable.maxIntrinsicWidth(ConstraintsMath.maxHeight(constraints));
        // A negative intrinsic width becomes 0, because Constraints needs non-negative bounds.
        if (width < 0) {
            width = 0;
        }
        if (width < 0) {
            throw new IllegalArgumentException("width(" + width + ") must be >= 0");
        }
        // Example: an intrinsic width of 120 gives min and max width 120, min height 0 and an
        // unbounded max height.
        long fixedConstraints = ConstraintsKt.Constraints(width, width, 0, Integer.MAX_VALUE);
        // Without enforceIncoming, the incoming constraints are ignored and only the fixed width
        // applies.
        Placeable placeable = MeasuringNode.measure(measurable, this.enforceIncoming ? MeasuringNode.constrain(constraints, fixedConstraints) : fixedConstraints);
        int layoutWidth = placeable.getWidth();
        int layoutHeight = placeable.getHeight();
        Function1<Placeable.PlacementScope, Unit> placementBlock = scope -> {
            // placeRelative mirrors x in right-to-left layouts; at offset 0 the child sits at the
            // start edge either way.
            scope.placeRelative(placeable, 0, 0, 0f);
            return Unit.INSTANCE;
        };
        return receiver.layout(layoutWidth, layoutHeight, MapsKt.emptyMap(), placementBlock);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        // Min and max width give the same answer because the measured width is a single fixed
        // value with no range.
        return this.mode == 1 ? measurable.minIntrinsicWidth(height) : measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        // Heights pass straight through, since this node fixes only the width.
        return measurable.minIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        return measurable.maxIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        return this.mode == 1 ? measurable.minIntrinsicWidth(height) : measurable.maxIntrinsicWidth(height);
    }
}

/*
 * Computes a row's or a column's intrinsic measurement from its children. The caller passes the
 * intrinsic function it wants and its opposite as Function2 objects of child and available space,
 * and each is unboxed to an int per child.
 */
package ui.layout;

import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.ui.layout.IntrinsicMeasurable;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The intrinsic size of a row's or a column's children. Orientations are 1 for horizontal and 2
 * for vertical. Along the layout's orientation the children's sizes add up with the space between
 * them, a weighted child taking the largest share per weight that any weighted child needs. Across
 * it the size is the largest child's, each child given its own extent along the layout.
 */
final class IntrinsicSizes {
    private IntrinsicSizes() {
    }

    /**
     * @param size the children's intrinsic size that is asked for
     * @param otherSize their intrinsic size in the other direction
     * @param available the space in the other direction
     */
    static Integer intrinsicSize(List measurables, Function2 size, Function2 otherSize, int available, int spacing,
            int layoutOrientation, int intrinsicOrientation) {
        // Across the layout, each child is first asked its unbounded extent along the layout,
        // clipped to available, and then measured at that extent. For a row asked for its height
        // with 100 wide available, a child wanting 150 wide is measured at 100.
        if (layoutOrientation != intrinsicOrientation) {
            int largest = 0;
            for (Object child : measurables) {
                int extent = Math.min(size(otherSize, child, Integer.MAX_VALUE), available);
                largest = Math.max(largest, size(size, child, extent));
            }
            return largest;
        }
        int fixed = 0;
        float totalWeight = 0;
        int weightUnit = 0;
        for (Object child : measurables) {
            int childSize = size(size, child, available);
            float weight = weight((IntrinsicMeasurable) child);
            if (weight > 0) {
                totalWeight += weight;
                // A weighted child needs childSize / weight per unit of weight. A child of 30 with
                // weight 2 needs 15, and the largest unit over all weighted children is later
                // multiplied by the total weight, so every weighted child gets at least its own
                // size.
                weightUnit = Math.max(weightUnit, Math.round(childSize / weight));
            } else {
                fixed += childSize;
            }
        }
        // With weights 1 and 2, unit 15, one fixed child of 40 and spacing 8, the result is 45 +
        // 40 + 2 * 8 = 101. An empty list gives 0, since the gap count never drops below zero.
        return Math.round(weightUnit * totalWeight) + fixed + Math.max(measurables.size() - 1, 0) * spacing;
    }

    private static int size(Function2 intrinsic, Object child, int available) {
        return ((Number) intrinsic.invoke(child, available)).intValue();
    }

    private static float weight(IntrinsicMeasurable child) {
        Object data = child.getParentData();
        // Children without Row or Column parent data count as unweighted.
        return data instanceof RowColumnParentData ? ((RowColumnParentData) data).getWeight() : 0;
    }
}

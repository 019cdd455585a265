/*
 * Static helpers for a hash step, string building, labels for small integer codes, and a fixed row
 * weight modifier.
 */
package app.animation;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

import graphics.GraphicsUtils;

import kotlin.ranges.RangesKt;

public abstract class LayoutHelpers {
    public static int floatHash(float value, int hash, int multiplier) {
        // Adds the float's bit pattern to the running hash before multiplying, with int overflow
        // wrapping; FlingInfo.hashCode chains it with multiplier 31.
        return (Float.floatToIntBits(value) + hash) * multiplier;
    }

    public static String concat(String prefix, int first, String separator, int second) {
        // For example, ("w=", 3, ", h=", 4) gives "w=3, h=4".
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static void appendValue(long value, StringBuilder builder, String suffix) {
        builder.append(GraphicsUtils.colorText(value));
        builder.append(suffix);
    }

    public static String orientationName(int orientation) {
        if (orientation != 1) {
            if (orientation != 2) {
                // Any code other than 1 or 2, including 0, yields the four-letter text "null", not
                // a null reference.
                return "null";
            }
            return "Vertical";
        }
        return "Horizontal";
    }

    public static String sizeModeName(int sizeMode) {
        if (sizeMode != 1) {
            if (sizeMode != 2) {
                // As with orientations, codes other than 1 and 2 give the text "null".
                return "null";
            }
            return "Expand";
        }
        return "Wrap";
    }

    public static Modifier weight(RowScope scope) {
        // The weight is fixed at 1.0 and filled.
        if (!(1.0F > 0.0)) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
        }
        // coerceAtMost caps the weight at Float.MAX_VALUE, which leaves 1.0 unchanged.
        return new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
    }
}

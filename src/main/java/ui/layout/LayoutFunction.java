/*
 * Supplies the lambdas behind intrinsic-size measurement and a remembered system-bars padding. On
 * the measuring ids, the first argument is a list of measurables and the other two are ints. These
 * ints go unchanged to IntrinsicSizes.intrinsicSize, together with the same-numbered pair of
 * IntrinsicSizeFunction instances and two mode numbers. On the composable path, the arguments are
 * a Modifier, the Composer and an int. The eight shared instances carry ids 0 to 7 only.
 */
package ui.layout;

import java.util.List;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Ids 0 to 7 compute a value through IntrinsicSizes from a pair of IntrinsicSizeFunction instances.
 * Any other id acts as a composable that returns a remembered system-bars padding.
 */
public final class LayoutFunction extends Lambda implements Function3 {

    public static final LayoutFunction FIRST = new LayoutFunction(3, 0);

    public static final LayoutFunction SECOND = new LayoutFunction(3, 1);

    public static final LayoutFunction THIRD = new LayoutFunction(3, 2);

    public static final LayoutFunction FOURTH = new LayoutFunction(3, 3);

    public static final LayoutFunction FIFTH = new LayoutFunction(3, 4);

    public static final LayoutFunction SIXTH = new LayoutFunction(3, 5);
    public static final LayoutFunction SEVENTH = new LayoutFunction(3, 6);

    public static final LayoutFunction EIGHTH = new LayoutFunction(3, 7);
    public final int classId;

    public LayoutFunction(int arity, int classId) {
        super(arity);
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            // Cases 0 to 3 pass 1 as the first trailing number and cases 4 to 7 pass 2. The second
            // trailing number is 2 when the height-named function comes first and 1 when the
            // width-named one does.
            case 0:
                List measurable = (List) obj;
                // Both ints are cast to Number and narrowed, so a non-Number argument throws
                // ClassCastException.
                int intValue = ((Number) obj2).intValue();
                int intValue2 = ((Number) obj3).intValue();
                return IntrinsicSizes.intrinsicSize(measurable, IntrinsicSizeFunction.FIRST_HEIGHT, IntrinsicSizeFunction.FIRST_WIDTH, intValue, intValue2, 1, 2);
            case 1:
                List measurable2 = (List) obj;
                int intValue3 = ((Number) obj2).intValue();
                int intValue4 = ((Number) obj3).intValue();
                return IntrinsicSizes.intrinsicSize(measurable2, IntrinsicSizeFunction.SECOND_WIDTH, IntrinsicSizeFunction.SECOND_HEIGHT, intValue3, intValue4, 1, 1);
            case 2:
                List measurable3 = (List) obj;
                int intValue5 = ((Number) obj2).intValue();
                int intValue6 = ((Number) obj3).intValue();
                return IntrinsicSizes.intrinsicSize(measurable3, IntrinsicSizeFunction.THIRD_HEIGHT, IntrinsicSizeFunction.THIRD_WIDTH, intValue5, intValue6, 1, 2);
            case 3:
                List measurable4 = (List) obj;
                int intValue7 = ((Number) obj2).intValue();
                int intValue8 = ((Number) obj3).intValue();
                return IntrinsicSizes.intrinsicSize(measurable4, IntrinsicSizeFunction.FOURTH_WIDTH, IntrinsicSizeFunction.FOURTH_HEIGHT, intValue7, intValue8, 1, 1);
            case 4:
                List measurable5 = (List) obj;
                int intValue9 = ((Number) obj2).intValue();
                int intValue10 = ((Number) obj3).intValue();
                // Case 4 makes the same pair of queries in the same order as case 0, since ids 8
                // and 9 match ids 0 and 1. Only the first trailing number differs.
                return IntrinsicSizes.intrinsicSize(measurable5, IntrinsicSizeFunction.FIFTH_HEIGHT, IntrinsicSizeFunction.FIFTH_WIDTH, intValue9, intValue10, 2, 2);
            case 5:
                List measurable6 = (List) obj;
                int intValue11 = ((Number) obj2).intValue();
                int intValue12 = ((Number) obj3).intValue();
                return IntrinsicSizes.intrinsicSize(measurable6, IntrinsicSizeFunction.SIXTH_WIDTH, IntrinsicSizeFunction.SIXTH_HEIGHT, intValue11, intValue12, 2, 1);
            case 6:
                List measurable7 = (List) obj;
                int intValue13 = ((Number) obj2).intValue();
                int intValue14 = ((Number) obj3).intValue();
                return IntrinsicSizes.intrinsicSize(measurable7, IntrinsicSizeFunction.SEVENTH_HEIGHT, IntrinsicSizeFunction.SEVENTH_WIDTH, intValue13, intValue14, 2, 2);
            case 7:
                List measurable8 = (List) obj;
                int intValue15 = ((Number) obj2).intValue();
                int intValue16 = ((Number) obj3).intValue();
                // Likewise case 7 matches case 3 in queries and differs only in the first trailing
                // number.
                return IntrinsicSizes.intrinsicSize(measurable8, IntrinsicSizeFunction.EIGHTH_WIDTH, IntrinsicSizeFunction.EIGHTH_HEIGHT, intValue15, intValue16, 2, 1);
            default:
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                // Each group opened must be closed by one endReplaceableGroup(). The inner 1157296644
                // group closes at the first, and this one closes at the second.
                composer.startReplaceableGroup(359872873);
                WindowInsets insets = WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 8);
                // Group keys must stay the same across compositions, because the composer matches
                // groups by key to find their remembered slots.
                composer.startReplaceableGroup(1157296644);
                // changed is true when insets differs from the one recorded at this
                // slot in the previous composition.
                boolean changed = composer.changed(insets);
                // On first composition this slot holds Composer.Empty, which forces the value to
                // be created.
                Object cached = composer.rememberedValue();
                // create and remember a new value when the key changed or nothing is stored yet
                if (changed || cached == Composer.Companion.getEmpty()) {
                    // The cached padding is tied to these insets. New insets force a fresh instance.
                    cached = WindowInsetsPaddingKt.windowInsetsPadding(Modifier.Companion, insets);
                    // Storing the result lets the next composition reuse it without allocating, as
                    // long as the insets compare equal.
                    composer.updateRememberedValue(cached);
                }
                composer.endReplaceableGroup();
                // This cast holds because this slot is only ever written with the
                // windowInsetsPadding Modifier above.
                Modifier result = (Modifier) cached;
                composer.endReplaceableGroup();
                return result;
        }
    }
}

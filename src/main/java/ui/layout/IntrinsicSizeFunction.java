/*
 * Two-argument function that asks an IntrinsicMeasurable for one of its intrinsic sizes, picked by
 * classId, with the other dimension given as the second argument. The sixteen shared instances
 * carry ids 0 to 15. LayoutFunction passes them in pairs to IntrinsicSizes.intrinsicSize, and each
 * pair has one height-named query and one width-named query. The answer is boxed as an Integer to
 * fit the Function2 signature.
 */
package ui.layout;

import androidx.compose.ui.layout.IntrinsicMeasurable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IntrinsicSizeFunction extends Lambda implements Function2 {

    /**
     * The FIRST pair, ids 0 and 1, asks for maximum sizes in both dimensions.
     */
    public static final IntrinsicSizeFunction FIRST_HEIGHT = new IntrinsicSizeFunction(2, 0);

    public static final IntrinsicSizeFunction FIRST_WIDTH = new IntrinsicSizeFunction(2, 1);

    /**
     * The SECOND pair, ids 2 and 3, makes the same two max queries as the first pair, listed width
     * first.
     */
    public static final IntrinsicSizeFunction SECOND_WIDTH = new IntrinsicSizeFunction(2, 2);

    public static final IntrinsicSizeFunction SECOND_HEIGHT = new IntrinsicSizeFunction(2, 3);

    /**
     * The THIRD pair mixes a min height (id 4) with a max width (id 5).
     */
    public static final IntrinsicSizeFunction THIRD_HEIGHT = new IntrinsicSizeFunction(2, 4);

    public static final IntrinsicSizeFunction THIRD_WIDTH = new IntrinsicSizeFunction(2, 5);
    /**
     * The FOURTH pair mixes a min width (id 6) with a max height (id 7).
     */
    public static final IntrinsicSizeFunction FOURTH_WIDTH = new IntrinsicSizeFunction(2, 6);
    public static final IntrinsicSizeFunction FOURTH_HEIGHT = new IntrinsicSizeFunction(2, 7);
    /**
     * Ids 8 to 15 repeat the calls of ids 0 to 7 in the same order, so the FIFTH to EIGHTH pairs
     * query the same sizes as the FIRST to FOURTH pairs.
     */
    public static final IntrinsicSizeFunction FIFTH_HEIGHT = new IntrinsicSizeFunction(2, 8);
    public static final IntrinsicSizeFunction FIFTH_WIDTH = new IntrinsicSizeFunction(2, 9);
    public static final IntrinsicSizeFunction SIXTH_WIDTH = new IntrinsicSizeFunction(2, 10);
    public static final IntrinsicSizeFunction SIXTH_HEIGHT = new IntrinsicSizeFunction(2, 11);
    public static final IntrinsicSizeFunction SEVENTH_HEIGHT = new IntrinsicSizeFunction(2, 12);
    public static final IntrinsicSizeFunction SEVENTH_WIDTH = new IntrinsicSizeFunction(2, 13);
    public static final IntrinsicSizeFunction EIGHTH_WIDTH = new IntrinsicSizeFunction(2, 14);
    public static final IntrinsicSizeFunction EIGHTH_HEIGHT = new IntrinsicSizeFunction(2, 15);
    public final int classId;

    public IntrinsicSizeFunction(int arity, int classId) {
        super(arity);
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not an IntrinsicMeasurable throws ClassCastException, and so
        // does a second argument that is not a Number.
        IntrinsicMeasurable measurable = (IntrinsicMeasurable) obj;
        // Any Number type is accepted and narrowed to int; for example, a Long of 300 becomes 300.
        int size = ((Number) obj2).intValue();
        // Several ids share a call: 0, 3, 7, 8 and 11 call maxIntrinsicHeight, as does the default,
        // which covers 15 and any unknown id. Ids 1, 2, 5, 9, 10 and 13 call maxIntrinsicWidth.
        // Only 4 and 12 call minIntrinsicHeight, and only 6 and 14 call minIntrinsicWidth. LayoutFunction pairs these instances by name, so renumbering changes
        // which call each pair makes.
        switch (this.classId) {
            case 0:
                return Integer.valueOf(measurable.maxIntrinsicHeight(size));
            case 1:
                return Integer.valueOf(measurable.maxIntrinsicWidth(size));
            case 2:
                return Integer.valueOf(measurable.maxIntrinsicWidth(size));
            case 3:
                return Integer.valueOf(measurable.maxIntrinsicHeight(size));
            case 4:
                return Integer.valueOf(measurable.minIntrinsicHeight(size));
            case 5:
                return Integer.valueOf(measurable.maxIntrinsicWidth(size));
            case 6:
                return Integer.valueOf(measurable.minIntrinsicWidth(size));
            case 7:
                return Integer.valueOf(measurable.maxIntrinsicHeight(size));
            case 8:
                return Integer.valueOf(measurable.maxIntrinsicHeight(size));
            case 9:
                return Integer.valueOf(measurable.maxIntrinsicWidth(size));
            case 10:
                return Integer.valueOf(measurable.maxIntrinsicWidth(size));
            case 11:
                return Integer.valueOf(measurable.maxIntrinsicHeight(size));
            case 12:
                return Integer.valueOf(measurable.minIntrinsicHeight(size));
            case 13:
                return Integer.valueOf(measurable.maxIntrinsicWidth(size));
            case 14:
                return Integer.valueOf(measurable.minIntrinsicWidth(size));
            // Among the shared instances only id 15, EIGHTH_HEIGHT, lands here.
            default:
                return Integer.valueOf(measurable.maxIntrinsicHeight(size));
        }
    }
}

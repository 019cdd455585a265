/*
 * Bit masks, combined with |, that select window-inset sides by layout direction, plus a helper
 * that builds a readable name for a set of sides.
 */
package ui.layout;

/**
 * The sides of window insets as bits, as WindowInsetsSides holds them: a left or a right side in
 * a left-to-right (Ltr) or a right-to-left layout, the top and the bottom.
 */
public final class Sides {
    static final int ALLOW_RIGHT_IN_RTL = 1;
    static final int ALLOW_LEFT_IN_RTL = 2;
    static final int ALLOW_RIGHT_IN_LTR = 4;
    static final int ALLOW_LEFT_IN_LTR = 8;

    /**
     * START is the left edge in Ltr and the right edge in Rtl, so it sets one bit for each
     * direction; END is the reverse. LEFT and RIGHT name the same physical edge in both
     * directions.
     */
    public static final int START = ALLOW_LEFT_IN_LTR | ALLOW_RIGHT_IN_RTL;
    public static final int END = ALLOW_RIGHT_IN_LTR | ALLOW_LEFT_IN_RTL;
    public static final int LEFT = ALLOW_LEFT_IN_LTR | ALLOW_LEFT_IN_RTL;
    public static final int RIGHT = ALLOW_RIGHT_IN_LTR | ALLOW_RIGHT_IN_RTL;
    public static final int HORIZONTAL = LEFT | RIGHT;

    private Sides() {
    }

    /** Adds a side's name to a list of names joined by "+". */
    static void append(StringBuilder names, String name) {
        // No separator goes before the first name, so appending "Left" and then "Right" gives
        // "Left+Right".
        if (names.length() > 0) {
            names.append('+');
        }
        names.append(name);
    }
}

/*
 * Turns four pixel bounds into a Compose Constraints through the Kotlin factory, whose value-class
 * result reaches Java as the packed long.
 */
package ui.layout;

import androidx.compose.ui.unit.ConstraintsKt;

/**
 * Constraints as the long that Java code holds them in; Kotlin code cannot read that long.
 */
final class ConstraintsPacking {
    private ConstraintsPacking() {
    }

    static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }
}

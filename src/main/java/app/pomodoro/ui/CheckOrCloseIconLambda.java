package app.pomodoro.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.pomodoro.ui.components.DurationMath;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Shows a check icon when $checked is true and a close icon otherwise. Each vector is built on
 * first use and kept by the icon library for later calls.
 */
public final class CheckOrCloseIconLambda extends Lambda implements Function2 {
    public final boolean $checked;

    public CheckOrCloseIconLambda(boolean checked) {
        super(2);
        this.$checked = checked;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the flags masked by 11 equal 2 and getSkipping() is true, only skipToGroupEnd() runs and no icon is drawn.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector icon;
            if (this.$checked) {
                // Builds the check vector once and caches it
                icon = CheckKt.getCheck(Icons.Filled.INSTANCE);
            } else {
                // Builds the close vector once and caches it
                icon = CloseKt.getClose(Icons.Filled.INSTANCE);
            }
            // Both icons go through this single call with the same arguments.
            DurationMath.icon(icon, null, null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}

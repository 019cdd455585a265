/*
 * Draws the text of the mode button: the current value of the selected-mode state, shown through
 * DurationConverter.label. Because it reads that state on every run, a new selection recomposes
 * this content with the new label.
 */
package content;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.pomodoro.ui.components.DurationConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Content of the mode field's anchor: the label of the selected mode.
 */
public final class StateContent extends Lambda implements Function3 {
    public final MutableState $selected;

    public StateContent(int arity, MutableState selected) {
        super(arity);
        this.$selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
        // When the flag test holds and the composer allows skipping, the group is skipped;
        // otherwise the label is drawn again.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The state must hold a String, because its value is cast to one.
            DurationConverter.label(null, (String) this.$selected.getValue(), 0L, null, composer, 0, 13);
        }
        return Unit.INSTANCE;
    }
}

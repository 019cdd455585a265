/*
 * Fills the mode dropdown with one DropdownMenuItem for each string in the list, in list order.
 * Each item's text comes from TextLambda, and its click is handled by a ResetStateLambda that
 * holds that item, the whole list, the callback and the selected and expanded states. Those states
 * are shared with the screen that owns the menu, so a click acts on the same values the anchor
 * shows.
 */
package menu;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.pomodoro.ui.ResetStateLambda;
import app.pomodoro.ui.TextLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Content of the mode menu: one item a mode; choosing one selects it through ResetStateLambda.
 */
public final class MenuItemsContent extends Lambda implements Function3 {
    public final List<String> $items;
    public final Function1 $onItemSelected;
    public final MutableState $selected;
    public final MutableState $expanded;

    public MenuItemsContent(List<String> items, Function1 onItemSelected, MutableState selected, MutableState expanded, int changed) {
        super(3);
        this.$items = items;
        this.$onItemSelected = onItemSelected;
        this.$selected = selected;
        this.$expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$ExposedDropdownMenu");
        // When the flag test holds and the composer is skipping, the whole list is skipped.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // An empty list gives an empty menu, and duplicate strings give duplicate items.
            for (String item : this.$items) {
                // Each item gets a new handler object on every composition.
                AndroidMenu_androidKt.DropdownMenuItem(
                        (Function2) ComposableLambdaKt.composableLambda(composer, 1847321076, true, new TextLambda(null, item, 0L, 0, 5)),
                        new ResetStateLambda(item, this.$items, this.$onItemSelected, this.$selected, this.$expanded),
                        null, null, null, false, null, null, null, composer, 0, 508);
            }
        }
        return Unit.INSTANCE;
    }
}

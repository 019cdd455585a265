/*
 * Fills an exposed dropdown box with an outlined button as its anchor and a menu of items. Both
 * depend on the timer state: while it is Started or Paused the button is disabled and the menu
 * stays closed even if the expanded state is true. The selected state feeds the button content.
 * The item list gets the selected state, the expanded state, the items and the selection callback.
 */
package app.pomodoro.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.pomodoro.sync.TimerState;

import content.StateContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import menu.MenuItemsContent;

import java.util.List;

public final class ExposedDropdownContent extends Lambda implements Function3 {
    public final TimerState state;
    public final MutableState expandedState;
    public final MutableState selectedState;
    public final List items;
    public final Function1 onItemSelected;

    public ExposedDropdownContent(TimerState  timerState,
                                  MutableState expandedState,
                                  MutableState selectedState,
                                  List items,
                                  Function1 onItemSelected){
        super(3);
        this.state =timerState;
        this.expandedState = expandedState;
        this.selectedState = selectedState;
        this.items = items;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {

        ExposedDropdownMenuBoxScope $this$ExposedDropdownMenuBox = (ExposedDropdownMenuBoxScope) obj;
        Composer $composer = (Composer) obj2;
        int $changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter($this$ExposedDropdownMenuBox, "$this$ExposedDropdownMenuBox");
        int $dirty = $changed;
        // Same flag handling as elsewhere: 4 if the scope changed, 2 if not, recorded only when
        // the caller left those bits clear.
        if (($changed & 14) == 0) {
            $dirty |= $composer.changed($this$ExposedDropdownMenuBox) ? 4 : 2;
        }

        if(($dirty & 91) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ConstantProvider onClick = ConstantProvider.returnUnit;
            // Anchor modifier: places the menu against the anchor, toggles it on tap, describes its
            // state and takes focus
            Modifier anchorModifier = $this$ExposedDropdownMenuBox.menuAnchor(Modifier.Companion);
            TimerState timerState = this.state;
            // Fails at once if the captured state is null, before the button is emitted.
            Intrinsics.checkNotNullParameter(timerState, "state");
            TimerState started = TimerState.Started;
            TimerState paused = TimerState.Paused;
            // Starts true and is cleared below when the menu must stay closed.
            boolean menuExpanded = true;
            // Example: Started or Paused give false; every other state gives true.
            boolean enabled = timerState != started && timerState != paused;
            MutableState selected = this.selectedState;
            // The button content is a composable lambda built from the selected state.
            ButtonKt.OutlinedButton(onClick, anchorModifier, enabled, null, null, null, null, null, null,
                    (Function3) ComposableLambdaKt.composableLambda($composer, -989607936, true, new StateContent(3, selected)), $composer,
                    805306374, 504);

            // The menu only opens while expanded and no session is running or paused
            MutableState expanded = this.expandedState;
            // Example: expanded true while Paused still yields menuExpanded false; expanded true
            // with any other state keeps it true.
            if (!(Boolean) expanded.getValue() || (timerState == started || timerState == paused)) {
                menuExpanded = false;
            }
            $composer.startReplaceableGroup(1157296644);
            // The dismiss callback is rebuilt only when the expanded state object changes or
            // nothing is remembered yet, so recompositions reuse one instance.
            boolean changed = $composer.changed(expanded);
            Object dismissAction = $composer.rememberedValue();
            if (changed || dismissAction == Composer.Companion.getEmpty()) {
                dismissAction = new SetStateLambda(expanded, 2);
                $composer.updateRememberedValue(dismissAction);
            }
            $composer.endReplaceableGroup();
            Function0 onDismissRequest = (Function0) dismissAction;
            List list = this.items;
            Function1 onSelected = this.onItemSelected;
            // The menu item lambda receives the items, the selection callback and both states.
            $this$ExposedDropdownMenuBox.ExposedDropdownMenu(menuExpanded, onDismissRequest, null, null,
                    (Function3) ComposableLambdaKt.composableLambda($composer, -562066079, true,
                            new MenuItemsContent(list, onSelected, selected, expanded, 1)),
                    $composer, 0x6000 | $dirty << 15 & 0x70000, 12);
        }

        return Unit.INSTANCE;
    }

}

package app.pomodoro.ui;

import android.view.View;

import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

import app.pomodoro.sync.TimerState;

import base.KotlinUnit;
import content.StateContent;
import functions.Function0;
import functions.Function1;
import functions.Function3;
import internal.Intrinsics;
import internal.Lambda;
import lambdas.ComposableLambdas;
import material.DropdownFields;
import material.DropdownMenuBoxScope;
import material.ExpandOnTapHandler;
import material.ExpandToggle;
import material.ExpandableSemantics;
import material.MenuAnchorPositionCallback;
import menu.MenuItemsContent;
import modifiers.Modifier;
import nodes.ModifierChain;
import pointerinput.PointerEventData;
import pointerinput.PointerInputConstants;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.IntValueState;
import runtime.MutableState;
import semantics.SemanticsModifiers;

import java.util.List;

/**
 * Content lambda for the exposed dropdown box. It builds the anchor field and the menu from the
 * box scope, and is invoked with that scope, the composer and the caller's change flags.
 */
public final class ExposedDropdownContent extends Lambda implements Function3 {
    public final TimerState state;
    public final MutableState expandedState;
    public final MutableState selectedState;
    public final List items;
    public final Function1 onItemSelected;

    public ExposedDropdownContent(TimerState  timerState,
                                  MutableState expandedState,
                                  MutableState selectedState,
                                  List list,
                                  Function1 onItemSelected){
        super(3);
        this.state =timerState;
        this.expandedState = expandedState;
        this.selectedState = selectedState;
        this.items = list;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {

        DropdownMenuBoxScope $this$ExposedDropdownMenuBox = (DropdownMenuBoxScope) obj;
        ComposerImpl $composer = (ComposerImpl) obj2;
        int $changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter($this$ExposedDropdownMenuBox, "$this$ExposedDropdownMenuBox");
        int $dirty = $changed;
        // When the scope's two flag bits (mask 14) are zero, its change state is unknown, so the
        // composer is asked. A result of 4 marks it changed and 2 marks it unchanged.
        if (($changed & 14) == 0) {
            $dirty |= $composer.changed($this$ExposedDropdownMenuBox) ? 4 : 2;
        }

        // The body is skipped only when the scope is known to be unchanged (masked bits equal 18)
        // and the composer allows skipping. Otherwise the field and menu are rebuilt.
        if(($dirty & 91) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            DropdownAnchorContent constantProvider = DropdownAnchorContent.INSTANCE;
            int verticalMarginPx = $this$ExposedDropdownMenuBox.verticalMarginPx;
            MutableState anchorCoordinates = $this$ExposedDropdownMenuBox.anchorCoordinates;
            View view = $this$ExposedDropdownMenuBox.view;
            IntValueState anchorWidth = $this$ExposedDropdownMenuBox.anchorWidth;
            IntValueState menuHeight = $this$ExposedDropdownMenuBox.menuHeight;
            // The anchor's position, width and the menu height are written into the scope's states
            // on every layout, so the menu can be placed against the anchor.
            Modifier intStyle = OnGloballyPositionedModifierKt.onGloballyPositioned(new MenuAnchorPositionCallback(
                    view,
                    verticalMarginPx,
                    anchorCoordinates,
                    anchorWidth,
                    menuHeight
            ));
            Function1 intLambda = $this$ExposedDropdownMenuBox.onExpandedChange;
            boolean z = $this$ExposedDropdownMenuBox.expanded;

            // Anchor modifier: toggles the menu on tap, describes its state and takes focus
            ExpandToggle toggle = new ExpandToggle(intLambda, z, 0);
            ExpandOnTapHandler tapHandler = new ExpandOnTapHandler(toggle, null);
            PointerEventData obj4 = PointerInputConstants.EMPTY_EVENT;
            SuspendPointerInputElement element = new SuspendPointerInputElement(toggle, null, tapHandler, 6);
            Modifier withPointerInput = ((ModifierChain) intStyle).then(element);
            String expandedDescription = $this$ExposedDropdownMenuBox.expandedDescription;
            String collapsedDescription = $this$ExposedDropdownMenuBox.collapsedDescription;
            Modifier decorativeBox = FocusRequesterModifierKt.focusRequester(
                SemanticsModifiers.semantics(withPointerInput, new ExpandableSemantics(
                        z,
                        expandedDescription,
                        collapsedDescription,
                        toggle
                )), 
                $this$ExposedDropdownMenuBox.focusRequester
            );
            TimerState intProperty = this.state;
            Intrinsics.checkNotNullParameter(intProperty, "state");
            TimerState dropDownItemVisible = TimerState.Started;
            TimerState itemColor = TimerState.Paused;
            boolean menuExpanded = true;
            // This flag is false while a session is Started or Paused, and true in every other
            // state.
            boolean text = intProperty != dropDownItemVisible && intProperty != itemColor;
            MutableState selected = this.selectedState;
            DropdownFields.anchorField(constantProvider, decorativeBox, text, null, null, null, null, null, null,
                    ComposableLambdas.composableLambda($composer, -989607936, new StateContent(3, selected)), $composer,
                    805306374, 504);

            // The menu only opens while expanded and no session is running or paused
            MutableState expanded = this.expandedState;
            // The same Started/Paused check gates the menu. Even if expanded is true, the menu
            // stays closed during a session.
            if (!(Boolean) expanded.getValue() || (intProperty == dropDownItemVisible || intProperty == itemColor)) {
                menuExpanded = false;
            }
            // The dismiss action is remembered against the expanded state object. It is rebuilt
            // only when that object changes or nothing is stored yet, so recompositions reuse one
            // instance.
            $composer.startReplaceableGroup(1157296644);
            boolean changed = $composer.changed(expanded);
            Object dismissAction = $composer.rememberedValue();
            if (changed || dismissAction == ComposerCompanion.Empty) {
                dismissAction = new ExpandedStateAction(expanded, 2);
                $composer.updateRememberedValue(dismissAction);
            }
            $composer.end(false);
            Function0 onDismissRequest = (Function0) dismissAction;
            List list = this.items;
            Function1 onSelected = this.onItemSelected;
            // Shifting the scope's flag bits (mask 14) left by 15 lands them exactly in 0x70000,
            // which passes the scope's change state on to dropdownMenu.
            $this$ExposedDropdownMenuBox.dropdownMenu(menuExpanded, onDismissRequest, null, null,
                    ComposableLambdas.composableLambda($composer, -562066079,
                            new MenuItemsContent(list, onSelected, selected, expanded, 1)),
                    $composer, 0x6000 | $dirty << 15 & 0x70000, 12);
        }

        return KotlinUnit.INSTANCE;
    }

}

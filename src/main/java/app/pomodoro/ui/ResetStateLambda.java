/*
 * Click action for one entry in a mode menu. It records the chosen label, closes the menu, then
 * reports the matching idle state. The label is matched by position in $availableModes: the first
 * entry gives POMODORO_IDLE, the second BREAK_IDLE, and anything else LONG_BREAK_IDLE.
 */
package app.pomodoro.ui;

import androidx.compose.runtime.MutableState;

import java.util.List;

import model.PomodoroState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ResetStateLambda extends Lambda implements Function0 {
    public final List<String> $availableModes;
    public final MutableState $expanded;
    public final String $label;
    public final Function1 $onModeSelected;
    public final MutableState $selectedMode;

    public ResetStateLambda(String label, List<String> availableModes, Function1 onModeSelected, MutableState selectedModeState, MutableState expandedState) {
        super(0);
        this.$label = label;
        this.$availableModes = availableModes;
        this.$onModeSelected = onModeSelected;
        this.$selectedMode = selectedModeState;
        this.$expanded = expandedState;
    }

    @Override
    public final Object invoke() {
        this.$selectedMode.setValue(this.$label);
        this.$expanded.setValue(Boolean.FALSE);
        String label = this.$label;
        // get(1) runs whenever the label differs from the first entry, so the list then needs at
        // least two entries. Both state writes happen before the callback runs.
        this.$onModeSelected.invoke(Intrinsics.areEqual(label, this.$availableModes.get(0)) ? PomodoroState.POMODORO_IDLE : Intrinsics.areEqual(label, this.$availableModes.get(1)) ? PomodoroState.BREAK_IDLE : PomodoroState.LONG_BREAK_IDLE);
        return Unit.INSTANCE;
    }
}

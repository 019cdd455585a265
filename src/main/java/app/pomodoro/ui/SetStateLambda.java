/*
 * Menu toggles over one shared Boolean state: id 0 opens it by writing true, and every other id
 * closes it by writing false.
 */
package app.pomodoro.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SetStateLambda extends Lambda implements Function0 {
    public final int $$id;
    public final MutableState $expanded;

    /**
     * The field holds the caller's MutableState, so every call writes to that same state object.
     */
    public SetStateLambda(MutableState expandedState, int id) {
        super(0);
        this.$$id = id;
        this.$expanded = expandedState;
    }

    @Override
    public final Object invoke() {
        switch (this.$$id) {
            case 0:
                this.$expanded.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.$expanded.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.$expanded.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

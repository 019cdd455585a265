/*
 * Shared Function0 instances that callers pass where a no-argument factory or action is expected.
 * Neither instance keeps state between calls.
 */
package app.pomodoro.ui;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Two shared no-argument functions. id 0 returns a new mutableStateOf(Boolean.FALSE), and any other id
 * returns Unit.
 */
public final class ConstantProvider extends Lambda implements Function0 {
    public static final ConstantProvider returnFalse;
    public static final ConstantProvider returnUnit;
    public final int $$id;

    static {
        returnFalse = new ConstantProvider(0, 0);
        returnUnit = new ConstantProvider(0, 1);
    }

    public ConstantProvider(int arity, int id) {
        super(arity);
        this.$$id = id;
    }

    @Override
    public final Object invoke() {
        if (this.$$id != 0) {
            return Unit.INSTANCE;
        }
        // Each call creates a new state object starting at false. Structural equality means that
        // writing an equal Boolean is not treated as a change.
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}

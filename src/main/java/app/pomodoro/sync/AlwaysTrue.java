package app.pomodoro.sync;

import androidx.compose.material3.SheetValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Every instance returns Boolean.TRUE and ignores classId. The argument is still cast to SheetValue,
 * so an argument of another type throws ClassCastException.
 */
public final class AlwaysTrue extends Lambda implements Function1 {
    public final int classId;
    public static final AlwaysTrue FIRST = new AlwaysTrue(1, 0);
    public static final AlwaysTrue SECOND = new AlwaysTrue(1, 1);
    public static final AlwaysTrue THIRD = new AlwaysTrue(1, 2);
    public static final AlwaysTrue FOURTH = new AlwaysTrue(1, 3);

    public AlwaysTrue(int arity, int classId) {
        super(arity);
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        // every variant accepts any value
        SheetValue it = (SheetValue) obj;
        return Boolean.TRUE;
    }
}

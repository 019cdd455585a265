/*
 * Wraps a Function1 so that equality and hashing follow the wrapped function: wrappers over equal
 * functions are equal and hash alike.
 */
package app.wiring;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionWrapper {
    public final Function1 function;

    public FunctionWrapper(Function1 function) {
        this.function = function;
        
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isWrapper = obj instanceof FunctionWrapper;
        boolean equal = false;
        // Anything that is not a FunctionWrapper, null included, is unequal.
        if (isWrapper && obj instanceof FunctionWrapper) {
            Function1 right = ((FunctionWrapper)obj).function;
            equal = Intrinsics.areEqual(this.function, right);
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}

package app.wiring;

public final class FunctionWrapper {
    public final N1.c_2 function;

    public FunctionWrapper(C1.a_2 function) {
        this.function = function;
        
    }

    @Override
    public final boolean equals(Object obj) {
        // Anything that is not a wrapper, including null, is unequal.
        boolean isWrapper = obj instanceof FunctionWrapper;
        boolean equal = false;
        if (isWrapper && obj instanceof FunctionWrapper) {
            N1.c_2 right = ((FunctionWrapper)obj).function;
            equal = O1.h_2.a(this.function, right);
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // A null function makes this call throw NullPointerException.
        return this.function.hashCode();
    }
}

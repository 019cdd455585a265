package app.wiring;

public final class FactoryProvider implements A1.a_2 {
    @Override
    public final Object get() {
        // Builds a new instance on each call and keeps no state.
        return new v1.f();
    }
}

package app.wiring;

public final class ComponentHolder implements w1.a_2, w1.f, y1.a_2 {
    public final ComponentHolder self = this;
    public final ApplicationComponent module;
    public final A1.a_2 provider;

    public ComponentHolder(ApplicationComponent module) {
        this.module = module;
        // The provider is created once per holder, at construction.
        this.provider = z1.a_2.a(new FactoryProvider());
    }
}

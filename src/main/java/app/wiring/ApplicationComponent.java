package app.wiring;

public final class ApplicationComponent implements ApplicationInjector, w1.d_2, w1.h_2, y1.a_2 {
    public final ApplicationComponent self = this;

    public final Z0.m_2 appModule;
    public final A1.a_2 contextProvider;

    public ApplicationComponent( Z0.m_2 appModule) {
        this.appModule = appModule;
        // Passes itself as delegate, so the kind-0 factory can read appModule, which is assigned
        // just before.
        this.contextProvider = z1.a_2.a(new ViewModelFactory(this, 0));
    }
}

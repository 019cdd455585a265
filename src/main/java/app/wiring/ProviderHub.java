package app.wiring;

public final class ProviderHub implements p1.h_2, y1.a_2 {
    public final ApplicationComponent applicationComponent;

    public final D0.a_2 dataStoreModule;

    public final A1.a_2 primaryProvider;

    public final A1.a_2 secondaryProvider;

    public final A1.a_2 tertiaryProvider;

    /**
     * Both fields are assigned before the providers are built, because each HubProvider is handed
     * this hub while it is still being constructed.
     */
    public ProviderHub(ApplicationComponent applicationComponent,
            D0.a_2 dataStoreModule) {

        this.applicationComponent = applicationComponent;
        this.dataStoreModule = dataStoreModule;
        // Each provider is cached and selected by its index.
        this.primaryProvider = z1.a_2.a(new HubProvider(applicationComponent, this, 0));
        // Indexes 0, 1 and 2 must stay distinct, because the index is what tells the providers
        // apart.
        this.secondaryProvider = z1.a_2.a(new HubProvider(applicationComponent, this, 1));
        this.tertiaryProvider = z1.a_2.a(new HubProvider(applicationComponent, this, 2));
    }
}

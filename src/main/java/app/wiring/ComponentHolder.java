package app.wiring;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ComponentHolder implements ActivityRetainedComponent, GeneratedComponent {
    public final ComponentHolder self = this;
    public final ApplicationComponent module;
    public final Provider provider;

    public ComponentHolder(ApplicationComponent module) {
        this.module = module;
        // The provider is created once per holder, at construction.
        this.provider = DoubleCheck.provider(new FactoryProvider());
    }
}

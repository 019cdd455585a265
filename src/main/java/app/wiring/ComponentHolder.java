/*
 * Retained component holding the application component and a provider of the retained lifecycle.
 */
package app.wiring;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ComponentHolder implements ActivityRetainedComponent, GeneratedComponent {
    public final ComponentHolder self = this;
    public final ApplicationComponent applicationComponent;
    public final Provider lifecycleProvider;

    public ComponentHolder(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        // DoubleCheck caches FactoryProvider's result, so each holder hands out a single
        // RetainedLifecycleImpl.
        this.lifecycleProvider = DoubleCheck.provider(new FactoryProvider());
    }
}

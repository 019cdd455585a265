/*
 * Root component holding the application context module and a cached provider of the preferences
 * data store.
 */
package app.wiring;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ApplicationComponent implements ApplicationInjector, SingletonComponent, GeneratedComponent {
    public final ApplicationComponent self = this;

    public final ApplicationContextModule appModule;
    public final Provider dataStoreProvider;

    public ApplicationComponent( ApplicationContextModule appModule) {
        this.appModule = appModule;
        // DoubleCheck.provider memoizes the kind-0 factory, so the data store is built on the
        // first get and the same instance is returned afterwards.
        this.dataStoreProvider = DoubleCheck.provider(new ViewModelFactory(this, 0));
    }
}

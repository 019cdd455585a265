/*
 * Provider that creates a new RetainedLifecycleImpl on every get; ComponentHolder caches it with
 * DoubleCheck.
 */
package app.wiring;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class FactoryProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}

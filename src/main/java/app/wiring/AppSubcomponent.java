/*
 * Component that only holds the application component and the retained ComponentHolder, typed as a
 * MainActivityInjector and activity component, with no methods of its own.
 */
package app.wiring;

import dagger.hilt.internal.GeneratedComponent;

public final class AppSubcomponent implements MainActivityInjector, dagger.hilt.android.components.ActivityComponent, GeneratedComponent {
    public final ApplicationComponent applicationComponent;
    public final ComponentHolder retainedComponent;

    public AppSubcomponent(ApplicationComponent applicationComponent, ComponentHolder retainedComponent) {
        this.applicationComponent = applicationComponent;
        this.retainedComponent = retainedComponent;
    }
}

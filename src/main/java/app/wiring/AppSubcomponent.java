package app.wiring;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Keeps the application component and the activity holder together so both can be reached from
 * here.
 */
public final class AppSubcomponent implements MainActivityInjector, dagger.hilt.android.components.ActivityComponent, GeneratedComponent {
    public final ApplicationComponent application;
    public final ComponentHolder activityComponent;

    public AppSubcomponent(ApplicationComponent application, ComponentHolder activityComponent) {
        this.application = application;
        this.activityComponent = activityComponent;
    }
}

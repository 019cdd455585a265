package app.wiring;

/**
 * Keeps the application component and the activity holder together so both can be reached from
 * here.
 */
public final class AppSubcomponent implements MainActivityInjector, v1.a_2, y1.a_2 {
    public final ApplicationComponent application;
    public final ComponentHolder activityComponent;

    public AppSubcomponent(ApplicationComponent application, ComponentHolder activityComponent) {
        this.application = application;
        this.activityComponent = activityComponent;
    }
}

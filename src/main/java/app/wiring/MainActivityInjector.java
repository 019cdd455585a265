package app.wiring;

/**
 * MainActivity's injector; the activity has no injected members.
 */
public interface MainActivityInjector {
}

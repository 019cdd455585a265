package app.wiring;

/**
 * The application's injector; the application has no injected members.
 */
public interface ApplicationInjector {
}

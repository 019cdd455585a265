/*
 * Component holding the application component and a kind-1 ViewModelFactory bound to itself; that
 * factory reads the application's data store through this component to build a PomodoroViewModel.
 */
package app.wiring;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ActivityComponent implements ViewModelComponent, GeneratedComponent {
    public final ApplicationComponent applicationComponent;
    public final ViewModelFactory viewModelFactory;

    public ActivityComponent( ApplicationComponent applicationComponent, ComponentHolder retainedComponent) {
        this.applicationComponent = applicationComponent;
        this.viewModelFactory = new ViewModelFactory(this, 1);
    }
}

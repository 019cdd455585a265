package app.wiring;

public final class ActivityComponent implements v1.d_2, y1.a_2 {
    public final ApplicationComponent applicationComponent;
    public final ViewModelFactory viewModelFactory;

    public ActivityComponent( ApplicationComponent applicationComponent, ComponentHolder activity) {
        this.applicationComponent = applicationComponent;
        // Kind 1 makes a new view model on every get(), using the application's store.
        this.viewModelFactory = new ViewModelFactory(this, 1);
    }
}

package app.wiring;

import android.app.Service;

import app.pomodoro.sync.TimerRepository;

import com.fendelor.pomodoro.service.PomodoroService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import model.PomodoroSession;

import notification.NotificationHelper;

public final class ProviderHub implements ServiceComponent, GeneratedComponent {
    public final ApplicationComponent applicationComponent;

    public final Service dataStoreModule;

    public final Provider primaryProvider;

    public final Provider secondaryProvider;

    public final Provider tertiaryProvider;

    /**
     * Both fields are assigned before the providers are built, because each HubProvider is handed
     * this hub while it is still being constructed.
     */
    public ProviderHub(ApplicationComponent applicationComponent,
            Service dataStoreModule) {

        this.applicationComponent = applicationComponent;
        this.dataStoreModule = dataStoreModule;
        // Each provider is cached and selected by its index.
        this.primaryProvider = DoubleCheck.provider(new HubProvider(applicationComponent, this, 0));
        // Indexes 0, 1 and 2 must stay distinct, because the index is what tells the providers
        // apart.
        this.secondaryProvider = DoubleCheck.provider(new HubProvider(applicationComponent, this, 1));
        this.tertiaryProvider = DoubleCheck.provider(new HubProvider(applicationComponent, this, 2));
    }

    public final void injectPomodoroService(PomodoroService service) {
        service.notification = (NotificationHelper) this.primaryProvider.get();
        service.preferences = (TimerRepository) this.secondaryProvider.get();
        service.currentPomodoro = (PomodoroSession) this.tertiaryProvider.get();
    }
}

/*
 * Service-level component holding the application component, the service, and three cached
 * providers built from HubProvider with indices 0 to 2. injectPomodoroService copies the
 * notification helper, timer repository and current session from those providers into a
 * PomodoroService.
 */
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

    public final Service service;

    public final Provider notificationProvider;

    public final Provider repositoryProvider;

    public final Provider sessionProvider;

    public ProviderHub(ApplicationComponent applicationComponent,
            Service service) {

        this.applicationComponent = applicationComponent;
        this.service = service;
        // Each provider is cached and selected by its index.
        this.notificationProvider = DoubleCheck.provider(new HubProvider(applicationComponent, this, 0));
        this.repositoryProvider = DoubleCheck.provider(new HubProvider(applicationComponent, this, 1));
        this.sessionProvider = DoubleCheck.provider(new HubProvider(applicationComponent, this, 2));
    }

    /**
     * Each get returns this hub's cached instance, so all services injected by one hub share one
     * NotificationHelper, TimerRepository and PomodoroSession.
     */
    public final void injectPomodoroService(PomodoroService service) {
        service.notification = (NotificationHelper) this.notificationProvider.get();
        service.preferences = (TimerRepository) this.repositoryProvider.get();
        service.currentPomodoro = (PomodoroSession) this.sessionProvider.get();
    }
}

/*
 * Builds the service-level objects on demand, one kind per index, all over the application context
 * taken from the component's context module. The index is fixed at construction, so each
 * HubProvider stands for one binding, and every get call builds a fresh object.
 */
package app.wiring;

import android.content.Context;

import androidx.datastore.core.DataStore;

import app.pomodoro.sync.TimerRepository;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import data.PreferenceStore;

import model.PomodoroSession;

import notification.NotificationHelper;

/**
 * The service component's providers, told apart by index: 0 the notification helper, 1 the timer
 * repository over the application's DataStore, 2 the session the service starts from.
 */
public final class HubProvider implements Provider {
    public final ApplicationComponent applicationComponent;
    public final ProviderHub hub;
    public final int index;

    public HubProvider(ApplicationComponent applicationComponent, ProviderHub hub, int index) {
        this.applicationComponent = applicationComponent;
        this.hub = hub;
        this.index = index;
    }

    @Override
    public final Object get() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationComponent.appModule);
        switch (this.index) {
            case 0:
                return new NotificationHelper(context);
            case 1:
                // The repository reads and writes through a PreferenceStore over the DataStore
                // held by the application component's provider.
                DataStore dataStore = (DataStore) this.applicationComponent.dataStoreProvider.get();
                return new TimerRepository(new PreferenceStore(dataStore), context);
            // Any index other than 0 or 1 yields a session with every default.
            default:
                return new PomodoroSession();
        }
    }
}

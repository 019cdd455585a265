/*
 * Provider that builds either the preferences DataStore or a PomodoroViewModel, chosen by kind.
 * ApplicationComponent wraps a kind-0 instance in DoubleCheck to hold one data store.
 * ActivityComponent uses kind 1, whose view model reads that store through the application
 * component.
 */
package app.wiring;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import com.fendelor.pomodoro.viewmodels.PomodoroViewModel;

import data.PreferenceStore;

import di.StoreFileProducer;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewModelFactory implements Provider {

    /**
     * 0 needs an ApplicationComponent delegate and any other value an ActivityComponent; a
     * mismatch throws ClassCastException on get.
     */
    public final int kind;

    public final GeneratedComponent delegate;

    public ViewModelFactory(GeneratedComponent delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Builds the preferences data store on an IO scope.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(((ApplicationComponent) this.delegate).appModule);
                Intrinsics.checkNotNull(context);
                // No corruption handler and no migrations are passed to the store.
                ReplaceFileCorruptionHandler handler = null;
                StoreFileProducer fileProducer = new StoreFileProducer(context, 0);
                List empty = CollectionsKt.emptyList();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // A SupervisorJob keeps one failed child coroutine from cancelling the store's
                // scope.
                CompletableJob job = SupervisorKt.SupervisorJob(null);
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
                // Each call creates a new store, so callers go through the cached
                // dataStoreProvider rather than calling this directly.
                return PreferenceDataStoreFactory.INSTANCE.create(handler, empty, scope, fileProducer);
            }
            default: {
                // Reads the store from the application component's dataStoreProvider, which is built
                // from a kind-0 factory, so the store is not built here.
                DataStore dataStore = (DataStore) ((ActivityComponent) this.delegate).applicationComponent.dataStoreProvider.get();
                PreferenceStore preferenceStore = new PreferenceStore(dataStore);
                // A new view model per get; ViewModelProvider keeps the one stored for its owner.
                return new PomodoroViewModel(preferenceStore);
            }
        }
    }
}

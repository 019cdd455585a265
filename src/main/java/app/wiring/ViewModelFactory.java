package app.wiring;

import C1.t_2;

import U0.O_2;

import Y1.o0_2;
import Y1.y;

import android.content.Context;

import com.fendelor.pomodoro.viewmodels.PomodoroViewModel;

import data.PreferenceStore;

import di.StoreFileProducer;

import java.util.List;

import ui.layout.G_2;

/**
 * One factory serves two components. Kind 0 expects the delegate to be an ApplicationComponent,
 * and any other kind expects an ActivityComponent. A mismatch throws ClassCastException in get(),
 * not in the constructor.
 */
public final class ViewModelFactory implements A1.a_2 {

    public final int kind;

    public final y1.a_2 delegate;

    public ViewModelFactory(y1.a_2 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Builds the preferences data store on an IO scope.
                Context context = ((ApplicationComponent) this.delegate).appModule.a_3;
                G_2.e(context);
                D0.a_2 handler = new D0.a_2(7);
                StoreFileProducer fileProducer = new StoreFileProducer(context, 0);
                t_2 empty = t_2.k;
                f2.c_2 dispatcher = Y1.G_2.b;
                o0_2 job = new o0_2(null);
                dispatcher.getClass();
                d2.d_2 scope = y.a(Q1.a_2.Y(dispatcher, job));
                W0.f storage = new W0.f(h2.g_2.a, new A.o0_2(fileProducer, 2));
                List migrations = a.a_2.J(new U0.d_2(empty, null));
                O_2 store = new O_2(storage, migrations, handler, scope);
                Y0.d_2 innerStore = new Y0.d_2(store);
                return new Y0.d_2(innerStore);
            }
            default: {
                // Reads the store from the application component's contextProvider, which is built
                // from a kind-0 factory, so the store is not built here.
                U0.i_2 dataStore = (U0.i_2) ((ActivityComponent) this.delegate).applicationComponent.contextProvider.get();
                PreferenceStore preferenceStore = new PreferenceStore(dataStore);
                return new PomodoroViewModel(preferenceStore);
            }
        }
    }
}

/*
 * Listener that runs once the activity has a context and marks the activity as injected the first
 * time it fires.
 */
package app.wiring;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.fendelor.pomodoro.MainActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final MainActivity activity;

    public ContextAvailableListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MainActivity owner = this.activity;
        // Inject only once per activity instance.
        if (!owner.injected) {
            // The flag is set before the component lookup, so later callbacks skip it even if the
            // lookup throws; the cast fails if the component is not a MainActivityInjector.
            owner.injected = true;
            ((MainActivityInjector) owner.generatedComponent()).getClass();
        }
    }
}

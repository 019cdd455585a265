/*
 * Coroutine exception handler that, for any failure reaching it, posts a long toast with the
 * exception text on the main thread and writes a debug log line under the PomodoroDebug tag. The
 * constructor chosen sets classId: the PomodoroService constructor gives 0 and the Context
 * constructor gives 1. That id changes only which log text is written, and the toast text is the
 * same in both branches.
 */
package app.pomodoro.sync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.fendelor.pomodoro.service.PomodoroService;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class FetchErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int classId;
    public final Context context;

    public FetchErrorHandler(Context context) {
        // Registering under CoroutineExceptionHandler.Key lets any launch that has this element in
        // its context route uncaught exceptions here.
        super(CoroutineExceptionHandler.Key);
        this.classId = 1;
        this.context = context;
    }

    public FetchErrorHandler(PomodoroService service) {
        super(CoroutineExceptionHandler.Key);
        this.classId = 0;
        this.context = service;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        switch (this.classId) {
            case 0:
                String message = "Exception thrown in one of fetching preference coroutine " + exception;
                // A toast needs a looper: it is shown from the main thread.
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(this.context, message, Toast.LENGTH_LONG).show());
                Log.d("PomodoroDebug", "Exception thrown in one of fetching preference coroutine " + exception);
                break;
            default:
                String defaultMessage = "Exception thrown in one of fetching preference coroutine " + exception;
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(this.context, defaultMessage, Toast.LENGTH_LONG).show());
                // Ids other than 0 log the updating-preference text, while the toast still shows
                // the fetching text.
                Log.d("PomodoroDebug", "Exception thrown in updating preference " + exception);
                break;
        }
    }
}

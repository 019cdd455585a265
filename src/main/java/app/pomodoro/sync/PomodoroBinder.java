/*
 * Binder handed to bound clients so they can reach the PomodoroService instance directly through
 * its service field.
 */
package app.pomodoro.sync;

import android.os.Binder;

import com.fendelor.pomodoro.service.PomodoroService;

public final class PomodoroBinder extends Binder {

    public final PomodoroService service;

    public PomodoroBinder(PomodoroService service) {
        this.service = service;
    }
}

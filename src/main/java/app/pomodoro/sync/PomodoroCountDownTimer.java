package app.pomodoro.sync;

import android.os.CountDownTimer;

import com.fendelor.pomodoro.service.PomodoroService;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PomodoroCountDownTimer extends CountDownTimer {

    public final PomodoroService service;

    public final Function1 tickListener;

    public PomodoroCountDownTimer(PomodoroService pomodoroService, Function1 tickListener, long millisInFuture) {
        // Ticks every 1000 ms until millisInFuture milliseconds have elapsed.
        super(millisInFuture, 1000L);
        this.service = pomodoroService;
        this.tickListener = tickListener;
    }

    @Override
    public final void onFinish() {
        PomodoroService pomodoroService = this.service;
        // Completion is handed to a ServiceTaskCoroutine launched in serviceScope, with
        // errorHandler passed alongside.
        BuildersKt.launch(pomodoroService.serviceScope, pomodoroService.errorHandler, CoroutineStart.DEFAULT, (scope, continuation) -> ServiceTaskCoroutineKt.ServiceTaskCoroutine(pomodoroService, continuation));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The service's listener sets remainingTimeFlow and then the MM:SS texts from the time
        // left, once per tick.
        this.tickListener.invoke(millisUntilFinished);
    }
}

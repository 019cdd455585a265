package app.pomodoro.sync;

import A.a0_2;

import T.q_2;

import Y1.y;

import android.os.CountDownTimer;

import com.fendelor.pomodoro.service.PomodoroService;

import kotlin.jvm.functions.Function2;

public final class PomodoroCountDownTimer extends CountDownTimer {

    public final PomodoroService service;

    public final Function2 tickListener;

    public PomodoroCountDownTimer(PomodoroService pomodoroService, a0_2 tickListener, long j) {
        // Ticks every 1000 ms until j milliseconds have elapsed.
        super(j, 1000L);
        this.service = pomodoroService;
        this.tickListener = tickListener;
    }

    @Override
    public final void onFinish() {
        PomodoroService pomodoroService = this.service;
        // Completion is handed to a ServiceTaskCoroutine launched in serviceScope, with
        // timerCallback passed alongside.
        y.q(pomodoroService.serviceScope, pomodoroService.timerCallback, 0, new ServiceTaskCoroutine(pomodoroService, null), 2);
    }

    @Override
    public final void onTick(long j) {
        X1.a_2 remaining = new X1.a_2(q_2.Y(j, X1.c_2.MILLISECONDS));
        PomodoroService pomodoroService = this.service;
        pomodoroService.getClass();
        // Order matters: updateTimerTexts needs the new remaining time, and the listener reads the
        // texts only after they are refreshed.
        pomodoroService.remainingTimeFlow.setValue(remaining);
        pomodoroService.updateTimerTexts();
        this.tickListener.invoke(pomodoroService.minutesText.getValue(), pomodoroService.secondsText.getValue());
    }
}

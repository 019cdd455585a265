/*
 * Holds the suspended state of PomodoroService.runTask. When the coroutine resumes, invokeSuspend
 * records the result, marks label and calls runTask again with this same continuation.
 */
package app.pomodoro.sync;

import com.fendelor.pomodoro.service.PomodoroService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {

    public PomodoroService savedService;
    public Object result;

    public final PomodoroService service;
    public int label;

    public ServiceContinuation(PomodoroService pomodoroService, Continuation continuation) {
        super(continuation);
        this.service = pomodoroService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // store the result, flag the resume and re-enter the suspended service call
        this.result = obj;
        // Setting only the sign bit leaves the lower bits of label, which hold the resume point,
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return PomodoroService.runTask(this.service, this);
    }
}

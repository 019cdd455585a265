/*
 * Callback that screens call with one argument; the index picks which PomodoroViewModel method
 * receives it and how the argument is cast.
 */
package app.wiring;

import com.fendelor.pomodoro.viewmodels.PomodoroViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import model.PomodoroState;

/**
 * Turns one view-model method into a one-argument callback. Every branch casts this.receiver to
 * PomodoroViewModel, so the receiver must be one.
 */
public final class ViewModelCallback extends FunctionReferenceImpl implements Function1 {

    /**
     * Indices 0 to 2 take a Number, 3 and 4 a Boolean, and any other value a PomodoroState.
     */
    public final int index;

    public ViewModelCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int index) {
        // Arity, receiver, owner, name, signature and flags go to FunctionReferenceImpl; only
        // index selects behaviour here.
        super(arity, receiver, owner, name, signature, flags);
        this.index = index;
    }

    @Override
    public final Object invoke(Object instance) {
        // Each index forwards to one view model action, which launches in its scope.
        switch (this.index) {
            case 0: {
                // Any Number works, so an Integer 25 becomes 25.0f; a non-Number throws
                // ClassCastException.
                float value = ((Number)instance).floatValue();
                PomodoroViewModel viewModel = (PomodoroViewModel)this.receiver;
                viewModel.onPomodoroDurationChange(value);
                return Unit.INSTANCE;
            }
            case 1: {
                float value = ((Number)instance).floatValue();
                PomodoroViewModel viewModel = (PomodoroViewModel)this.receiver;
                viewModel.onBreakDurationChange(value);
                return Unit.INSTANCE;
            }
            case 2: {
                float value = ((Number)instance).floatValue();
                PomodoroViewModel viewModel = (PomodoroViewModel)this.receiver;
                viewModel.onDailyGoalChange(value);
                return Unit.INSTANCE;
            }
            case 3: {
                // A non-Boolean argument throws ClassCastException.
                boolean value = ((Boolean)instance).booleanValue();
                PomodoroViewModel viewModel = (PomodoroViewModel)this.receiver;
                viewModel.onAutoStartBreakChange(value);
                return Unit.INSTANCE;
            }
            case 4: {
                boolean value = ((Boolean)instance).booleanValue();
                PomodoroViewModel viewModel = (PomodoroViewModel)this.receiver;
                viewModel.onAutoStartPomodoroChange(value);
                return Unit.INSTANCE;
            }
            default: {
                PomodoroState state = (PomodoroState)instance;
                // A null state throws here with the parameter name p0, before the view model is
                // called.
                Intrinsics.checkNotNullParameter(state, "p0");
                PomodoroViewModel viewModel = (PomodoroViewModel)this.receiver;
                viewModel.updatePomodoroState(state);
                return Unit.INSTANCE;
            }
        }
    }
}

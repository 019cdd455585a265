package app.wiring;

import Y1.y;

import androidx.lifecycle.T_2;

import com.fendelor.pomodoro.viewmodels.PomodoroViewModel;

import models.PomodoroState;

import updates.AutoStartBreakUpdate;
import updates.AutoStartPomodoroUpdate;
import updates.BreakDurationUpdate;
import updates.DailyGoalUpdate;
import updates.PomodoroDurationUpdate;
import updates.PomodoroStateUpdate;

/**
 * Turns one view-model method into a one-argument callback. Every branch casts this.l to
 * PomodoroViewModel, so the receiver must be one.
 */
public final class ViewModelCallback extends O1.f implements N1.c_2 {

    public final int index;

    /**
     * index must match the method given in name and signature. Nothing here checks that they
     * agree.
     */
    public ViewModelCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int index) {
        super(arity, receiver, owner, name, signature, flags);
        this.index = index;
    }

    @Override
    public final Object l(Object instance) {
        // Each index forwards to one view model action, launched in its scope.
        switch (this.index) {
            case 0: {
                // Indexes 0 to 2 require a Number and pass it on as a float. A null or non-Number
                // argument throws.
                float value = ((Number)instance).floatValue();
                PomodoroViewModel viewModel = (PomodoroViewModel)this.l;
                y.q(T_2.h(viewModel), null, 0, new PomodoroDurationUpdate(viewModel, value, null), 3);
                return B1.k_2.a;
            }
            case 1: {
                float value = ((Number)instance).floatValue();
                PomodoroViewModel viewModel = (PomodoroViewModel)this.l;
                y.q(T_2.h(viewModel), null, 0, new BreakDurationUpdate(viewModel, value, null), 3);
                return B1.k_2.a;
            }
            case 2: {
                float value = ((Number)instance).floatValue();
                PomodoroViewModel viewModel = (PomodoroViewModel)this.l;
                y.q(T_2.h(viewModel), null, 0, new DailyGoalUpdate(viewModel, value, null), 3);
                return B1.k_2.a;
            }
            case 3: {
                // Indexes 3 and 4 require a Boolean. A null argument throws when it is unboxed.
                boolean value = ((Boolean)instance).booleanValue();
                PomodoroViewModel viewModel = (PomodoroViewModel)this.l;
                y.q(T_2.h(viewModel), null, 0, new AutoStartBreakUpdate(viewModel, value, null), 3);
                return B1.k_2.a;
            }
            case 4: {
                boolean value = ((Boolean)instance).booleanValue();
                PomodoroViewModel viewModel = (PomodoroViewModel)this.l;
                y.q(T_2.h(viewModel), null, 0, new AutoStartPomodoroUpdate(viewModel, value, null), 3);
                return B1.k_2.a;
            }
            default: {
                // Every index outside 0 to 4 ends up here, and the argument must be a
                // PomodoroState.
                PomodoroState state = (PomodoroState)instance;
                O1.h_2.e(state, "p0");
                PomodoroViewModel viewModel = (PomodoroViewModel)this.l;
                y.q(T_2.h(viewModel), null, 0, new PomodoroStateUpdate(viewModel, state, null), 3);
                return B1.k_2.a;
            }
        }
    }
}

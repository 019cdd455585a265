package app.pomodoro.ui;

import com.fendelor.pomodoro.service.PomodoroService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import model.PomodoroSession;
import screens.PomodoroScreen;

/**
 * Restart lambda for PomodoroScreen.render. It captures the service, the session settings and all six
 * callbacks, so a re-run of this scope repeats the same call. The int argument it receives is read
 * and ignored.
 */
public final  class PomodoroScreenContent extends Lambda implements Function2 {
    public final PomodoroService service;
    public final PomodoroSession settings;
    public final Function1 onPomodoroDurationChange;
    public final Function1 onBreakDurationChange;
    public final Function1 onDailyGoalChange;
    public final Function1 onAutoStartBreakChange;
    public final Function1 onAutoStartPomodoroChange;
    public final Function1 updatePomodoroState;
    public final int $changed;

    public PomodoroScreenContent(
            PomodoroService service,
            PomodoroSession settings,
            Function1 onPomodoroDurationChange,
            Function1 onBreakDurationChange,
            Function1 onDailyGoalChange,
            Function1 onAutoStartBreakChange,
            Function1 onAutoStartPomodoroChange,
            Function1 updatePomodoroState,
            int $changed){
         super(2);
        this.service = service;
        this.settings = settings;
        this.onPomodoroDurationChange= onPomodoroDurationChange;
        this.onBreakDurationChange= onBreakDurationChange;
        this.onDailyGoalChange= onDailyGoalChange;
        this.onAutoStartBreakChange= onAutoStartBreakChange;
        this.onAutoStartPomodoroChange= onAutoStartPomodoroChange;
        this.updatePomodoroState= updatePomodoroState;
        this.$changed= $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Argument order must match PomodoroScreen.render exactly, because every callback shares the
        // Function1 type and the compiler cannot catch a swap.
        PomodoroScreen.render(this.service, this.settings, this.onPomodoroDurationChange, this.onBreakDurationChange, this.onDailyGoalChange, this.onAutoStartBreakChange, this.onAutoStartPomodoroChange, this.updatePomodoroState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}

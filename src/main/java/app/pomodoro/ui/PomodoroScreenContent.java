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
    public final Function1 onStart;
    public final Function1 onPause;
    public final Function1 onReset;
    public final Function1 onSkip;
    public final Function1 onSettings;
    public final Function1 onDismiss;
    public final int $changed;

    public PomodoroScreenContent(
            PomodoroService service,
            PomodoroSession sessionSettingsData,
            Function1 onStart,
            Function1 onPause,
            Function1 onReset,
            Function1 onSkip,
            Function1 onSettings,
            Function1 onDismiss,
            int $changed){
         super(2);
        this.service = service;
        this.settings = sessionSettingsData;
        this.onStart= onStart;
        this.onPause= onPause;
        this.onReset= onReset;
        this.onSkip= onSkip;
        this.onSettings= onSettings;
        this.onDismiss= onDismiss;
        this.$changed= $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Argument order must match PomodoroScreen.render exactly, because every callback shares the
        // Function1 type and the compiler cannot catch a swap.
        PomodoroScreen.render(this.service, this.settings, this.onStart, this.onPause, this.onReset, this.onSkip, this.onSettings, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}

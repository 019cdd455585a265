package app.wiring;

import A.d2_2;

import D.G_2;
import D.O0_2;
import D.R0_2;

import T.q_2;

import android.view.View;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.T_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.fendelor.pomodoro.MainActivity;
import com.fendelor.pomodoro.service.PomodoroService;
import com.fendelor.pomodoro.viewmodels.PomodoroViewModel;

import l0.O_2;

import models.PomodoroUiState;

import screens.PomodoroScreen;

import theme.AppTheme;

/**
 * Three nested composable bodies chosen by index. Index 2 wraps index 1 in AppTheme. Index 1
 * passes index 0 as content to d2_2.a. Index 0 draws the screen.
 */
public final class ComposeContent extends O1.i_2 implements N1.e_2 {

    public final int index;
    public final MainActivity activity;

    public ComposeContent(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
        super(2);
    }

    @Override
    public final Object h(Object composer, Object groupObject) {
        B1.k_2 unit = B1.k_2.a;
        MainActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                D.o_2 currentComposer = (D.o_2)composer;
                // The body is skipped only when the flag test matches and the composer allows
                // skipping.
                if ((((Number)groupObject).intValue() & 11) == 2 && currentComposer.z()) {
                    currentComposer.N();
                }
                else if (((Boolean)activity.serviceBound.getValue()).booleanValue()) {
                    currentComposer.S(1729797275);
                    G_2 ownerLocal = e1.b_2.a;
                    currentComposer.S(-584162872);
                    // Resolve the view model store owner from the composition or the view tree.
                    ViewModelStoreOwner owner = (ViewModelStoreOwner)currentComposer.m(e1.b_2.a);
                    // If the composition gives no owner, falls back to the owner found from the
                    // View read out of the composition.
                    if (owner == null) {
                        owner = T_2.g(((View)currentComposer.m(O_2.f_2)));
                    }
                    currentComposer.s(false);
                    // Having no owner at all is an error here, not a silent skip.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    // An owner with a default factory passes that factory and its extras. The cast
                    // assumes such an owner is also a b.l_2 and a MainActivity.
                    boolean hasDefaultFactory = owner instanceof HasDefaultViewModelProviderFactory;
                    d1.b_2 extras = hasDefaultFactory ? ((b.l_2)((HasDefaultViewModelProviderFactory)owner)).d() : d1.a_2.l;
                    currentComposer.S(-1439476281);
                    b.l_2 componentActivity;
                    ViewModel created = (hasDefaultFactory
                            ? new O0_2((componentActivity = (b.l_2)owner).e(), ((MainActivity)componentActivity).g(), extras)
                            : new O0_2(owner)).d(PomodoroViewModel.class);
                    currentComposer.s(false);
                    currentComposer.s(false);
                    PomodoroViewModel model = (PomodoroViewModel)created;
                    R0_2 state = q_2.B(model.uiState, currentComposer);
                    PomodoroService service = activity.pomodoroService;
                    // A missing service ends composition with an exception instead of drawing the
                    // screen.
                    if (service == null) {
                        O1.h_2.h("pomodoroService");
                        throw null;
                    }
                    // Indexes 0 to 5 must line up with the method names passed next to them,
                    // because ViewModelCallback dispatches on the index alone.
                    PomodoroScreen.render(service, ((PomodoroUiState)state.getValue()),
                            new ViewModelCallback(1, model, PomodoroViewModel.class, "onPomodoroDurationChange", "onPomodoroDurationChange(F)V", 0, 0),
                            new ViewModelCallback(1, model, PomodoroViewModel.class, "onBreakDurationChange", "onBreakDurationChange(F)V", 0, 1),
                            new ViewModelCallback(1, model, PomodoroViewModel.class, "onDailyGoalChange", "onDailyGoalChange(F)V", 0, 2),
                            new ViewModelCallback(1, model, PomodoroViewModel.class, "onAutoStartBreakChange", "onAutoStartBreakChange(Z)V", 0, 3),
                            new ViewModelCallback(1, model, PomodoroViewModel.class, "onAutoStartPomodoroChange", "onAutoStartPomodoroChange(Z)V", 0, 4),
                            new ViewModelCallback(1, model, PomodoroViewModel.class, "updatePomodoroState", "updatePomodoroState(Lcom/fendelor/pomodoro/models/PomodoroState;)V", 0, 5),
                            currentComposer, 72);
                }

                return unit;
            }
            case 1: {
                D.o_2 currentComposer = (D.o_2)composer;
                if ((((Number)groupObject).intValue() & 11) == 2 && currentComposer.z()) {
                    currentComposer.N();
                }
                else {
                    // Passes index 0 as the content lambda, which makes the screen the innermost
                    // body.
                    d2_2.a(null, null, 0L, 0L, 0.0F, 0.0F, L.f.b(currentComposer, 517110120, new ComposeContent(activity, 0)), currentComposer, 12582912, 127);
                }

                return unit;
            }
            default: {
                D.o_2 currentComposer = (D.o_2)composer;
                if ((((Number)groupObject).intValue() & 11) == 2 && currentComposer.z()) {
                    currentComposer.N();
                }
                else {
                    // The nested lambdas share this activity, so they read the same bound flag and
                    // service.
                    AppTheme.render(false, false, L.f.b(currentComposer, -2068041565, new ComposeContent(activity, 1)), currentComposer, 384, 3);
                }

                return unit;
            }
        }
    }
}

/*
 * Composable content for MainActivity. Each invoke receives the composer and change flags, skips
 * when Compose allows, and otherwise emits its level, creating the next inner level as a new
 * instance wrapped in composableLambda. The innermost level waits for the activity's bound service
 * and obtains a PomodoroViewModel from the nearest ViewModelStoreOwner. It then collects the view
 * model's uiState and renders PomodoroScreen with callbacks into the view model.
 */
package app.wiring;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import com.fendelor.pomodoro.MainActivity;
import com.fendelor.pomodoro.service.PomodoroService;
import com.fendelor.pomodoro.viewmodels.PomodoroViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.PomodoroSession;

import screens.PomodoroScreen;

import theme.AppTheme;

/**
 * Three nested composable bodies chosen by index. Index 2 wraps index 1 in AppTheme. Index 1
 * passes index 0 as content to the Surface. Index 0 draws the screen.
 */
public final class ComposeContent extends Lambda implements Function2 {

    /**
     * Selects the level: 0 the screen, 1 the surface, and any other value the theme.
     */
    public final int index;
    /**
     * Source of serviceBound and pomodoroService; passed unchanged to each inner level.
     */
    public final MainActivity activity;

    public ComposeContent(MainActivity activity, int index) {
        super(2);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                Composer currentComposer = (Composer)composer;
                // Skips only when the change flags masked with 11 equal 2 and the composer is
                // skipping; the previous output then stays.
                if ((((Number)changed).intValue() & 11) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                }
                else if (((Boolean)activity.serviceBound.getValue()).booleanValue()) {
                    // Nothing is emitted until serviceBound is true. Group starts and ends must
                    // pair: this outer group spans the whole lookup, one inner group the owner
                    // lookup and another the provider call.
                    currentComposer.startReplaceableGroup(1729797275);
                    LocalViewModelStoreOwner ownerLocal = LocalViewModelStoreOwner.INSTANCE;
                    currentComposer.startReplaceableGroup(-584162872);
                    // Resolve the view model store owner from the composition or the view tree.
                    ViewModelStoreOwner owner = (ViewModelStoreOwner)ownerLocal.getCurrent(currentComposer, 0);
                    if (owner == null) {
                        owner = ViewTreeViewModelStoreOwner.get(((View)currentComposer.consume(AndroidCompositionLocals_androidKt.getLocalView())));
                    }
                    currentComposer.endReplaceableGroup();
                    if (owner == null) {
                        // Reached only when neither the composition local nor the view tree
                        // supplies an owner.
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // An owner with a default factory passes that factory and its extras. The cast
                    // assumes such an owner is also a ComponentActivity and a MainActivity.
                    boolean hasDefaultFactory = owner instanceof HasDefaultViewModelProviderFactory;
                    CreationExtras extras = hasDefaultFactory ? ((ComponentActivity)((HasDefaultViewModelProviderFactory)owner)).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    currentComposer.startReplaceableGroup(-1439476281);
                    ComponentActivity componentActivity;
                    // ViewModelProvider.get returns the view model already in the owner's store
                    // and uses the factory only when none is stored, so recompositions keep the
                    // same instance.
                    ViewModel created = (hasDefaultFactory
                            ? new ViewModelProvider((componentActivity = (ComponentActivity)owner).getViewModelStore(), ((MainActivity)componentActivity).getDefaultViewModelProviderFactory(), extras)
                            : new ViewModelProvider(owner)).get(PomodoroViewModel.class);
                    currentComposer.endReplaceableGroup();
                    currentComposer.endReplaceableGroup();
                    PomodoroViewModel model = (PomodoroViewModel)created;
                    // Recomposes when uiState emits; its current value is the session passed to
                    // the screen.
                    State state = SnapshotStateKt.collectAsState(model.uiState, null, currentComposer, 8, 1);
                    PomodoroService service = activity.pomodoroService;
                    // An unset pomodoroService throws UninitializedPropertyAccessException naming
                    // it; the throw after it is never reached.
                    if (service == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pomodoroService");
                        throw null;
                    }
                    // Each ViewModelCallback index selects one view-model method; index 5 takes a
                    // PomodoroState, the others a float or a boolean.
                    PomodoroScreen.render(service, ((PomodoroSession)state.getValue()),
                            new ViewModelCallback(1, model, PomodoroViewModel.class, "onPomodoroDurationChange", "onPomodoroDurationChange(F)V", 0, 0),
                            new ViewModelCallback(1, model, PomodoroViewModel.class, "onBreakDurationChange", "onBreakDurationChange(F)V", 0, 1),
                            new ViewModelCallback(1, model, PomodoroViewModel.class, "onDailyGoalChange", "onDailyGoalChange(F)V", 0, 2),
                            new ViewModelCallback(1, model, PomodoroViewModel.class, "onAutoStartBreakChange", "onAutoStartBreakChange(Z)V", 0, 3),
                            new ViewModelCallback(1, model, PomodoroViewModel.class, "onAutoStartPomodoroChange", "onAutoStartPomodoroChange(Z)V", 0, 4),
                            new ViewModelCallback(1, model, PomodoroViewModel.class, "updatePomodoroState", "updatePomodoroState(Lmodel/PomodoroState;)V", 0, 5),
                            currentComposer, 72);
                }

                return unit;
            }
            case 1: {
                Composer currentComposer = (Composer)composer;
                if ((((Number)changed).intValue() & 11) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                }
                else {
                    // Surface with default parameters whose content is level 0.
                    AppTheme.surface(null, null, 0L, 0L, 0.0F, 0.0F, null, (Function2) ComposableLambdaKt.composableLambda(currentComposer, 517110120, true, new ComposeContent(activity, 0)), currentComposer, 12582912, 127);
                }

                return unit;
            }
            default: {
                Composer currentComposer = (Composer)composer;
                if ((((Number)changed).intValue() & 11) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                }
                else {
                    // Theme with default flags whose content is level 1; each composition creates
                    // a fresh ComposeContent carrying the same activity.
                    AppTheme.render(false, false, (Function2) ComposableLambdaKt.composableLambda(currentComposer, -2068041565, true, new ComposeContent(activity, 1)), currentComposer, 384, 3);
                }

                return unit;
            }
        }
    }
}

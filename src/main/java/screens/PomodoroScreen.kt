/*
 * Lays out the pomodoro screen from two sources: the stored session, passed in by the caller, and
 * the live timer values read from the bound PomodoroService. Changes go back two ways. Settings
 * and mode choices go through the callbacks the caller supplies; start, pause and stop go as
 * intents to the service. progress turns the remaining time into the fraction the wave indicator
 * fills.
 */
package screens

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.pomodoro.sync.TimerState
import app.pomodoro.ui.ButtonComposables
import app.pomodoro.ui.CharacterTextSingletons
import app.pomodoro.ui.ConstantProvider
import app.pomodoro.ui.ContentLambda
import app.pomodoro.ui.ExposedDropdownContent
import app.pomodoro.ui.components.DurationConverter
import app.pomodoro.ui.components.DurationMath
import com.fendelor.pomodoro.service.PomodoroService
import model.PomodoroSession
import model.PomodoroState
import kotlin.time.Duration.Companion.minutes

/**
 * The pomodoro screen: the mode field, the settings, the time left over the wave and ring of the
 * phase's progress, today's pomodoros against the daily goal, and the buttons for the timer's
 * state, which send their actions to PomodoroService.
 */
@Suppress("UNCHECKED_CAST")
object PomodoroScreen {
    /**
     * The three mode labels, in the order of PomodoroState's pairs; the mode field shows one of
     * them.
     */
    private val modes = listOf("Pomodoro", "Break", "Long Break")

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun render(
        service: PomodoroService,
        session: PomodoroSession,
        onPomodoroDurationChange: (Float) -> Unit,
        onBreakDurationChange: (Float) -> Unit,
        onDailyGoalChange: (Float) -> Unit,
        onAutoStartBreakChange: (Boolean) -> Unit,
        onAutoStartPomodoroChange: (Boolean) -> Unit,
        updatePomodoroState: (PomodoroState) -> Unit
    ) {
        // Collecting the service's state flow recomposes the screen on each change, which also
        // picks the buttons shown below.
        val timerState by service.stateFlow.collectAsState()
        val context = LocalContext.current
        Column(
            Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The menu's expanded state, remembered once through ConstantProvider.returnFalse. It
            // is passed to ExposedDropdownContent, so the box and the menu flip the same state.
            val expanded = remember(calculation = ConstantProvider.returnFalse as () -> MutableState<Boolean>)
            // the phases come in pairs, idle and started, in the order of the modes
            val selected = remember(session.state) { mutableStateOf(modes[session.state.ordinal / 2]) }
            // selected is keyed on session.state, so when the stored state changes it resets to
            // that state's mode. For example, BREAK_STARTED has ordinal 3, which gives index 1,
            // Break. Between state changes it keeps whatever the menu put in it.
            ExposedDropdownMenuBox(
                expanded = expanded.value,
                onExpandedChange = { expanded.value = it },
                content = ExposedDropdownContent(timerState, expanded, selected, modes, updatePomodoroState)
                    as @Composable ExposedDropdownMenuBoxScope.() -> Unit
            )
            // status receives the timer state; the sheet's changes go to the caller's callbacks
            // unchanged.
            DurationConverter.settingsContent(
                settings = session,
                status = timerState,
                onPomodoroChanged = onPomodoroDurationChange,
                onBreakChanged = onBreakDurationChange,
                onGoalChanged = onDailyGoalChange,
                onAutoStartBreakChanged = onAutoStartBreakChange,
                onAutoStartPomodoroChanged = onAutoStartPomodoroChange
            )
            // Four layers stack in one 170 dp box, drawn in order: the rim, the wave clipped to
            // the circle, the ring, then the time on top.
            Box(Modifier.size(170.dp), contentAlignment = Alignment.Center) {
                DurationConverter.waveBackground(Modifier.fillMaxSize(), MaterialTheme.colorScheme.primary, 8f)
                // The fill fraction is worked out again on every recomposition from the service's
                // remaining time.
                DurationMath.indicator(Modifier.fillMaxSize().clip(CircleShape), progress(service, session))
                DurationConverter.timerRing(size = DpSize(170.dp, 170.dp))
                ProvideTextStyle(MaterialTheme.typography.displayMedium) {
                    // Each character of the time text gets its own AnimatedContent, so only
                    // characters that change animate: when 12:05 becomes 12:04, only the last
                    // digit moves.
                    Row {
                        (service.minutesText.value + ":" + service.secondsText.value).forEach { character ->
                            AnimatedContent(
                                targetState = character,
                                transitionSpec = ContentLambda.animatedContentBuilder
                                    as AnimatedContentTransitionScope<Char>.() -> ContentTransform,
                                label = "digit",
                            ) { shown -> CharacterTextSingletons.characterTextContent.invoke(this, shown, currentComposer, 0) }
                        }
                    }
                }
            }
            // Today's count against the goal, held between 0 and 1: count 3 of goal 8 fills the
            // bar to 3 / 8 = 0.375, and count 10 fills it completely.
            DurationMath.timerBar(Modifier.fillMaxWidth(), session.count, session.dailyGoal, 0)
            DurationConverter.textRow(message = "Today: ${session.count} / ${session.dailyGoal}")
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Start, pause and stop reach the service as intents, not as calls on the bound
                // object.
                val send = { action: String -> context.sendToService(action) }
                // Started offers pause and stop, and Paused offers continue and stop, where
                // continue sends the same start action. Any other state shows only Start.
                when (timerState) {
                    TimerState.Started -> {
                        FilledTonalButton(onClick = { send("ACTION_SERVICE_PAUSE") }) {
                            ButtonComposables.pauseButtonContent.invoke(this, currentComposer, 0)
                        }
                        OutlinedButton(onClick = { send("ACTION_SERVICE_STOP") }) {
                            ButtonComposables.stopButtonContent.invoke(this, currentComposer, 0)
                        }
                    }
                    TimerState.Paused -> {
                        Button(onClick = { send("ACTION_SERVICE_START") }) {
                            ButtonComposables.continueButtonContent.invoke(this, currentComposer, 0)
                        }
                        OutlinedButton(onClick = { send("ACTION_SERVICE_STOP") }) {
                            ButtonComposables.stopButtonContent.invoke(this, currentComposer, 0)
                        }
                    }
                    else -> Button(onClick = { send("ACTION_SERVICE_START") }) { Text("Start") }
                }
            }
        }
    }

    /** How much of the current phase has passed, from 0 to 1. */
    private fun progress(service: PomodoroService, session: PomodoroSession): Float {
        // A mode's idle and started states share one length; both long-break states fall to the
        // else branch.
        val length = when (session.state) {
            PomodoroState.POMODORO_IDLE, PomodoroState.POMODORO_STARTED -> session.pomodoroTime
            PomodoroState.BREAK_IDLE, PomodoroState.BREAK_STARTED -> session.breakTime
            else -> session.longBreakTime
        }.minutes
        // remaining / length is the fraction left, so 1 minus it is the fraction passed: 10
        // minutes left of a 25-minute pomodoro gives 1 - 0.4 = 0.6.
        return (1 - service.remainingTimeFlow.value / length).toFloat()
    }

    private fun Context.sendToService(action: String) {
        // startService delivers the action to the service's onStartCommand, creating the service
        // first if it is not running.
        startService(Intent(this, PomodoroService::class.java).setAction(action))
    }
}

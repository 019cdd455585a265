/*
 * Composable building blocks the pomodoro screen is made from: text labels, a setting row, the
 * settings button with its sheet, the rim, the timer ring and the animated wave, plus helpers for
 * offsets and padding. Each member is a static function under a fixed name, so Java code calls it
 * directly. The composables share no state; between recompositions only the sheet's open flag and
 * the wave's matrix, paint and animation states are kept.
 */
package app.pomodoro.ui.components

import android.graphics.Matrix
import android.graphics.Shader
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.pomodoro.sync.TimerState
import app.pomodoro.ui.ContentLambda
import app.pomodoro.ui.ModalBottomSheetLambda
import app.pomodoro.ui.ShaderLocalMatrixDraw
import app.pomodoro.ui.WaveParams
import model.PomodoroSession

/**
 * The screen's small composables, with the JVM names and argument order of their Java callers: a
 * Color comes from Java as a long, a Dp as a float, and the last int tells which arguments take
 * their default.
 */
@Suppress("UNCHECKED_CAST")
object DurationConverter {
    /**
     * The default style is read from LocalTextStyle where the call happens, so an enclosing
     * ProvideTextStyle changes it.
     */
    @JvmStatic
    @JvmName("label")
    @Composable
    fun label(
        modifier: Modifier = Modifier,
        text: String,
        color: Color = Color.Unspecified,
        style: TextStyle = LocalTextStyle.current
    ) = Text(text, modifier, color = color, style = style)

    /**
     * Like label but always with the ambient text style; an unspecified color lets Text fall back
     * to the style's or the content color.
     */
    @JvmStatic
    @JvmName("coloredText")
    @Composable
    fun coloredText(modifier: Modifier = Modifier, text: String, color: Color = Color.Unspecified) =
        Text(text, modifier, color = color)

    /** A setting's name and its current value on one line. */
    @JvmStatic
    @Composable
    fun labeledValue(modifier: Modifier = Modifier, label: String, value: Int) {
        // Full width with SpaceBetween puts the name at the start and the value at the far end.
        Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label)
            Text(value.toString())
        }
    }

    /** The settings control: it opens the settings sheet. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun settingsContent(
        modifier: Modifier = Modifier,
        settings: PomodoroSession,
        @Suppress("UNUSED_PARAMETER") status: TimerState,
        onPomodoroChanged: (Float) -> Unit,
        onBreakChanged: (Float) -> Unit,
        onGoalChanged: (Float) -> Unit,
        onAutoStartBreakChanged: (Boolean) -> Unit,
        onAutoStartPomodoroChanged: (Boolean) -> Unit
    ) {
        // Remembered, so it survives recomposition; it is not saved across configuration changes,
        // so recreating the activity closes the sheet.
        var open by remember { mutableStateOf(false) }
        TextButton(onClick = { open = true }, modifier) { Text("Settings") }
        if (open) {
            // The sheet exists only while open is true, and dismissing it clears the flag. The
            // cast to the composable content type is unchecked, so the object must really be that
            // function type.
            ModalBottomSheet(
                onDismissRequest = { open = false },
                content = ModalBottomSheetLambda(settings, onPomodoroChanged, 0, onBreakChanged, onGoalChanged,
                    onAutoStartBreakChanged, onAutoStartPomodoroChanged) as @Composable ColumnScope.() -> Unit
            )
        }
    }

    @JvmStatic
    @Composable
    fun textRow(modifier: Modifier = Modifier, message: String) {
        Row(modifier) { Text(message) }
    }

    @JvmStatic
    @Composable
    fun textBlock(modifier: Modifier = Modifier, message: String) = Text(message, modifier, style = LocalTextStyle.current)

    /** The ring around the timer, drawn by ContentLambda.canvasDraw. */
    @JvmStatic
    @JvmName("timerRing")
    @Composable
    fun timerRing(modifier: Modifier = Modifier, size: DpSize = DpSize(200.dp, 200.dp), background: Color = Color.Transparent) =
        Canvas(modifier.size(size).background(background, CircleShape), onDraw = ContentLambda.canvasDraw as DrawScope.() -> Unit)

    /** The rim of the circle that the wave fills. */
    @JvmStatic
    @JvmName("waveBackground")
    @Composable
    fun waveBackground(modifier: Modifier, color: Color, strokePx: Float) = Canvas(modifier) {
        // The stroke is centred on the path, so half its width is taken off the radius to keep it
        // inside the canvas. A 400 px canvas with an 8 px stroke gives radius 196, and the outer
        // edge lands at 200.
        drawCircle(color, radius = size.minDimension / 2 - strokePx / 2, style = Stroke(strokePx))
    }

    /** The wave at the height of [progress], moving sideways and swelling. */
    @JvmStatic
    @Composable
    fun waveCanvas(shader: Shader, progress: Float) {
        // One infinite transition drives both values, so they share a clock and stop when this
        // composable leaves composition.
        val transition = rememberInfiniteTransition(label = "wave")
        // Shift runs from 0 to 1 over 2000 ms at constant speed, then restarts from 0.
        val waveShift = transition.animateFloat(0f, 1f, infiniteRepeatable(tween(2000, easing = LinearEasing)), label = "shift")
        // Amplitude rises from 0.02 to 0.05 over 1500 ms and falls back, so the wave swells and
        // settles without end.
        val amplitude = transition.animateFloat(0.02f, 0.05f, infiniteRepeatable(tween(1500), RepeatMode.Reverse), label = "amplitude")
        // This is keyed on the two State objects, which the transition keeps across
        // recompositions, so WaveParams is made once rather than every frame.
        val params = remember(waveShift, amplitude) { WaveParams(waveShift, amplitude) }
        // One Matrix is reused for every draw instead of being allocated per frame.
        val matrix = remember { Matrix() }
        // The paint is rebuilt only when a different shader arrives, so it always carries the
        // current shader.
        val paint = remember(shader) { Paint().apply { this.shader = shader } }
        Canvas(Modifier.fillMaxSize(), onDraw = ShaderLocalMatrixDraw(matrix, progress, shader, paint,
            params.amplitudeRatio, params.waveShiftRatio) as DrawScope.() -> Unit)
    }

    /** A boxed IntOffset, as animation specs take it. */
    @JvmStatic
    @JvmName("intOffset")
    fun intOffset(x: Int, y: Int): IntOffset? = IntOffset(x, y)

    /**
     * Dp values arrive from Java as floats; top padding stays at zero.
     */
    @JvmStatic
    @JvmName("padding")
    fun padding(modifier: Modifier, start: Dp, end: Dp, bottom: Dp) = modifier.padding(start = start, end = end, bottom = bottom)
}

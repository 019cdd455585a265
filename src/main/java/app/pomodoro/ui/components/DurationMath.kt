/*
 * More composables for the screen: a round colour swatch, the wave indicator, a switch row, the
 * daily-goal progress bar and an icon. Each is a static function, so Java code calls it directly.
 * None keeps state of its own; values come in from the caller on each recomposition.
 */
package app.pomodoro.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.pomodoro.ui.BoxWithConstraintsShaderContent
import app.pomodoro.ui.CheckOrCloseIconLambda

/** More of the screen's composables, with the JVM names and argument order of their Java callers. */
@Suppress("UNCHECKED_CAST")
object DurationMath {
    /**
     * size is read as dp, and the brush fills a circle inside that square.
     */
    @JvmStatic
    @Composable
    fun colorSwatch(modifier: Modifier = Modifier, size: Int, brush: Brush) =
        Box(modifier.size(size.dp).background(brush, CircleShape))

    /** The wave filling its box up to [progress]. */
    @JvmStatic
    @Composable
    fun indicator(modifier: Modifier, progress: Float) = BoxWithConstraints(
        modifier,
        content = BoxWithConstraintsShaderContent(MaterialTheme.colorScheme.primaryContainer.value.toLong(), progress)
            as @Composable BoxWithConstraintsScope.() -> Unit
    )

    /** A setting that is on or off; the whole row toggles it. */
    @JvmStatic
    @Composable
    fun switchRow(modifier: Modifier = Modifier, label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        // toggleable on the whole row means a tap anywhere flips the value. It also gives the row
        // the Switch role, so accessibility services treat it as one control.
        Row(
            modifier.fillMaxWidth().toggleable(checked, role = Role.Switch, onValueChange = onCheckedChange),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(label)
            // With onCheckedChange null the Switch takes no clicks itself, so each tap reaches
            // onCheckedChange exactly once, through the row. The thumb content is built from
            // checked.
            Switch(checked, onCheckedChange = null, thumbContent = CheckOrCloseIconLambda(checked) as @Composable () -> Unit)
        }
    }

    /** Progress from [minValue] to [maxValue], as the bar of today's pomodoros against the goal. */
    @JvmStatic
    @Composable
    fun timerBar(modifier: Modifier = Modifier, value: Int, maxValue: Int, minValue: Int = 0) =
        LinearProgressIndicator(
            progress = { ((value - minValue).toFloat() / (maxValue - minValue)).coerceIn(0f, 1f) },
            modifier = modifier
        )

    /**
     * The tint defaults to the ambient content colour, so the icon matches nearby text. A null
     * contentDescription leaves the icon out of accessibility labels.
     */
    @JvmStatic
    @JvmName("icon")
    @Composable
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        Icon(imageVector, contentDescription, modifier, tint)
}

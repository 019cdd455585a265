/*
 * Picks a Material 3 color scheme from the device and the dark-mode flag and wraps content in
 * MaterialTheme. It also forwards Material's Surface with the same defaults. @JvmStatic makes both
 * static methods of AppTheme. Call render around surface, since surface's default color is read
 * from the enclosing MaterialTheme.
 */
package theme

import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's Material theme, and the Surface under its screen, callable from Java. */
object AppTheme {
    @JvmStatic
    @Composable
    fun render(
        darkTheme: Boolean = isSystemInDarkTheme(),
        dynamicColor: Boolean = true,
        content: @Composable () -> Unit
    ) {
        val colorScheme = when {
            // Dynamic colors exist only from Android 12 (API level S) on. On older devices, or
            // with dynamicColor false, the fixed baseline scheme for the chosen brightness is
            // used.
            dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                if (darkTheme) dynamicDarkColorScheme(LocalContext.current) else dynamicLightColorScheme(LocalContext.current)
            darkTheme -> darkColorScheme()
            else -> lightColorScheme()
        }
        MaterialTheme(colorScheme = colorScheme, content = content)
    }

    /**
     * The defaults are evaluated in the caller's composition. contentColor follows whatever color
     * is finally passed, so a custom scheme color gets its matching content color.
     */
    @JvmStatic
    @JvmName("surface")
    @Composable
    fun surface(
        modifier: Modifier = Modifier,
        shape: Shape = RectangleShape,
        color: Color = MaterialTheme.colorScheme.surface,
        contentColor: Color = contentColorFor(color),
        tonalElevation: Dp = 0.dp,
        shadowElevation: Dp = 0.dp,
        border: BorderStroke? = null,
        content: @Composable () -> Unit
    ) = Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)
}

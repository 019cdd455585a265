/*
 * Checks the equality, hash and toString contracts of the image cache keys and of FunctionWrapper,
 * and that every AlwaysTrue predicate accepts each SheetValue but fails on other types.
 */
package app.imagecache

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import app.pomodoro.sync.AlwaysTrue
import app.wiring.FunctionWrapper
import com.fendelor.pomodoro.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class SmallClassesTest {
    @Test
    fun cacheKeysAreEqualOnlyForTheSameThingAndConfiguration() {
        val entry = ImageVectorEntry(Icons.Filled.Check, 1)
        assertEquals(entry, ImageVectorEntry(Icons.Filled.Check, 1))
        assertEquals(entry.hashCode(), ImageVectorEntry(Icons.Filled.Check, 1).hashCode())
        assertNotEquals(entry, ImageVectorEntry(Icons.Filled.Check, 2))
        assertNotEquals(entry, ImageVectorEntry(Icons.Filled.Close, 1))
        assertEquals("ImageVectorEntry(imageVector=${Icons.Filled.Check}, configFlags=1)", entry.toString())

        // The Robolectric application's own theme, so the key holds a real Resources.Theme.
        val theme = AppHost.app.theme
        val key = ThemeKey(theme, 5)
        assertEquals(key, ThemeKey(theme, 5))
        assertEquals(key.hashCode(), ThemeKey(theme, 5).hashCode())
        assertNotEquals(key, ThemeKey(theme, 6))
        // A theme from newTheme() is a different object, so the key differs even though the id
        // matches.
        assertNotEquals(key, ThemeKey(AppHost.app.resources.newTheme(), 5))
        // The printed name is Key, not the class name.
        assertEquals("Key(theme=$theme, id=5)", key.toString())
    }

    @Test
    fun functionWrappersAreEqualForTheSameFunction() {
        val function = { _: Any? -> Unit }
        // Equality and hash follow the wrapped function: the same lambda instance gives equal
        // wrappers, and the wrapper's hash is the function's own.
        assertEquals(FunctionWrapper(function), FunctionWrapper(function))
        assertEquals(function.hashCode(), FunctionWrapper(function).hashCode())
        // A second lambda with the same body is a separate object, so its wrapper differs.
        assertNotEquals(FunctionWrapper(function), FunctionWrapper { _: Any? -> Unit })
        // Comparing with null returns false rather than throwing.
        assertNotEquals(FunctionWrapper(function), null)
    }

    @Test
    fun alwaysTrueAcceptsEverySheetValueAndNothingElse() {
        for (predicate in listOf(AlwaysTrue.FIRST, AlwaysTrue.SECOND, AlwaysTrue.THIRD, AlwaysTrue.FOURTH)) {
            // Loops over every SheetValue, so an added enum constant is checked too.
            for (value in SheetValue.values()) assertEquals(true, predicate.invoke(value))
        }
        // A String fails the cast inside the predicate instead of returning true.
        assertThrows(ClassCastException::class.java) { AlwaysTrue.FIRST.invoke("Expanded") }
    }
}

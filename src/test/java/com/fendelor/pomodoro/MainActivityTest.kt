/*
 * Drives the main screen under Robolectric through AppHost. Each test launches the activity with
 * its bound PomodoroService, taps controls by label, advances the clock and reads back the shown
 * time, the button labels, the stored session and the notification. Any tap that makes the screen
 * send an intent to the service goes through press. Timed checks first call settle with a
 * condition that the stored state and the screen must meet together. The controllers kept by
 * launch are destroyed after every test in close: the activity first, then the service.
 */
package com.fendelor.pomodoro

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fendelor.pomodoro.AppHost.buttons
import com.fendelor.pomodoro.AppHost.settle
import com.fendelor.pomodoro.AppHost.shownTime
import com.fendelor.pomodoro.AppHost.stored
import com.fendelor.pomodoro.AppHost.tap
import com.fendelor.pomodoro.service.PomodoroService
import model.PomodoroState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

/** The screen draws bitmaps (the wave), which takes Robolectric's native graphics. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    private lateinit var activity: ActivityController<MainActivity>
    private lateinit var service: ServiceController<PomodoroService>

    /**
     * AppHost.launch returns both controllers. They are kept so close can destroy them and so a
     * test can compare service.get() with the service the activity holds.
     */
    private fun launch(): MainActivity = AppHost.launch().let { (activity, service) ->
        this.activity = activity
        this.service = service
        activity.get()
    }

    @After
    fun close() {
        // The activity runs through its lifecycle to destroyed while the service it binds is still
        // alive, and only then is the service destroyed.
        activity.pause().stop().destroy()
        service.destroy()
    }

    /** Taps a control, then lets the service take the intent that it sent, as Android would. */
    private fun press(label: String) {
        tap(label)
        // Robolectric only queues a started service's intent, so without this hand-over the
        // service would never change state after the tap.
        AppHost.deliverStartedServices(service)
    }

    /**
     * Turns the shown "mm:ss" into whole seconds, e.g. "24:57" gives 24 * 60 + 57 = 1497.
     */
    private fun secondsLeft() = shownTime().split(':').let { it[0].toInt() * 60 + it[1].toInt() }

    @Test
    fun launchBindsTheServiceAndShowsTheIdleTimer() {
        val activity = launch()
        // Sameness, not equality, shows that the activity holds the very service instance created
        // by the launch.
        assertSame(service.get(), activity.pomodoroService)
        assertEquals("25:00", shownTime())
        assertEquals(listOf("Pomodoro", "Settings", "Start"), buttons())
    }

    @Test
    fun startButtonStartsTheCountdownThatTheScreenFollows() {
        launch()
        press("Start")
        // The start is only known to have taken effect once the stored state says so; reading the
        // time earlier could catch the idle 25:00.
        settle { stored().state == PomodoroState.POMODORO_STARTED }
        val started = secondsLeft()
        AppHost.waitSeconds(3)
        // Three simulated seconds take, e.g., 1500 to 1497, which shows the screen follows the
        // service's countdown.
        assertEquals(started - 3, secondsLeft())
        assertEquals(listOf("Settings", "Pause", "Stop"), buttons())
    }

    @Test
    fun pauseHoldsTheTimeAndContinueGoesOn() {
        launch()
        press("Start")
        press("Pause")
        val paused = secondsLeft()
        AppHost.waitSeconds(2)
        assertEquals(paused, secondsLeft())
        assertEquals(listOf("Settings", "Continue", "Stop"), buttons())
        press("Continue")
        AppHost.waitSeconds(2)
        // The range leaves one second of slack. Paused at 1498, two running seconds give 1496 or
        // 1495, so the count goes on from where it stopped and does not jump by the paused time.
        assertTrue(secondsLeft() in paused - 3..paused - 2)
        assertEquals(listOf("Settings", "Pause", "Stop"), buttons())
    }

    @Test
    fun stopButtonReturnsToTheIdleTimer() {
        launch()
        press("Start")
        AppHost.waitSeconds(2)
        press("Stop")
        // Both halves must hold, so the check waits until the store and the screen have each gone
        // back to the idle pomodoro.
        settle { stored().state == PomodoroState.POMODORO_IDLE && shownTime() == "25:00" }
        assertNull(AppHost.notification())
        assertEquals(listOf("Pomodoro", "Settings", "Start"), buttons())
    }

    @Test
    fun modeFieldStoresTheChosenIdlePhaseAndShowsItsLength() {
        launch()
        // The field shows the current phase as its label. After Break is chosen, the field is
        // opened again by tapping "Break".
        tap("Pomodoro")
        tap("Break")
        settle { stored().state == PomodoroState.BREAK_IDLE && shownTime() == "05:00" }
        tap("Break")
        tap("Long Break")
        settle { stored().state == PomodoroState.LONG_BREAK_IDLE && shownTime() == "15:00" }
    }

    @Test
    fun modeFieldIsClosedWhileTheTimerRunsOrIsPaused() {
        launch()
        press("Start")
        // While the timer is started, and again while it is paused, no control carries the mode
        // field's label.
        assertTrue("Pomodoro" !in buttons())
        press("Pause")
        assertTrue("Pomodoro" !in buttons())
    }

    @Test
    fun settingsSheetStoresEachValueAndShowsItAgain() {
        launch()
        tap("Settings")
        // The slider index picks which setting moves: 0 the pomodoro length, 1 the break length, 2
        // the daily goal, as the stored fields checked below show.
        AppHost.slide(0, 30f)
        settle { stored().pomodoroTime == 30 && shownTime() == "30:00" }
        AppHost.slide(1, 10f)
        AppHost.slide(2, 12f)
        tap("Auto-Start Break")
        tap("Auto-Start Pomodoro")
        settle { stored().run { breakTime == 10 && dailyGoal == 12 && autoStartBreak && autoStartPomodoro } }
        // A toggle's label carries an " (on)" suffix once it is set, which is how the screen shows
        // both were switched.
        settle { buttons().filter { it.startsWith("Auto") } == listOf("Auto-Start Break (on)", "Auto-Start Pomodoro (on)") }
        assertTrue(AppHost.texts().containsAll(listOf("30", "10", "12", "Today: 0 / 12")))
        // Closing and launching again shows that 30:00 is read back from storage, not kept in the
        // old activity. The @After close then ends the second launch.
        close()
        launch()
        assertEquals("30:00", shownTime())
    }

    /**
     * Takes the first node carrying progress-range semantics; its current value is the share of
     * the daily goal done.
     */
    private fun goalBar() = AppHost.nodes().firstNotNullOf { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }.current

    @Test
    fun dailyGoalBarMovesWhenAPomodoroEnds() {
        // Seeding a 10-minute pomodoro before launch lets one phase end after 601 simulated
        // seconds rather than 1501.
        AppHost.seed { savePomodoroTime(10) }
        launch()
        assertEquals(0f, goalBar())
        press("Start")
        AppHost.waitSeconds(10 * 60 + 1)
        // With the goal of 8 that the text shows, one finished pomodoro moves the bar from 0 to
        // 1/8 = 0.125.
        settle { goalBar() == 1f / 8 }
        assertTrue("Today: 1 / 8" in AppHost.texts())
    }

    /** The colours of the timer's circle near its top and near its bottom, as the screen draws them. */
    private fun circleColours(activity: MainActivity): Pair<Int, Int> {
        // The centre of the colon between minutes and seconds is used as the centre of the circle.
        val colon = AppHost.nodes().first { AppHost.text(it) == ":" }.boundsInWindow.center
        // 85 dp is turned into pixels by the display density, so the samples taken at 0.75 of it
        // lie inside the circle at any density.
        val radius = 85 * activity.resources.displayMetrics.density
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Renders the whole window, then samples one pixel straight above the colon and one
        // straight below it.
        return bitmap.getPixel(colon.x.toInt(), (colon.y - 0.75f * radius).toInt()) to
            bitmap.getPixel(colon.x.toInt(), (colon.y + 0.75f * radius).toInt())
    }

    @Test
    fun waveRisesWithThePassingPhase() {
        val activity = launch()
        val (top, bottom) = circleColours(activity)
        press("Start")
        // After 20 of the 25 minutes, the bottom sample differs from its idle colour while the top
        // one is unchanged. That difference is how the wave's rise is observed.
        AppHost.waitSeconds(20 * 60)
        val (topLater, bottomLater) = circleColours(activity)
        assertEquals(top, topLater)
        assertNotEquals(bottom, bottomLater)
    }
}

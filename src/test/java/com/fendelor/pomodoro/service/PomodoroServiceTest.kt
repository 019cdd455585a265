/*
 * Exercises PomodoroService on its own, without an activity. Each test seeds the preference store,
 * builds and creates the service with Robolectric and waits for its first load of the stored
 * session. It then sends start intents carrying an action or a STOPWATCH_STATE extra and advances
 * the clock. Results are read from the service's minutesText and secondsText flows joined as time,
 * from its stateFlow, from the stored preferences and from the notification. Intents the service
 * starts for itself stay queued until deliverStartedServices hands them over. Frames are paused
 * before each test, and the controller is destroyed afterwards if one was built.
 */
package com.fendelor.pomodoro.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.widget.Toast
import androidx.datastore.preferences.core.edit
import app.pomodoro.sync.PomodoroBinder
import app.pomodoro.sync.TimerState
import channel.NotificationChannels
import com.fendelor.pomodoro.AppHost
import com.fendelor.pomodoro.AppHost.app
import com.fendelor.pomodoro.AppHost.settle
import com.fendelor.pomodoro.AppHost.stored
import com.fendelor.pomodoro.AppHost.waitSeconds
import com.fendelor.pomodoro.R
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.PomodoroState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PomodoroServiceTest {
    private lateinit var controller: ServiceController<PomodoroService>
    /**
     * A getter, so each read goes through the current controller.
     */
    private val service get() = controller.get()
    /**
     * Joins the two flows' current values, e.g. "24" and "57" give "24:57".
     */
    private val time get() = service.minutesText.value + ":" + service.secondsText.value

    /** The service has no screen: Compose work that other tests left must not move the clock a frame. */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @After
    fun stopService() {
        // The check keeps a test that failed before create from also failing here on an
        // uninitialized property.
        if (::controller.isInitialized) controller.destroy()
    }

    /** Creates the service and waits for its first load of the stored session. */
    private fun create(seed: suspend data.PreferenceStore.() -> Unit = {}) {
        // Seeding happens before the service exists, so its first load already sees the seeded
        // values.
        AppHost.seed(seed)
        controller = Robolectric.buildService(PomodoroService::class.java).create()
        // The stored reset time and a non-zero shown time both come from the first load. Waiting
        // for both means tests never start from a half-loaded service.
        settle { stored().resetTime != -1L && time != "00:00" }
        AppHost.awaitCollecting(service)
    }

    private fun send(action: String? = null, state: String? = null) {
        // A null action is allowed, which lets send(state = ...) deliver only the extra. A null
        // state leaves the extra null.
        controller.withIntent(Intent(action).putExtra("STOPWATCH_STATE", state)).startCommand(0, 0)
    }

    private fun startAndAwait(started: PomodoroState) {
        send("ACTION_SERVICE_START")
        // The service is known to have started only once the store holds the started state of
        // whichever phase was stored.
        settle { stored().state == started }
    }

    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    @Test
    fun startGoesForegroundTicksAndStoresStarted() {
        create()
        assertEquals("25:00", time)
        startAndAwait(PomodoroState.POMODORO_STARTED)
        // The service must have gone to the foreground with notification id 10.
        assertEquals(10, shadowOf(service).lastForegroundNotificationId)
        waitSeconds(3)
        // 25:00 less three simulated seconds.
        assertEquals("24:57", time)
        assertEquals(TimerState.Started, service.stateFlow.value)
    }

    @Test
    fun pauseStopsCountdownAndOffersContinueResetStop() {
        create()
        startAndAwait(PomodoroState.POMODORO_STARTED)
        waitSeconds(2)
        send("ACTION_SERVICE_PAUSE")
        waitSeconds(3)
        // Two running seconds and then three paused ones leave 24:58, not 24:55.
        assertEquals("24:58", time)
        assertEquals(TimerState.Paused, service.stateFlow.value)
        val notification = AppHost.notification()!!
        assertEquals("Pomodoro - pause", notification.text())
        assertEquals(listOf("Continue", "Reset", "Stop"), notification.actions.map { it.title })
    }

    @Test
    fun pauseTitleNamesTheStoredBreak() {
        create { saveState(PomodoroState.LONG_BREAK_IDLE) }
        startAndAwait(PomodoroState.LONG_BREAK_STARTED)
        // A bare STOPWATCH_STATE extra of "Paused" also pauses, and the text names the stored
        // phase rather than always "Pomodoro".
        send(state = "Paused")
        assertEquals("Long break - pause", AppHost.notification()!!.text())
    }

    @Test
    fun continueActionGoesOnFromTheTimeLeft() {
        create()
        startAndAwait(PomodoroState.POMODORO_STARTED)
        waitSeconds(2)
        send("ACTION_SERVICE_PAUSE")
        AppHost.tapAction("Continue", controller)
        waitSeconds(3)
        // Two seconds before the pause and three after Continue: 25:00 less 5 seconds is 24:55.
        assertEquals("24:55", time)
    }

    @Test
    fun resetActionReturnsEachPhaseToItsFullLengthAndIdleState() {
        create()
        for ((idle, started, full) in listOf(
            Triple(PomodoroState.POMODORO_IDLE, PomodoroState.POMODORO_STARTED, "25:00"),
            Triple(PomodoroState.BREAK_IDLE, PomodoroState.BREAK_STARTED, "05:00"),
            Triple(PomodoroState.LONG_BREAK_IDLE, PomodoroState.LONG_BREAK_STARTED, "15:00"))) {
            // Writing an idle phase straight to the store changes the shown length, which the loop
            // waits for before it starts that phase.
            runBlocking { AppHost.store.saveState(idle) }
            settle { time == full }
            startAndAwait(started)
            waitSeconds(2)
            send("ACTION_SERVICE_PAUSE")
            AppHost.tapAction("Reset", controller)
            // Reset goes back to the idle state of the same phase and its full length, not to a
            // pomodoro.
            settle { stored().state == idle && time == full }
            assertEquals(TimerState.Idle, service.stateFlow.value)
        }
    }

    @Test
    fun skipResetsTheTimerToAnIdlePomodoro() {
        create { saveState(PomodoroState.BREAK_IDLE) }
        startAndAwait(PomodoroState.BREAK_STARTED)
        waitSeconds(2)
        // Unlike Reset, a Skip sent during a break lands on an idle pomodoro.
        send(state = "Skip")
        settle { stored().state == PomodoroState.POMODORO_IDLE && time == "25:00" }
        assertEquals(TimerState.Idle, service.stateFlow.value)
    }

    @Test
    fun stopActionReturnsToIdleRemovesTheNotificationAndStops() {
        create { saveState(PomodoroState.BREAK_IDLE) }
        startAndAwait(PomodoroState.BREAK_STARTED)
        send("ACTION_SERVICE_PAUSE")
        AppHost.tapAction("Stop", controller)
        settle { stored().state == PomodoroState.POMODORO_IDLE }
        assertNull(AppHost.notification())
        // Both flags must be set: the service left the foreground and stopped itself.
        assertTrue(shadowOf(service).isForegroundStopped)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun finishedPomodoroIsCountedOnceAndLeadsToABreak() {
        create()
        startAndAwait(PomodoroState.POMODORO_STARTED)
        // One second past the full 25 minutes, so the end of the phase has surely been passed.
        waitSeconds(25 * 60 + 1)
        settle { stored().state == PomodoroState.BREAK_IDLE && stored().count == 1 && time == "05:00" }
        assertEquals(1, service.completedPomodoros)
        // Auto-start is off, so no start intent may be queued.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun everyIntervalthPomodoroLeadsToALongBreak() {
        // A count of 3 with today's reset time survives the daily check. The next finished
        // pomodoro makes it 4, which leads to a long break instead of a break.
        create { saveCount(3); saveResetTime(System.currentTimeMillis()) }
        // The count must be loaded before the start, or the finish would be counted from 0.
        settle { service.completedPomodoros == 3 }
        startAndAwait(PomodoroState.POMODORO_STARTED)
        waitSeconds(25 * 60 + 1)
        settle { stored().state == PomodoroState.LONG_BREAK_IDLE && stored().count == 4 && time == "15:00" }
    }

    @Test
    fun autoStartBreakStartsTheBreakByItself() {
        create { saveAutoStartBreak(true) }
        startAndAwait(PomodoroState.POMODORO_STARTED)
        waitSeconds(25 * 60 + 1)
        // With auto-start, the service only queues a start intent for itself; the break begins
        // once that intent is delivered.
        settle { time == "05:00" && shadowOf(app).peekNextStartedService() != null }
        AppHost.deliverStartedServices(controller)
        settle { stored().state == PomodoroState.BREAK_STARTED }
        waitSeconds(1)
        assertEquals("04:59", time)
    }

    @Test
    fun finishedBreakLeadsToAPomodoroThatAutoStartPomodoroStarts() {
        create { saveState(PomodoroState.BREAK_IDLE); saveAutoStartPomodoro(true) }
        startAndAwait(PomodoroState.BREAK_STARTED)
        waitSeconds(5 * 60 + 1)
        settle { time == "25:00" && shadowOf(app).peekNextStartedService() != null }
        assertEquals(PomodoroState.POMODORO_IDLE, stored().state)
        // A finished break leaves the pomodoro count unchanged.
        assertEquals(0, service.completedPomodoros)
        AppHost.deliverStartedServices(controller)
        settle { stored().state == PomodoroState.POMODORO_STARTED }
    }

    @Test
    fun finishedBreakSendsTheStartOnlyOnceTheIdlePomodoroIsStored() = runBlocking {
        create { saveState(PomodoroState.BREAK_IDLE); saveAutoStartPomodoro(true) }
        startAndAwait(PomodoroState.BREAK_STARTED)
        // an edit under way (a slow disk) holds back the service's write of the idle pomodoro
        val editing = CompletableDeferred<Unit>()
        val slowDisk = CompletableDeferred<Unit>()
        // This edit signals that it is running and then suspends inside the store's edit, so any
        // other write to the store must wait behind it.
        launch(Dispatchers.IO) { AppHost.dataStore.edit { editing.complete(Unit); slowDisk.await() } }
        editing.await()
        // Ends the break directly while the store is held back.
        val breakEnd = launch(Dispatchers.IO) { service.processStateChange() }
        delay(300)
        // After 300 ms no start intent is queued, so the service does not send the start before
        // its write of the idle pomodoro completes.
        assertNull(shadowOf(app).peekNextStartedService())
        // Releasing the held edit lets the service's write go through and its start intent follow.
        slowDisk.complete(Unit)
        breakEnd.join()
        assertEquals(PomodoroState.POMODORO_IDLE, stored().state)
        assertTrue(shadowOf(app).peekNextStartedService() != null)
    }

    @Test
    fun firstDailyLoadStoresTheResetTime() {
        val before = System.currentTimeMillis()
        create()
        // With nothing stored, the first load writes the current time as the reset time, alongside
        // a count of 0.
        assertTrue(stored().resetTime >= before)
        assertEquals(0, stored().count)
    }

    @Test
    fun newDayStoresCountZeroAndTheNewResetTime() {
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.timeInMillis
        // A reset time from yesterday makes the load count as a new day.
        create { saveCount(5); saveResetTime(yesterday) }
        settle { stored().count == 0 && stored().resetTime > yesterday }
        assertEquals(0, service.completedPomodoros)
    }

    @Test
    fun sameDayKeepsTheStoredCount() {
        val today = System.currentTimeMillis()
        create { saveCount(3); saveResetTime(today) }
        settle { service.completedPomodoros == 3 }
        assertEquals(today, stored().resetTime)
        assertEquals(3, stored().count)
    }

    @Test
    fun clockSetBackKeepsTheCountAndStoresTheNewResetTime() {
        // four years on, so that the same day and month exist then
        val later = Calendar.getInstance().apply { add(Calendar.YEAR, 4) }.timeInMillis
        // A reset time in the future is replaced by a newer stored one, while the count of 2
        // stays.
        create { saveCount(2); saveResetTime(later) }
        settle { stored().resetTime < later }
        settle { service.completedPomodoros == 2 }
        assertEquals(2, stored().count)
    }

    @Test
    fun removedTaskReturnsToIdleAndStops() {
        create()
        startAndAwait(PomodoroState.POMODORO_STARTED)
        // Called directly, as the system would call it when the app's task is removed.
        service.onTaskRemoved(Intent())
        settle { stored().state == PomodoroState.POMODORO_IDLE }
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun exceptionInAPreferenceCoroutineShowsALongToastAndIsLogged() {
        create()
        // a folder where the preferences file is written makes the next write fail
        val file = File(app.filesDir, "datastore/pomodoro_preferences.preferences_pb")
        // The file is deleted first, since mkdirs does not replace an existing file.
        file.delete()
        file.mkdirs()
        send("ACTION_SERVICE_START")
        settle { ShadowToast.getLatestToast() != null }
        // The toast and the log are matched only by the start of their messages; the log is found
        // under the tag "PomodoroDebug".
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Exception thrown in one of fetching preference coroutine"))
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        assertTrue(ShadowLog.getLogsForTag("PomodoroDebug").any { it.msg.startsWith("Exception thrown in updating preference") })
    }

    @Test
    fun boundClientReachesTheRunningService() {
        create()
        // The binder handed to clients must expose this very service instance.
        assertSame(service, (service.onBind(Intent()) as PomodoroBinder).service)
    }

    @Test
    fun nullStartIntentChangesNothing() {
        create()
        // A null intent with start id 1 must leave both the timer and the store idle.
        service.onStartCommand(null, 0, 1)
        assertEquals(TimerState.Idle, service.stateFlow.value)
        assertEquals(PomodoroState.POMODORO_IDLE, stored().state)
    }

    @Test
    fun channelSoundIsTheTimerEndTone() {
        create()
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val sound = manager.getNotificationChannel(NotificationChannels.CHANNEL_ID).sound
        // Reads the channel's sound through the content resolver and compares bytes with the
        // timer_end raw resource, so the check is on content rather than on the URI.
        val played = app.contentResolver.openInputStream(sound)!!.readBytes()
        assertTrue(played.contentEquals(app.resources.openRawResource(R.raw.timer_end).readBytes()))
    }
}

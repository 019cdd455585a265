/*
 * Drives the app under Robolectric from the test's side. launch seeds storage, creates and binds
 * the service, starts the activity and waits for the first screen. Tests then read semantics nodes
 * across all windows, click by label, advance the looper clock and pass started-service intents
 * back to the service controller. Nothing runs by itself: each step that posts work ends by idling
 * the main looper. Stored data is read with runBlocking on the calling thread.
 */
package com.fendelor.pomodoro

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.test.core.app.ApplicationProvider
import com.fendelor.pomodoro.service.PomodoroService
import data.PreferenceStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.PomodoroSession
import model.PomodoroState
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/**
 * The Android host's part under Robolectric, shared by the tests and the start command: it starts
 * the app, runs the main looper, hands started-service intents to the service, reads and clicks the
 * screen, and reads the app's stored session and notification.
 */
object AppHost {
    /**
     * Casts the Robolectric application context; if the test application is another class, this
     * throws.
     */
    val app: PomodoroApplication get() = ApplicationProvider.getApplicationContext()

    /** The one DataStore of the app's singleton component. */
    @Suppress("UNCHECKED_CAST")
    val dataStore: DataStore<Preferences>
        get() = app.component.dataStoreProvider.get() as DataStore<Preferences>

    /** The app's own preferences, over that DataStore. */
    val store: PreferenceStore get() = PreferenceStore(dataStore)

    /**
     * Blocks the test thread until the session has been read from the DataStore.
     */
    fun stored(): PomodoroSession = runBlocking { store.loadSession() }

    /**
     * Stores [values] before the app starts. The preferences file is always written first: a
     * DataStore reader that runs while the file is being created can fail.
     */
    fun seed(values: suspend PreferenceStore.() -> Unit = {}) = runBlocking {
        // Writing the idle state creates the file. values then applies the caller's writes in the
        // same blocking call.
        store.saveState(PomodoroState.POMODORO_IDLE)
        store.values()
    }

    /** Advances the looper clock, so that the countdown ticks. */
    fun waitSeconds(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main looper until the background work (DataStore, coroutines) meets [done]. */
    fun settle(done: () -> Boolean) {
        // The deadline is wall-clock time, since the DataStore and coroutine work runs on real
        // threads that the looper clock does not move.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Queued main-thread work runs before done is checked. The sleep below gives
            // background threads time to post more work.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // After ten seconds this throws IllegalStateException("timed out").
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Gives the app's background work (DataStore, coroutines) a moment, running the looper. */
    fun settleBackground() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /** Sets the [index]th slider on the screen (from 0) to [value]. */
    fun slide(index: Int, value: Float) {
        // Only nodes with a SetProgress action count as sliders, in the order nodes() lists them;
        // an index past the last one throws.
        val node = nodes().filter { it.config.getOrNull(SemanticsActions.SetProgress) != null }[index]
        node.config[SemanticsActions.SetProgress].action!!.invoke(value)
        // Idles so the new value is composed before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits until the service follows the stored session: a DataStore collector that subscribes
     * while a write is under way can miss that write, so nothing is stored before this.
     */
    fun awaitCollecting(service: PomodoroService) = runBlocking { withTimeout(5_000) { service.preferences.pomodoroFlow.first() } }

    /** Hands each intent that the app started services with to the running service. */
    fun deliverStartedServices(service: ServiceController<PomodoroService>) {
        while (true) {
            // Each intent leaves Robolectric's queue once read, so the loop returns when none are
            // left.
            val intent: Intent = shadowOf(app).nextStartedService ?: return
            // Runs the service's onStartCommand with this intent, flags 0 and start id 0.
            service.withIntent(intent).startCommand(0, 0)
        }
    }

    /** Fires the notification action of [title] the way the system does: its intent goes to the service. */
    fun tapAction(title: String, service: ServiceController<PomodoroService>) {
        // Exactly one action must carry the title; none or several end in error.
        val action = notification()?.actions?.singleOrNull { it.title == title } ?: error("no notification action $title")
        // The PendingIntent's saved intent goes straight to the service, as a tap on the action
        // would send it.
        service.withIntent(shadowOf(action.actionIntent).savedIntent).startCommand(0, 0)
    }

    /**
     * The notification posted under id 10, or null when none is shown.
     */
    fun notification(): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(10)

    /**
     * Starts the app as Android does from its launcher: the service that MainActivity binds is
     * created for the binding, then the activity is created, started and resumed. The device's
     * animations are off, as the system setting "Remove animations" sets them: Robolectric's clock
     * moves on with each frame, so the wave's endless animation would never let the looper rest.
     */
    fun launch(): Pair<ActivityController<MainActivity>, ServiceController<PomodoroService>> {
        // Animation duration scale 0 is set before anything is composed.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        seed()
        // The service is created and its binder registered before the activity exists, so the
        // activity's bindService connects to this instance.
        val service = Robolectric.buildService(PomodoroService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PomodoroService::class.java), service.get().onBind(Intent()))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits for the binding, a minutes text other than "00", and some text on screen.
        settle { activity.get().serviceBound.value && service.get().minutesText.value != "00" && texts().isNotEmpty() }
        awaitCollecting(service.get())
        return activity to service
    }

    /** Shows [content] in an activity of its own, as a caller's screen would, and lets it settle. */
    fun compose(content: @Composable () -> Unit): ComponentActivity {
        // setup creates, starts and resumes the activity, so setContent attaches to a live window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The semantics nodes of every Compose window (popups are windows of their own). */
    fun nodes(): List<SemanticsNode> {
        val global = WindowManagerGlobal.getInstance()
        val roots = global.viewRootNames.map { global.getRootView(it) }
        // Each Compose view adds its whole semantics tree, root first and then depth-first.
        return roots.flatMap { composeViews(it) }.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    /**
     * Walks the whole view hierarchy, since a Compose view may sit at any depth. A Compose view
     * that is also a ViewGroup is both listed and searched.
     */
    private fun composeViews(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) } else emptyList())

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * A text with several parts is joined into one string; a node without text gives an empty one.
     */
    fun text(node: SemanticsNode): String = node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") ?: ""

    fun texts(): List<String> = nodes().map { text(it) }.filter { it.isNotEmpty() }

    /** The time on the screen: its characters are texts of their own. */
    fun shownTime(): String = texts().filter { it.length == 1 }.take(5).joinToString("")

    /** The controls that take a click now, by their text; a switch tells if it is on. */
    fun buttons(): List<String> = nodes().filter {
        // Controls marked Disabled are left out. A switch that is on, labelled Alerts, is listed
        // as "Alerts (on)".
        it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null
    }.map { node ->
        text(node) + (node.config.getOrNull(SemanticsProperties.ToggleableState)?.let { " (${if (it == ToggleableState.On) "on" else "off"})" } ?: "")
    }

    /** Clicks the control that shows [label]. */
    fun tap(label: String) {
        // The " (on)" or " (off)" suffix is cut, so a name from buttons() can be passed back. The
        // first clickable node with that text is clicked, and none throws NoSuchElementException.
        val node = nodes().first { text(it) == label.substringBefore(" (") && it.config.getOrNull(SemanticsActions.OnClick) != null }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Idles so the click's effects are composed before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

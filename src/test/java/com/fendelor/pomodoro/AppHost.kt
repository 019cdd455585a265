package com.fendelor.pomodoro

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.test.core.app.ApplicationProvider
import com.fendelor.pomodoro.service.PomodoroService
import data.PreferenceStore
import kotlinx.coroutines.runBlocking
import model.PomodoroSession
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/**
 * The Android host's part under Robolectric, shared by the tests and the start command: it runs
 * the main looper, hands started-service intents to the service, and reads the app's stored
 * session and notification.
 */
object AppHost {
    val app: PomodoroApplication get() = ApplicationProvider.getApplicationContext()

    /** The app's own preferences, over the one DataStore of its singleton component. */
    @Suppress("UNCHECKED_CAST")
    val store: PreferenceStore
        get() = PreferenceStore(app.component.contextProvider.get() as DataStore<Preferences>)

    fun stored(): PomodoroSession = runBlocking { store.loadSession() }

    /** Advances the looper clock, so that the countdown ticks. */
    fun waitSeconds(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main looper until the background work (DataStore, coroutines) meets [done]. */
    fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Hands each intent that the app started services with to the running service. */
    fun deliverStartedServices(service: ServiceController<PomodoroService>) {
        while (true) {
            val intent: Intent = shadowOf(app).nextStartedService ?: return
            service.withIntent(intent).startCommand(0, 0)
        }
    }

    fun notification(): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(10)
}

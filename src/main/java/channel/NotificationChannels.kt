/*
 * Supplies the channel the timer's notification is posted under. create makes it with high
 * importance and a user-visible name, configure adds its description, and the caller registers the
 * result.
 */
package channel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The steps that make the pomodoro notification channel; the service adds the sound and registers it.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannels {
    /**
     * NotificationHelper builds on this id, so it must equal the registered channel's id.
     */
    const val CHANNEL_ID = "pomodoro_channel"

    /** Nothing has to exist before the channel is made: the service registers it in one call. */
    fun prepare() = Unit

    fun create() = NotificationChannel(CHANNEL_ID, "Pomodoro timer", NotificationManager.IMPORTANCE_HIGH)

    fun configure(channel: NotificationChannel) {
        channel.description = "Shows the running pomodoro and its actions"
    }
}

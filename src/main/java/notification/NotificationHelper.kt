/*
 * Posts, updates and removes the single timer notification, always under the same id, so each
 * notify replaces the one before.
 */
package notification

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import channel.NotificationChannels
import com.fendelor.pomodoro.R

/**
 * The timer's one notification (id 10) on the pomodoro channel, and the manager that shows it.
 */
class NotificationHelper(val context: Context) {

    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * One builder is kept and changed in place; setOngoing sets the flag on it, so later builds
     * keep the last value.
     */
    val notificationBuilder: NotificationCompat.Builder =
        NotificationCompat.Builder(context, NotificationChannels.CHANNEL_ID)
            .setContentTitle("Pomodoro")
            .setSmallIcon(R.drawable.ic_timer)
            .setOngoing(true)

    /**
     * Cancelling uses the same id, so it removes whatever was last posted.
     */
    fun cancel() = notificationManager.cancel(NOTIFICATION_ID)

    /** Re-posts the notification so that it can (or can no longer) be swiped away. */
    fun setOngoing(ongoing: Boolean) =
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.setOngoing(ongoing).build())

    private companion object {
        const val NOTIFICATION_ID = 10
    }
}

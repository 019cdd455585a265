/*
 * Runs the app as a scripted session rather than a check. It launches the activity and service,
 * then carries out each step read from the steps system property. After each step it prints the
 * screen texts, the shown time, the buttons and the notification with its action titles, and saves
 * the window as a PNG. A step's first word picks the action and the rest of the step is its
 * argument.
 */
package com.fendelor.pomodoro

import android.app.Notification
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): launches the app under Robolectric, then runs the steps given in
 * -Dsteps (comma-separated: "tap <text>" on the screen or a notification action, "wait <seconds>",
 * "slider <n> <value>"), printing the screen and the notification after each; the screen's last
 * picture is saved as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val (activity, service) = AppHost.launch()
        show("launch", activity.get())
        for (step in System.getProperty("steps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            // The limit of 2 keeps the whole argument together, so "slider 0 30" splits into
            // "slider" and "0 30".
            val words = step.split(' ', limit = 2)
            // A tap goes to a screen button whose label matches once any " (on)" suffix is cut
            // off, and otherwise to the notification action with that title. Any unknown first
            // word ends the run with an error.
            when (words[0]) {
                "tap" -> if (AppHost.buttons().any { it.substringBefore(" (") == words[1] }) AppHost.tap(words[1]) else AppHost.tapAction(words[1], service)
                "wait" -> AppHost.waitSeconds(words[1].toLong())
                "slider" -> words[1].split(' ').let { AppHost.slide(it[0].toInt(), it[1].toFloat()) }
                else -> error("unknown step: $step")
            }
            // Each round lets background work finish and then hands queued start intents to the
            // service. Repeating lets an intent sent during one round be delivered in the next.
            repeat(3) {
                AppHost.settleBackground()
                AppHost.deliverStartedServices(service)
            }
            show(step, activity.get())
        }
    }

    private fun show(step: String, activity: MainActivity) {
        val texts = AppHost.texts()
        println("== $step")
        println("screen:  " + texts.joinToString(" | "))
        println("time:    " + AppHost.shownTime())
        println("buttons: " + AppHost.buttons().joinToString(", "))
        val notification = AppHost.notification()
        println("notification: " + if (notification == null) "none" else notification.extras.let {
            "${it.getCharSequence(Notification.EXTRA_TITLE)} / ${it.getCharSequence(Notification.EXTRA_TEXT)}" +
                " [" + (notification.actions ?: emptyArray()).joinToString(", ") { action -> action.title } + "]"
        })
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The file is overwritten after every step, so it ends up holding the picture from the
        // last step. The path is relative to the working directory.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

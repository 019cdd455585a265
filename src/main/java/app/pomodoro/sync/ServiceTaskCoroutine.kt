package app.pomodoro.sync

import com.fendelor.pomodoro.service.PomodoroService

/**
 * Shows the paused notification and does nothing else with the service.
 */
suspend fun ServiceTaskCoroutine(service: PomodoroService) {
    service.showPausedNotification()
}

package app.pomodoro.sync

import com.fendelor.pomodoro.service.PomodoroService

/**
 * Moves the service on to the next phase when a countdown has finished.
 */
suspend fun ServiceTaskCoroutine(service: PomodoroService) {
    service.processStateChange()
}

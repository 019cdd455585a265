/*
 * Returns the repository owner's loadSession result, which dailyReset awaits before deciding on a
 * reset.
 */
package app.pomodoro.sync

import model.PomodoroSession

suspend fun StateLoadCoroutine(timerRepository: TimerRepository): PomodoroSession {
    return timerRepository.owner.loadSession()
}

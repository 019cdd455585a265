/*
 * Passes a timer state to the repository owner's saveState call.
 */
package app.pomodoro.sync

import model.PomodoroState

suspend fun SaveCoroutine(timerRepository: TimerRepository, timerState: PomodoroState) {
    timerRepository.owner.saveState(timerState)
}

package app.pomodoro.sync

import model.TimerState

/**
 * Persists the given timer state through the repository owner.
 */
suspend fun SaveCoroutine(timerRepository: TimerRepository, timerState: TimerState) {
    timerRepository.owner.saveState(timerState)
}

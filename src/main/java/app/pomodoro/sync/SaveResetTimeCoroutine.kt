/*
 * Writes a reset time through the repository's owner, suspending until that save returns.
 */
package app.pomodoro.sync

/**
 * Stores millis as the time of the last daily reset.
 */
suspend fun SaveResetTimeCoroutine(timerRepository: TimerRepository, millis: Long) {
    timerRepository.owner.saveResetTime(millis)
}

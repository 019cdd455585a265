/*
 * Writes a count through the repository's owner, suspending until the owner's save returns.
 */
package app.pomodoro.sync

/**
 * Persists the given count; dailyReset passes 0 when a day starts.
 */
suspend fun SaveCountCoroutine(timerRepository: TimerRepository, count: Int) {
    timerRepository.owner.saveCount(count)
}

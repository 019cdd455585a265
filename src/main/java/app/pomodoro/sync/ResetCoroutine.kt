package app.pomodoro.sync

/**
 * Persists the given version; dailyReset passes 0 when a day starts.
 */
suspend fun ResetCoroutine(timerRepository: TimerRepository, version: Int) {
    timerRepository.owner.saveVersion(version)
}

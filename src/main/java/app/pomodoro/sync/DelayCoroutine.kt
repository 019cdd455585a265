package app.pomodoro.sync

/**
 * Nothing waits here; millis is only stored as a timestamp.
 */
suspend fun DelayCoroutine(timerRepository: TimerRepository, millis: Long) {
    timerRepository.owner.saveTimestamp(millis)
}

package app.pomodoro.sync

import android.util.Log
import com.fendelor.pomodoro.service.PomodoroService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Loads the saved session and starts the timer. It then decides whether a new day began and
 * forwards every later timer state to the service. It suspends for as long as pomodoroFlow keeps
 * emitting.
 */
suspend fun CoroutineScope.dailyReset(service: PomodoroService) {
    if (!isActive) return
    val timerRepository = service.preferences
    val initialSession = timerRepository.scope.async { StateLoadCoroutine(timerRepository) }
    val isDailyReset: Boolean
    val lastResetTimestamp = initialSession.await().resetTime
    val timestamp = Calendar.getInstance().time.time
    // Each field is formatted with Locale.US so parseInt sees ASCII digits; "yy" keeps two digits,
    // e.g. 2025 gives 25.
    val currentDay = Integer.parseInt(SimpleDateFormat("dd", Locale.US).format(timestamp))
    val currentMonth = Integer.parseInt(SimpleDateFormat("MM", Locale.US).format(timestamp))
    val currentYear = Integer.parseInt(SimpleDateFormat("yy", Locale.US).format(timestamp))
    val lastResetDay = Integer.parseInt(SimpleDateFormat("dd", Locale.US).format(lastResetTimestamp))
    val lastResetMonth = Integer.parseInt(SimpleDateFormat("MM", Locale.US).format(lastResetTimestamp))
    val lastResetYear = Integer.parseInt(SimpleDateFormat("yy", Locale.US).format(lastResetTimestamp))
    // -1 marks that no reset was stored, so the time is stored without a reset.
    if (lastResetTimestamp.toInt() != -1) {
        // A later date than the last reset starts a new day
        if (currentYear > lastResetYear || (currentYear == lastResetYear && (currentMonth > lastResetMonth || (currentMonth == lastResetMonth && currentDay > lastResetDay)))) {
            // Saving count 0 runs in the background; updateResetTime does not wait for it.
            timerRepository.scope.launch(timerRepository.errorHandler) { SaveCountCoroutine(timerRepository, 0) }
            timerRepository.updateResetTime(timestamp)
            isDailyReset = true
        } else {
            // If the clock reads earlier than the last reset, store it as the reset time but
            // keep the count.
            if (currentYear < lastResetYear || currentMonth < lastResetMonth || currentDay < lastResetDay) {
                timerRepository.updateResetTime(timestamp)
            }
            isDailyReset = false
        }
    } else {
        timerRepository.updateResetTime(timestamp)
        isDailyReset = false
    }
    service.updateDuration(initialSession.await())
    val completedPomodoros = initialSession.await().count
    // After a daily reset, the loaded count is not copied into the service.
    if (!isDailyReset) {
        service.completedPomodoros = completedPomodoros
    }
    Log.d("PomodoroDebug", "Initial - count: ${initialSession.await().count}, state: ${initialSession.await().state}")

    // Keep collecting future changes
    service.preferences.pomodoroFlow.collect { session ->
        service.updateDuration(session)
    }
}

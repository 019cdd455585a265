/*
 * Maps the preferences DataStore to and from PomodoroSession. Reading turns every DataStore
 * emission into a whole session, filling absent keys from a default session, and each save writes
 * one key in its own edit. Callers observe pomodoroFlow or take one snapshot with loadSession.
 * Long-break length and interval have no key, so sessions read here always carry their defaults.
 */
package data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import model.PomodoroSession
import model.PomodoroState

/**
 * Keeps the pomodoro session in the app's one DataStore<Preferences>; a value never stored reads
 * as the session's default.
 */
class PreferenceStore(private val dataStore: DataStore<Preferences>) {

    val pomodoroFlow: Flow<PomodoroSession> = dataStore.data.map { preferences ->
        val defaults = PomodoroSession()
        // The stored state is an enum name, and valueOf throws for any string that is not one of
        // PomodoroState's names.
        PomodoroSession(
            pomodoroTime = preferences[POMODORO_TIME] ?: defaults.pomodoroTime,
            breakTime = preferences[BREAK_TIME] ?: defaults.breakTime,
            dailyGoal = preferences[DAILY_GOAL] ?: defaults.dailyGoal,
            autoStartBreak = preferences[AUTO_START_BREAK] ?: defaults.autoStartBreak,
            autoStartPomodoro = preferences[AUTO_START_POMODORO] ?: defaults.autoStartPomodoro,
            state = preferences[STATE]?.let { PomodoroState.valueOf(it) } ?: defaults.state,
            count = preferences[COUNT] ?: defaults.count,
            resetTime = preferences[RESET_TIME] ?: defaults.resetTime
        )
    }

    /**
     * Suspends until the DataStore delivers its current contents, then stops collecting.
     */
    suspend fun loadSession(): PomodoroSession = pomodoroFlow.first()

    /**
     * The enum is saved by name, not by position, so reordering PomodoroState keeps stored values
     * readable, but renaming a constant does not.
     */
    suspend fun saveState(state: PomodoroState) = save(STATE, state.name)

    /** Stores today's count of finished pomodoros. */
    suspend fun saveCount(count: Int) = save(COUNT, count)

    /** Stores the time of the last daily reset. */
    suspend fun saveResetTime(millis: Long) = save(RESET_TIME, millis)

    suspend fun savePomodoroTime(minutes: Int) = save(POMODORO_TIME, minutes)

    suspend fun saveBreakTime(minutes: Int) = save(BREAK_TIME, minutes)

    suspend fun saveDailyGoal(goal: Int) = save(DAILY_GOAL, goal)

    suspend fun saveAutoStartBreak(enabled: Boolean) = save(AUTO_START_BREAK, enabled)

    suspend fun saveAutoStartPomodoro(enabled: Boolean) = save(AUTO_START_POMODORO, enabled)

    /**
     * edit is one atomic read-modify-write that suspends until the change is written. Every other
     * key keeps its value.
     */
    private suspend fun <T> save(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    private companion object {
        /**
         * These key names are what is stored on disk, so renaming one or changing its type loses
         * the stored value.
         */
        val POMODORO_TIME = intPreferencesKey("pomodoro_time")
        val BREAK_TIME = intPreferencesKey("break_time")
        val DAILY_GOAL = intPreferencesKey("daily_goal")
        val AUTO_START_BREAK = booleanPreferencesKey("auto_start_break")
        val AUTO_START_POMODORO = booleanPreferencesKey("auto_start_pomodoro")
        val STATE = stringPreferencesKey("state")
        val COUNT = intPreferencesKey("count")
        val RESET_TIME = longPreferencesKey("reset_time")
    }
}

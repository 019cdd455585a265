/*
 * Links the screen to PreferenceStore. uiState mirrors the stored session, and each handler
 * launches one write in viewModelScope, so pending writes end with the view model. New values
 * reach the screen only by coming back through uiState.
 */
package com.fendelor.pomodoro.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.PreferenceStore
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import model.PomodoroSession
import model.PomodoroState

/**
 * The screen's view model: the stored session as uiState, and the settings and mode changes, each
 * stored in the DataStore.
 */
class PomodoroViewModel(private val preferenceStore: PreferenceStore) : ViewModel() {

    /**
     * Eagerly starts collecting at once; until the store's first emission, the value is a default
     * PomodoroSession.
     */
    @JvmField
    val uiState: StateFlow<PomodoroSession> =
        preferenceStore.pomodoroFlow.stateIn(viewModelScope, SharingStarted.Eagerly, PomodoroSession())

    /**
     * Slider floats are rounded to whole minutes: 24.4 becomes 24, and 24.5 becomes 25.
     */
    fun onPomodoroDurationChange(minutes: Float) {
        viewModelScope.launch { preferenceStore.savePomodoroTime(minutes.roundToInt()) }
    }

    fun onBreakDurationChange(minutes: Float) {
        viewModelScope.launch { preferenceStore.saveBreakTime(minutes.roundToInt()) }
    }

    fun onDailyGoalChange(goal: Float) {
        viewModelScope.launch { preferenceStore.saveDailyGoal(goal.roundToInt()) }
    }

    fun onAutoStartBreakChange(enabled: Boolean) {
        viewModelScope.launch { preferenceStore.saveAutoStartBreak(enabled) }
    }

    fun onAutoStartPomodoroChange(enabled: Boolean) {
        viewModelScope.launch { preferenceStore.saveAutoStartPomodoro(enabled) }
    }

    fun updatePomodoroState(state: PomodoroState) {
        viewModelScope.launch { preferenceStore.saveState(state) }
    }
}

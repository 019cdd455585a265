/*
 * Order matters: PomodoroScreen takes ordinal / 2 as the mode index, so each idle-started pair
 * must stay together, in mode order.
 */
package model

/**
 * The phase of the pomodoro cycle that is stored with the session: each of the three sessions is
 * either waiting (IDLE) or counting down (STARTED).
 */
enum class PomodoroState {
    POMODORO_IDLE,
    POMODORO_STARTED,
    BREAK_IDLE,
    BREAK_STARTED,
    LONG_BREAK_IDLE,
    LONG_BREAK_STARTED
}

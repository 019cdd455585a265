package model

/**
 * The stored session: the settings (lengths in minutes), the current phase, today's count of
 * finished pomodoros and the time of the last daily reset (-1 while none was stored).
 */
data class PomodoroSession(
    @JvmField val pomodoroTime: Int = 25,
    @JvmField val breakTime: Int = 5,
    @JvmField val longBreakTime: Int = 15,
    @JvmField val longBreakInterval: Int = 4,
    @JvmField val dailyGoal: Int = 8,
    @JvmField val autoStartBreak: Boolean = false,
    @JvmField val autoStartPomodoro: Boolean = false,
    @JvmField var state: PomodoroState = PomodoroState.POMODORO_IDLE,
    @JvmField val count: Int = 0,
    @JvmField val resetTime: Long = -1
)

/*
 * Names the timer states; Started and Stopped match the STOPWATCH_STATE values that PendingIntents
 * sends.
 */
package app.pomodoro.sync;

public enum TimerState {
    Idle,
    Started,
    Paused,
    Reset,
    Skip,
    Stopped
}

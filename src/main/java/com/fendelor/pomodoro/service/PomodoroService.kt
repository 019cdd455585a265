/*
 * Runs a pomodoro timer as an Android foreground service. Requests arrive as start intents: the UI
 * sends actions, and notification buttons send a STOPWATCH_STATE extra. Each is turned into a
 * start, pause, stop, skip or reset step. A CountDownTimer writes every tick into
 * remainingTimeFlow, which updateTimeText formats into the two-digit minute and second states that
 * the UI can observe together with stateFlow. The phase (pomodoro, break or long break, each idle
 * or started) is stored through TimerRepository, while currentPomodoro holds the in-memory copy.
 * updateDuration sets the length of the coming phase, and processStateChange moves on to the next
 * one, counting finished pomodoros.
 */
package com.fendelor.pomodoro.service

import android.app.PendingIntent
import android.app.Service
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import channel.NotificationChannels
import com.fendelor.pomodoro.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import model.PomodoroSession
import model.PomodoroState
import notification.NotificationHelper
import app.pomodoro.sync.FetchErrorHandler
import app.pomodoro.sync.PendingIntents
import app.pomodoro.sync.PomodoroBinder
import app.pomodoro.sync.PomodoroCountDownTimer
import app.pomodoro.sync.ServiceContinuation
import app.pomodoro.sync.TimerRepository
import app.pomodoro.sync.TimerState
import app.pomodoro.sync.dailyReset
import app.wiring.ProviderHub
import com.fendelor.pomodoro.PomodoroApplication
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

@AndroidEntryPoint
class PomodoroService : Service() {
    /**
     * Holds the dailyReset coroutine launched in onCreate; onDestroy and onTaskRemoved cancel it,
     * so it must be assigned before either can run.
     */
    private lateinit var serviceJob: Job

    @Inject
    lateinit var notification: NotificationHelper

    @Inject
    lateinit var preferences: TimerRepository

    @Inject
    lateinit var currentPomodoro: PomodoroSession

    /**
     * Non-null only between startPomodoro and resetTimer; pauseTimer cancels it but keeps the
     * reference.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set when a countdown starts and cleared by resetTimer or once processStateChange counts the
     * pomodoro, so a finished pomodoro is counted at most once.
     */
    private var isRunning = false

    @JvmField
    val serviceScope = CoroutineScope(Dispatchers.IO) + SupervisorJob()

    override fun onCreate() {
        super.onCreate()
        // Injection has to happen first: every lateinit field below, starting with notification on
        // the next line, would throw if read before this.
        ProviderHub((application as PomodoroApplication).component, this).injectPomodoroService(this)
        val context = notification.context

        // NotificationChannel exists only from API 26, so older devices skip channel setup and use
        // the builder alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder().apply {
                setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            }.build()
            NotificationChannels.prepare()
            val notificationChannel = NotificationChannels.create().apply {
                NotificationChannels.configure(this)
                // The channel plays the timer_end raw resource, with attributes marking it as a
                // ringtone-style notification sound.
                setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/raw/" + R.raw.timer_end), audioAttributes)
            }
            notification.notificationManager.createNotificationChannel(notificationChannel)
        }

        // load the stored session and today's count, then keep the timer duration in sync with it
        serviceJob = serviceScope.launch(errorHandler) {
            dailyReset(this@PomodoroService)
        }
    }

    /**
     * binder is built when the service is constructed, so it already exists even though it is
     * declared after this method.
     */
    override fun onBind(intent: Intent?) = binder

    private val binder = PomodoroBinder(this)

    override fun onDestroy() {
        super.onDestroy()
        Log.d("PomodoroDebug", "PomodoroService - onDestroy: called.")
        serviceJob.cancel()
        notification.cancel()
    }

    /**
     * Swiping the app's task away stores an idle pomodoro and tears the timer and foreground
     * notification down, so nothing keeps counting unseen.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Log.d("PomodoroDebug", "onTaskRemoved: called.")
        preferences.updatePomodoroState(PomodoroState.POMODORO_IDLE)
        serviceJob.cancel()
        stopAndDismiss()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // actions of the notification arrive as a STOPWATCH_STATE extra
        when (intent?.getStringExtra("STOPWATCH_STATE")) {
            "Started" -> {
                Log.d("PomodoroDebug", "Notification Action: Timer " + "Started")
                startPomodoro()
            }
            "Paused" -> {
                Log.d("PomodoroDebug", "Notification Action: Timer " + "Paused")
                showPausedNotification()
            }
            "Stopped" -> {
                Log.d("PomodoroDebug", "Notification Action: Timer " + "Stopped")
                preferences.updatePomodoroState(PomodoroState.POMODORO_IDLE)
                stopAndDismiss()
            }
            "Skip" -> {
                Log.d("PomodoroDebug", "Notification Action: Timer " + "Skip")
                // Skip always stores POMODORO_IDLE, whatever phase was running, and leaves the
                // service and its notification in place.
                pauseTimer()
                resetTimer()
                preferences.updatePomodoroState(PomodoroState.POMODORO_IDLE)
            }
            "Reset" -> {
                Log.d("PomodoroDebug", "Notification Action: Timer " + "Reset")
                pauseTimer()
                resetTimer()
                // Each started phase goes back to its own idle phase, e.g. BREAK_STARTED becomes
                // BREAK_IDLE; an idle phase is left as it is.
                when (currentPomodoro.state.name) {
                    "POMODORO_STARTED" -> {
                        preferences.updatePomodoroState(PomodoroState.POMODORO_IDLE)
                    }
                    "BREAK_STARTED" -> {
                        preferences.updatePomodoroState(PomodoroState.BREAK_IDLE)
                    }
                    "LONG_BREAK_STARTED" -> {
                        preferences.updatePomodoroState(PomodoroState.LONG_BREAK_IDLE)
                    }
                    else -> {
                    }
                }
            }
        }

        // requests from the UI arrive as intent actions
        when (intent?.action) {
            "ACTION_SERVICE_START" -> {
                Log.d("PomodoroDebug", "UI Action: Timer " + "ACTION_SERVICE_START")
                startPomodoro()
            }
            "ACTION_SERVICE_PAUSE" -> {
                Log.d("PomodoroDebug", "UI Action: Timer " + "ACTION_SERVICE_PAUSE")
                showPausedNotification()
            }
            "ACTION_SERVICE_STOP" -> {
                Log.d("PomodoroDebug", "UI Action: Timer " + "ACTION_SERVICE_STOP")
                preferences.updatePomodoroState(PomodoroState.POMODORO_IDLE)
                stopAndDismiss()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Cancels the countdown but keeps remainingTimeFlow, so the Continue button (which sends
     * "Started") resumes from the remaining time. It then rebuilds the notification with Continue,
     * Reset and Stop.
     */
    private fun showPausedNotification(){
        pauseTimer()
        val curState = currentPomodoro.state
        val titlePrefix =
            when (curState) {
                PomodoroState.BREAK_STARTED -> {
                    "Break"
                }
                PomodoroState.LONG_BREAK_STARTED -> {
                    "Long break"
                }
                else -> "Pomodoro"
            }
        val notification = this.notification
        val title = "$titlePrefix - pause"
        notification.notificationBuilder.apply {
            setContentText(title)
            // The builder is shared with the running notification, so its old actions must be
            // cleared, or the pause buttons would be added after them.
            clearActions()
            addAction(
                giveNotificationAction(
                    1,
                    "Continue",
                    103,
                    "Started"
                )
            )
            addAction(
                giveNotificationAction(
                    1,
                    "Reset",
                    105,
                    "Reset"
                )
            )
            addAction(giveNotificationStopAction(1))
        }
        // Id 10 is the same id startPomodoro uses for the foreground notification, so this updates
        // that notification instead of posting a second one.
        notification.notificationManager.notify(10, notification.notificationBuilder.build())
    }

    /**
     * Builds a button whose PendingIntent restarts this service with the given STOPWATCH_STATE.
     * Extras are ignored when Android matches PendingIntents, so each button needs its own
     * requestCode (103, 105) or they would share one intent.
     */
    private fun giveNotificationAction(icon: Int, title: String, requestCode: Int, stopwatchState: String)
     : NotificationCompat.Action {
        val startIntent = Intent(notification.context, PomodoroService::class.java)
        startIntent.putExtra("STOPWATCH_STATE", stopwatchState)
        val pendingIntent = PendingIntent.getService(
            notification.context,
            requestCode,
            startIntent,
            PendingIntents.flag
        )

        return NotificationCompat.Action(
            icon,
            title,
            pendingIntent
        )
    }
    private fun giveNotificationStopAction(icon: Int): NotificationCompat.Action {
        return NotificationCompat.Action(
            icon,
            "Stop",
            PendingIntents.stoppedIntent(notification.context)
        )
    }


    /**
     * pauseTimer has to come before resetTimer: resetTimer only drops the timer reference, so
     * without the cancel the old countdown would keep ticking.
     */
    private fun stopAndDismiss() {
        pauseTimer()
        resetTimer()
        notification.cancel()
        // stopForeground(int) exists only from API 24, so older versions stop the service without
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        }
        stopSelf()
    }


    private fun startPomodoro() {
        // From API 34 a foreground service must declare its type, so the special-use type is
        // passed there; older versions use the plain call with the same id 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ServiceCompat.startForeground(
            this,
            10,
            notification.notificationBuilder.build(),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
        )
        else startForeground(10, notification.notificationBuilder.build())
        // Every tick stores the remaining time, which is what lets a later start after a pause
        // continue instead of restarting the full length.
        val onTimerTick: (Long) -> Unit = { millisUntilFinished ->
            remainingTimeFlow.value = millisUntilFinished.milliseconds
            updateTimeText()
        }
        stateFlow.value = TimerState.Started
        isRunning = true
        // The countdown starts from remainingTimeFlow, so it runs the full length after resetTimer
        // or updateDuration, or the leftover time after a pause.
        countDownTimer =
            PomodoroCountDownTimer(this, onTimerTick, remainingTimeFlow.value.inWholeMilliseconds).start()

        val prefs = preferences
        val curState = currentPomodoro
        val onStateStarted: (PomodoroState) -> Unit = { newState ->
            currentPomodoro.state = newState
        }
        var state = curState.state
        Log.d(
            "PomodoroDebug",
            "Call: updatePomodoroStateToStarted() - curState = $state"
        )
        // Each idle phase becomes its started phase and is stored, e.g. LONG_BREAK_IDLE becomes
        // LONG_BREAK_STARTED; an already started phase is kept unchanged.
        when (state.name) {
            "POMODORO_IDLE" -> {
                state = PomodoroState.POMODORO_STARTED
                prefs.updatePomodoroState(state)
            }
            "BREAK_IDLE" -> {
                state = PomodoroState.BREAK_STARTED
                prefs.updatePomodoroState(state)
            }
            "LONG_BREAK_IDLE" -> {
                state = PomodoroState.LONG_BREAK_STARTED
                prefs.updatePomodoroState(state)
            }
            else -> {

            }
        }
        // currentPomodoro is updated directly as well, so processStateChange sees the started
        // phase even before the stored one comes back.
        onStateStarted(state)
    }

    fun pauseTimer() {
        countDownTimer?.cancel()
        stateFlow.value = TimerState.Paused
    }

    fun resetTimer() {
        this.isRunning = false
        this.countDownTimer = null
        // Restores the full length of the current phase, which is 0 until updateDuration has run
        // once.
        remainingTimeFlow.value = currentDuration

        stateFlow.value = TimerState.Idle

        updateTimeText()
    }

    private var currentDuration: Duration = 0.minutes

    val remainingTimeFlow = mutableStateOf(currentDuration)

    val minutesText = mutableStateOf("00")

    val secondsText = mutableStateOf("00")

    val stateFlow = MutableStateFlow(TimerState.Idle)

    /**
     * toComponents splits the duration into whole minutes and seconds, e.g. 25 minutes gives "25"
     * and "00", and 90.5 s gives "01" and "30"; single digits are padded to two.
     */
    private fun updateTimeText() {
        remainingTimeFlow.value.toComponents { minutes, seconds, _ ->
            minutesText.value = minutes.toInt().toString().padStart(2, '0')
            secondsText.value = seconds.toString().padStart(2, '0')
        }
    }

    // sets the timer to the length of the session that is about to start
    fun updateDuration(pomodoro: PomodoroSession) {
        currentPomodoro = pomodoro
        // Only idle phases set a length; a started phase returns early, so a running countdown's
        // time is not overwritten. For example, BREAK_IDLE with breakTime 5 gives 5 minutes, shown
        // as "05":"00".
        val duration = when (pomodoro.state.name) {
            "POMODORO_IDLE" -> pomodoro.pomodoroTime.minutes
            "BREAK_IDLE" -> pomodoro.breakTime.minutes
            "LONG_BREAK_IDLE" -> pomodoro.longBreakTime.minutes
            else -> return
        }
        currentDuration = duration
        remainingTimeFlow.value = duration
        updateTimeText()
    }


    suspend fun processStateChange() {
        stateFlow.value = TimerState.Idle
        // Called when a phase ends: a finished pomodoro leads to a break, and a finished break
        // leads back to an idle pomodoro.
        when (currentPomodoro.state.name) {
            "POMODORO_STARTED" -> {
                if (isRunning) {
                    completedPomodoros++
                    isRunning = false
                }
                // The count is stored even when it was not incremented, so repeated calls write
                // the same value.
                preferences.updateTodaysCount(completedPomodoros)
                // every longBreakInterval-th pomodoro is followed by a long break
                if ((completedPomodoros % currentPomodoro.longBreakInterval) == 0) {
                    // join() waits for the new phase to be stored before the auto-start intent
                    // below is sent.
                    preferences.updatePomodoroState(PomodoroState.LONG_BREAK_IDLE).join()
                } else {
                    preferences.updatePomodoroState(PomodoroState.BREAK_IDLE).join()
                }
                if (currentPomodoro.autoStartBreak) {
                    // The auto-start goes back through onStartCommand as ACTION_SERVICE_START, and
                    // from there into startPomodoro.
                    val startIntent = Intent(this, PomodoroService::class.java)
                    startIntent.action = "ACTION_SERVICE_START"
                    startService(startIntent)
                }
                notification.setOngoing(false)
            }
            "BREAK_STARTED", "LONG_BREAK_STARTED" -> {
                // join() waits until the idle pomodoro is stored, as after a pomodoro above.
                preferences.updatePomodoroState(PomodoroState.POMODORO_IDLE).join()
                // After a break, autoStartPomodoro decides whether the next pomodoro starts by
                // itself.
                if (currentPomodoro.autoStartPomodoro) {
                    val startIntent = Intent(this, PomodoroService::class.java)
                    startIntent.action = "ACTION_SERVICE_START"
                    startService(startIntent)
                }
                notification.setOngoing(false)
            }
            else -> {

            }
        }

    }


    /**
     * Today's count: dailyReset loads the stored one when the service is created, and it stays 0
     * on a new day.
     */
    var completedPomodoros = 0


    /**
     * Used as the context of the dailyReset launch in onCreate.
     */
    @JvmField
    val errorHandler = FetchErrorHandler(this)

    companion object {
        /**
         * Runs processStateChange with [continuation] as the caller to resume when it is done. A
         * continuation that is resumed (its label's sign bit set) has finished: it gets the result.
         */
        @JvmStatic
        fun runTask(service: PomodoroService, continuation: ServiceContinuation): Any? {
            // Int.MIN_VALUE has only the sign bit set, so this test is non-zero exactly when that
            // bit is set. Subtracting it clears the bit, e.g. a label of Int.MIN_VALUE + 1 becomes
            // 1.
            if (continuation.label and Int.MIN_VALUE != 0) {
                continuation.label -= Int.MIN_VALUE
                return continuation.result
            }
            continuation.savedService = service
            // startCoroutineUninterceptedOrReturn runs processStateChange on the caller's thread.
            // It returns either the result or COROUTINE_SUSPENDED, in which case the continuation
            // is resumed later.
            return (PomodoroService::processStateChange as suspend PomodoroService.() -> Unit)
                .startCoroutineUninterceptedOrReturn(service, continuation)
        }
    }
}

/*
 * Wraps a PreferenceStore so the timer's saved state can be read as a flow and written without
 * blocking the caller. Reads go through pomodoroFlow, a shared StateFlow over the store's flow.
 * Each update method launches a save coroutine on the IO dispatcher in one scope, with
 * FetchErrorHandler receiving any failure. Because that scope carries a SupervisorJob, one failed
 * save does not cancel the shared flow or the other saves.
 */
package app.pomodoro.sync;

import android.content.Context;

import data.PreferenceStore;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import model.PomodoroSession;
import model.PomodoroState;

public final class TimerRepository {

    public final PreferenceStore owner;

    public final FetchErrorHandler errorHandler;

    public final CoroutineScope scope;

    public final Flow<PomodoroSession> pomodoroFlow;

    public TimerRepository(PreferenceStore owner, Context context) {
        this.owner = owner;
        // This is built with the Context constructor, so its failures log with the classId 1 text.
        this.errorHandler = new FetchErrorHandler(context);
        CoroutineScope baseScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        CompletableJob supervisor = SupervisorKt.SupervisorJob(null);
        this.scope = CoroutineScopeKt.plus(baseScope, supervisor);
        // Upstream collection stops 5000 ms after the last subscriber leaves, so a resubscribe
        // within that window reuses the running collection. Long.MAX_VALUE keeps the last cached
        // value without expiry.
        SharingStarted started = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
        // pomodoroFlow is created once, from owner.pomodoroFlow, and lives in this repository's
        // scope; its null start value is skipped.
        StateFlow<PomodoroSession> shared = FlowKt.stateIn(owner.getPomodoroFlow(), this.scope, started, null);
        this.pomodoroFlow = FlowKt.filterNotNull(shared);
    }

    /**
     * Unlike the two methods below, this one discards the Job, so callers cannot wait for or
     * cancel the save.
     */
    public final void updateResetTime(long resetTime) {
        BuildersKt.launch(this.scope, this.errorHandler, CoroutineStart.DEFAULT, (scope, continuation) -> SaveResetTimeCoroutineKt.SaveResetTimeCoroutine(this, resetTime, continuation));
    }

    public final Job updatePomodoroState(PomodoroState timer) {
        // The returned Job lets a caller join or cancel this particular save.
        return BuildersKt.launch(this.scope, this.errorHandler, CoroutineStart.DEFAULT, (scope, continuation) -> SaveCoroutineKt.SaveCoroutine(this, timer, continuation));
    }

    public final Job updateTodaysCount(int count) {
        return BuildersKt.launch(this.scope, this.errorHandler, CoroutineStart.DEFAULT, (scope, continuation) -> SaveCountCoroutineKt.SaveCountCoroutine(this, count, continuation));
    }
}

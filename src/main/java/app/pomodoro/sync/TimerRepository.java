package app.pomodoro.sync;

import A.w_2;

import Y1.b0_2;
import Y1.n0_2;
import Y1.y;

import android.content.Context;

import b2.G_2;
import b2.L_2;
import b2.P_2;
import b2.X_2;

public final class TimerRepository {

    public final w_2 owner;

    public final FetchErrorHandler errorHandler;

    public final d2.d_2 scope;

    public final G_2 timerFlow;

    public TimerRepository(w_2 owner, Context context) {
        this.owner = owner;
        // Built from a Context, so failures here take FetchErrorHandler's classId 1 branch.
        this.errorHandler = new FetchErrorHandler(context);
        d2.d_2 baseScope = y.a(Y1.G_2.b);
        b0_2 supervisor = y.b();
        this.scope = new d2.d_2(baseScope.k.p(supervisor));
        X_2 started = P_2.a(5000L, 2);
        // timerFlow is created once, from owner.m, and lives in this repository's scope.
        this.timerFlow = L_2.m((w_2) owner.m, this.scope, started, null);
    }

    public final void updateDelay(long delay) {
        y.q(this.scope, this.errorHandler, 0, new DelayCoroutine(this, delay, null), 2);
    }

    public final n0_2 save(n1.b_2 timer) {
        // Returns the launched handle; failures go to errorHandler rather than to the caller.
        return y.q(this.scope, this.errorHandler, 0, new SaveCoroutine(this, timer, null), 2);
    }
}

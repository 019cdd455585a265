/*
 * Builds the two PendingIntents that start PomodoroService with a STOPWATCH_STATE extra of Started
 * or Stopped. Both use the flag value computed once in the static initializer.
 */
package app.pomodoro.sync;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.fendelor.pomodoro.service.PomodoroService;

import kotlin.jvm.internal.Intrinsics;

public abstract class PendingIntents {

    public static final int flag;

    static {
        // FLAG_IMMUTABLE exists from API 23; older versions get no flags.
        flag = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
    }

    public static PendingIntent startedIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, PomodoroService.class);
        intent.putExtra("STOPWATCH_STATE", "Started");
        // Request code 101 keeps this PendingIntent apart from the stopped one, which uses 106.
        // Extras are not part of intent matching, so with a shared code getService would return
        // the same PendingIntent for both.
        PendingIntent pendingIntent = PendingIntent.getService(context, 101, intent, flag);
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "getService(\n            \u2026dleIntent, flag\n        )");
        return pendingIntent;
    }

    public static PendingIntent stoppedIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, PomodoroService.class);
        intent.putExtra("STOPWATCH_STATE", "Stopped");
        // Code 106 differs from the started intent's 101 for the same reason.
        PendingIntent pendingIntent = PendingIntent.getService(context, 106, intent, flag);
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "getService(\n            \u2026topIntent, flag\n        )");
        return pendingIntent;
    }
}

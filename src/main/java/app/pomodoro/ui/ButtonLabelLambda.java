/*
 * Draws the text label inside one of three buttons: kind 0 gives Pause, 1 gives Continue, and any
 * other value gives Stop. ButtonComposables wraps the three shared instances. Each call receives
 * the row scope, the Composer and the changed flags, then either skips the group or emits the
 * label through DurationConverter.label.
 */
package app.pomodoro.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import app.pomodoro.ui.components.DurationConverter;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonLabelLambda extends Lambda implements Function3 {
    public static final ButtonLabelLambda pauseButton = new ButtonLabelLambda(3, 0);
    public static final ButtonLabelLambda continueButton = new ButtonLabelLambda(3, 1);
    public static final ButtonLabelLambda stopButton = new ButtonLabelLambda(3, 2);
    /**
     * Only 0 and 1 are matched explicitly, so every other value takes the Stop branch.
     */
    public final int kind;

    public ButtonLabelLambda(int arity, int kind) {
        // Arity 3 matches the three arguments that invoke receives: row scope, composer and flags.
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        switch (i) {
            case 0:
                // The receiver is checked for null before anything is emitted. The string names
                // the receiver in the exception message.
                Intrinsics.checkNotNullParameter(rowScope, "$this$FilledTonalButton");
                // When the flags masked by 81 equal 16 and getSkipping() is true, only skipToGroupEnd()
                // runs and no label is emitted. Any other flags emit the text.
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // The same constant arguments are passed in all three branches; only the text
                    // differs.
                    DurationConverter.label(null, "Pause", 0L, null, composer, 48, 13);
                    break;
                }
            case 1:
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    DurationConverter.label(null, "Continue", 0L, null, composer, 48, 13);
                    break;
                }
            default:
                // The default branch expects an outlined-button receiver, while the other two
                // expect a filled tonal button and a plain button.
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    DurationConverter.label(null, "Stop", 0L, null, composer, 48, 13);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

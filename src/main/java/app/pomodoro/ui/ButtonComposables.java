/*
 * Wraps each of the three ButtonLabelLambda singletons in a ComposableLambda once, during class
 * initialization, so every caller shares the same button content objects instead of building new
 * ones.
 */
package app.pomodoro.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ButtonComposables {
    public static final ComposableLambda pauseButtonContent;
    public static final ComposableLambda continueButtonContent;
    public static final ComposableLambda stopButtonContent;

    static {
        ButtonLabelLambda pauseLabel = ButtonLabelLambda.pauseButton;
        // The int is this lambda's group key, and each of the three uses a different one. false
        // marks the lambda as not tracked.
        pauseButtonContent = ComposableLambdaKt.composableLambdaInstance(-1120603074, false, pauseLabel);
        ButtonLabelLambda continueLabel = ButtonLabelLambda.continueButton;
        continueButtonContent = ComposableLambdaKt.composableLambdaInstance(379187424, false, continueLabel);
        ButtonLabelLambda stopLabel = ButtonLabelLambda.stopButton;
        stopButtonContent = ComposableLambdaKt.composableLambdaInstance(23250530, false, stopLabel);
    }
}

/*
 * Holds the one ComposableLambda that wraps CharacterTextLambda. It is created once when the class
 * is initialized and shared by every caller.
 */
package app.pomodoro.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CharacterTextSingletons {
    public static final ComposableLambda characterTextContent = ComposableLambdaKt.composableLambdaInstance(1237696428, false, CharacterTextLambda.characterTextLambda);
}

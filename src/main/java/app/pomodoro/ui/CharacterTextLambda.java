/*
 * Renders a single character of animated content. invoke receives an AnimatedContent scope, a
 * Character, the Composer and flags, and draws the character as a one-character string through
 * DurationConverter.coloredText. CharacterTextSingletons wraps the one shared instance.
 */
package app.pomodoro.ui;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

import app.pomodoro.ui.components.DurationConverter;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class CharacterTextLambda extends Lambda implements Function4 {
    public static final CharacterTextLambda characterTextLambda = new CharacterTextLambda(4);

    public CharacterTextLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope scope = (AnimatedContentScope) obj;
        Character ch = (Character) obj2;
        int changed = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedContent");
        // coloredText receives the fixed values 0 and 5 rather than the flags from the fourth
        // argument.
        DurationConverter.coloredText(null, String.valueOf(ch.charValue()), 0L, (Composer) obj3, 0, 5);
        return Unit.INSTANCE;
    }
}

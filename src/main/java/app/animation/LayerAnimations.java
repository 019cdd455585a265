/*
 * Carries, unchanged, the five values one layer's enter/exit animation needs, so they can be
 * handed on as one object. All fields are final and set only by the constructor. Nothing here
 * checks them, so a null alpha or scale passes through exactly as given.
 */
package app.animation;

import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.Transition;

/**
 * What SlideTransitionModifier draws its child's layer from: the fade and scale animations of an
 * enter/exit transition (either may be null), and the transition with its enter and exit.
 */
public final class LayerAnimations {
    public final Transition.DeferredAnimation alpha;
    public final Transition.DeferredAnimation scale;
    public final Transition<EnterExitState> transition;
    public final EnterTransition enter;
    public final ExitTransition exit;

    public LayerAnimations(Transition.DeferredAnimation alpha, Transition.DeferredAnimation scale,
            Transition<EnterExitState> transition, EnterTransition enter, ExitTransition exit) {
        this.alpha = alpha;
        this.scale = scale;
        this.transition = transition;
        this.enter = enter;
        this.exit = exit;
    }
}

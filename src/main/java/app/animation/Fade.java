/*
 * Value holder pairing an alpha with the FiniteAnimationSpec that animates it. Its equals,
 * hashCode and toString are value-based, so two instances holding the same pair compare equal and
 * hash alike.
 */
package app.animation;

import androidx.compose.animation.core.FiniteAnimationSpec;

import kotlin.jvm.internal.Intrinsics;

public final class Fade {
    public final float alpha;

    public final FiniteAnimationSpec animationSpec;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof Fade)) return false;

        Fade fade = (Fade) other;
        float otherAlpha = fade.alpha;
        // Float.compare rather than == makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which
        // matches the floatToIntBits hash.
        if (Float.compare(this.alpha, otherAlpha) != 0) return false;

        if (!Intrinsics.areEqual(this.animationSpec, fade.animationSpec)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Float.floatToIntBits(this.alpha) * 31;
        return this.animationSpec.hashCode() + hash;
    }

    public Fade(float alpha, FiniteAnimationSpec animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }

    @Override
    public final String toString() {
        return "Fade(alpha=" + this.alpha + ", animationSpec=" + this.animationSpec + ")";
    }
}

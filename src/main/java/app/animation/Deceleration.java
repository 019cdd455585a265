/*
 * Holds one constant, the fling deceleration exponent, about 2.358; the private constructor
 * prevents instances.
 */
package app.animation;

/**
 * How a fling slows down: its speed falls along a curve with this exponent, as Android's scrollers
 * decelerate.
 */
final class Deceleration {
    /** ln(0.78) / ln(0.9). */
    static final float RATE = (float) (Math.log(0.78) / Math.log(0.9));

    private Deceleration() {
    }
}

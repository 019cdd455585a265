/*
 * Estimates how far and how long a fling travels from its start velocity. The constructor fixes
 * physicalCoefficient from screen density. fling calls computeDeceleration for a log-scaled speed,
 * turns it into a distance and a duration using Deceleration.RATE, and packs them with the
 * velocity in a FlingInfo.
 */
package app.animation;

import androidx.compose.ui.unit.Density;

public final class FlingCalculator {
    public final float friction;
    public final float physicalCoefficient;

    public FlingCalculator(float friction, Density density) {
        this.friction = friction;
        float densityValue = density.getDensity();
        // Product of density and three constants; with density 2 it is 2 × 386.0878 × 160 × 0.84 ≈
        // 103780.4.
        this.physicalCoefficient = densityValue * 386.0878f * 160.0f * 0.84f;
    }

    public final FlingInfo fling(float initialVelocity) {
        double deceleration = this.computeDeceleration(initialVelocity);
        double rate = Deceleration.RATE;
        double rateMinusOne = rate - 1.0;
        double scale = this.friction * this.physicalCoefficient;
        // Distance and duration are both exponentials of the same log value, so the velocity's
        // sign reaches only FlingInfo.initialVelocity and not the distance.
        float distance = (float) (Math.exp(rate / rateMinusOne * deceleration) * scale);
        long duration = (long) (Math.exp(deceleration / rateMinusOne) * 1000.0);
        return new FlingInfo(initialVelocity, distance, duration);
    }

    public final double computeDeceleration(float initialVelocity) {
        float coefficient = this.friction * this.physicalCoefficient;
        // Natural log of |v| × 0.35 over friction × physicalCoefficient; a zero velocity makes the
        // log argument 0, so the result is negative infinity.
        return Math.log(((double)(Math.abs(initialVelocity) * 0.35f)) / coefficient);
    }

}

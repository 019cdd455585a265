/*
 * Immutable result of a fling estimate, holding start velocity, travel distance and duration, with
 * value equality, hashing and a readable toString.
 */
package app.animation;

public final class FlingInfo {
    public final float initialVelocity;

    public final float distance;

    public final long duration;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof FlingInfo)) return false;

        FlingInfo info = (FlingInfo) other;
        float otherVelocity = info.initialVelocity;
        // Float.compare makes NaN equal itself and keeps 0.0 and -0.0 distinct.
        if (Float.compare(this.initialVelocity, otherVelocity) != 0) return false;

        if (Float.compare(this.distance, info.distance) != 0) return false;

        return this.duration == info.duration;
    }

    @Override
    public final int hashCode() {
        int hash = Float.floatToIntBits(this.initialVelocity) * 31;
        int combined = LayoutHelpers.floatHash(this.distance, hash, 31);
        long duration = this.duration;
        // The running hash is (bits(velocity) × 31 + bits(distance)) × 31; the 64-bit duration is
        // then folded into an int by XOR of its two halves before being added.
        return combined + (int) (duration ^ duration >>> 32);
    }

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final String toString() {
        return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ")";
    }
}

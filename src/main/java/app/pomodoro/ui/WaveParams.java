package app.pomodoro.ui;

import animation.AnimatedState;
import internal.Intrinsics;
import runtime.State;

/**
 * Holds the two animated states the wave draw reads on every frame. Both must be non-null.
 */
public final class WaveParams {
    public final State waveShiftRatio;
    public final State amplitudeRatio;

    public WaveParams(AnimatedState waveShiftRatio, AnimatedState amplitudeRatio) {
        Intrinsics.checkNotNullParameter(waveShiftRatio, "waveShiftRatio");
        Intrinsics.checkNotNullParameter(amplitudeRatio, "amplitudeRatio");
        this.waveShiftRatio = waveShiftRatio;
        this.amplitudeRatio = amplitudeRatio;
    }
}

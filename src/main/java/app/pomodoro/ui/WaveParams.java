/*
 * Pairs a wave shift state with an amplitude ratio state, the same two kinds of state
 * ShaderLocalMatrixDraw reads; the constructor rejects null for either.
 */
package app.pomodoro.ui;

import androidx.compose.runtime.State;

import kotlin.jvm.internal.Intrinsics;

public final class WaveParams {
    public final State waveShiftRatio;
    public final State amplitudeRatio;

    public WaveParams(State waveShiftRatio, State amplitudeRatio) {
        Intrinsics.checkNotNullParameter(waveShiftRatio, "waveShiftRatio");
        Intrinsics.checkNotNullParameter(amplitudeRatio, "amplitudeRatio");
        this.waveShiftRatio = waveShiftRatio;
        this.amplitudeRatio = amplitudeRatio;
    }
}

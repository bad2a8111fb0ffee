/*
 * Turns an event time in milliseconds into a level between a start time, an optional sustain point
 * and their durations.
 */
package unnamed;

public final class FadeInterpolator {
    public long startTime;
    public short rampDuration;
    public long sustainStart;
    public int releaseDuration;
    public float peakLevel;
    public float sustainLevel;
    public long releaseTime;
    public short sustainDuration;

    public final float levelAt(long eventTimeMs) {
        long start = this.startTime;
        // Any time before startTime gives zero.
        if (eventTimeMs < start) {
            return 0.0f;
        }
        long sustain = this.sustainStart;
        // A negative sustainStart turns the release phase off, so only the ramp applies.
        if (sustain >= 0 && eventTimeMs >= sustain) {
            float level = this.sustainLevel;
            // The release phase rises from 1 - level to 1. For example, with level 0.25, halfway
            // through releaseDuration gives 0.5 * 0.25 + 0.75 = 0.875.
            return MathUtils.clamp((float) (eventTimeMs - sustain) / this.releaseDuration, 0.0f, 1.0f) * level + (1.0f - level);
        }
        // The ramp runs from 0 to a cap of 0.5 over rampDuration. A quarter of the way through
        // gives 0.125.
        return MathUtils.clamp((float) (eventTimeMs - start) / this.rampDuration, 0.0f, 1.0f) * 0.5f;
    }
}

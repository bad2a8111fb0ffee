/*
 * Supplies fixed timings and holds no state: 300 ms duration, 400 ms fade-out, no start delay, and
 * a stroke width of 16.
 */
package unnamed;

public final class FixedDurationSpec implements TimingConfig {
    @Override // unnamed.TimingConfig
    public final long getDurationMillis() {
        return 300;
    }

    @Override // unnamed.TimingConfig
    public final long getFadeOutMillis() {
        return 400;
    }

    @Override // unnamed.TimingConfig
    public final float getStrokeWidth() {
        return 16.0f;
    }

    @Override // unnamed.TimingConfig
    public final long getStartDelayMillis() {
        return 0;
    }
}

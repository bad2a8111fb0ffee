/*
 * Interface for a spec that gives two float components from a time, start, end and velocity, and
 * packs a long from the last three; vectorize wraps the spec in a ReminderState.
 */
package unnamed;

public interface ColorEncoder extends Vectorizable {
    @Override
    default VectorizedSpec vectorize(TwoWayConversion context) {
        return new ReminderState(this);
    }

    float component1(long time, float start, float end, float velocity);

    float component2(long time, float start, float end, float velocity);

    long pack(float start, float end, float velocity);

    /**
     * Passes pack's result as the time argument of component2, with value, a and b used as start,
     * end and velocity.
     */
    default float convert(float value, float a, float b) {
        return component2(pack(value, a, b), value, a, b);
    }
}

/*
 * Adds a mutable timestamp field to the ColorSpaceConversions base state.
 */
package unnamed;

public final class TimestampedState extends ColorSpaceConversions {
    public long timestamp;
}

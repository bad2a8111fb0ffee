/*
 * Integer state backed by RingBufferBase's array. getValue reads the newest stored Integer.
 * addValue adds a delta to that value and hands the sum to update. Both run while holding this
 * object's monitor.
 */
package unnamed;

public final class IntRingBufferState extends RingBufferBase implements ReadableState {
    @Override
    public final Object getValue() {
        Integer num;
        synchronized (this) {
            Object[] buffer = this.buffer;
            // index of the newest element, wrapped to the power-of-two buffer size
            num = ((Number) buffer[(int) (startIndex + (int) (head() + bufferSize - startIndex) - 1L) & buffer.length - 1]).intValue();
        }
        return num;
    }

    /**
     * Example: the newest value is 5 and addValue(3) is called, so update receives 8.
     */
    public final void addValue(int i) {
        // The read and the update share one lock, so two concurrent addValue calls on the same
        // object cannot both read the same old value.
        synchronized (this) {
            Object[] buffer = this.buffer;
            update(((Number) buffer[(int) (startIndex + (int) (head() + bufferSize - startIndex) - 1L) & buffer.length - 1]).intValue() + i);
        }
    }

    public IntRingBufferState(int i, int i2, RingPolicy ringPolicy) {
        super(i, i2, ringPolicy);
    }
}

/*
 * Shared marker symbols for the states of semaphore cells, plus two tuning integers for segment
 * size and spin cycles. Each integer is read by a kotlinx.coroutines.semaphore property name
 * through readIntProperty.
 */
package unnamed;

public abstract class SemaphoreConstants {
   public static final Symbol PERMIT = new Symbol("PERMIT", (byte)6);
   public static final Symbol TAKEN = new Symbol("TAKEN", (byte)6);
   public static final Symbol BROKEN = new Symbol("BROKEN", (byte)6);
   public static final Symbol CANCELLED = new Symbol("CANCELLED", (byte)6);
   public static final int SEGMENT_SIZE = CoroutineUtils.readIntProperty(16, "kotlinx.coroutines.semaphore.segmentSize", 12);
   public static final int MAX_SPIN_CYCLES = CoroutineUtils.readIntProperty(100, "kotlinx.coroutines.semaphore.maxSpinCycles", 12);
}

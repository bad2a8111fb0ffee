/*
 * Holds one shared atomic reference, initially BidiContext.DEFAULT, for lock-free reads and swaps.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolder {
    public static final AtomicReference state = new AtomicReference<>(BidiContext.DEFAULT);
}

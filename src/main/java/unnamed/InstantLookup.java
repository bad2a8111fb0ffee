/*
 * Function returning the Instant that InstantCache.instants maps its argument to.
 */
package unnamed;

import java.time.Instant;
import java.util.function.Function;

public final class InstantLookup implements Function {
    @Override
    public final Object apply(Object obj) {
        return (Instant) InstantCache.instants.get(obj);
    }
}

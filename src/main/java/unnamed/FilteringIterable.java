/*
 * A lazy, re-iterable view over source. Each iterator call builds a fresh FilteringIterator that
 * reads the source, predicate and sendWhen flag from this object, so nothing is evaluated until
 * iteration.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterable implements SequenceSource {
    public final SequenceSource source;
    public final boolean sendWhen;
    public final ListenerKey predicate;

    public FilteringIterable(SequenceSource source, boolean sendWhen, ListenerKey predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}

package unnamed;

import java.util.Comparator;

/**
 * The comparators of the levels model, picked by kind: 20 orders doses (TimedValue) by their time.
 */
public final class KeyedComparator implements Comparator {
    public final byte kind;

    public KeyedComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ((TimedValue) a).time.compareTo(((TimedValue) b).time);
    }
}

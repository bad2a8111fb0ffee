/*
 * Wraps a MonthStateHolder as a ValueSource. getValue ignores the map it is given and reads the
 * holder's current value on each call, so its results follow later changes to that holder.
 */
package unnamed;

public final class DynamicValueHolder implements ValueSource {
    public final MonthStateHolder state;

    public DynamicValueHolder(MonthStateHolder state) {
        this.state = state;
    }

    @Override
    public final Object getValue(PersistentMap prevPersistentMap) {
        return this.state.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DynamicValueHolder)) {
            return false;
        }

        DynamicValueHolder _o = (DynamicValueHolder)other;
        // Holders are compared by identity, not by their own equals.
        return this.state == _o.state;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }
}

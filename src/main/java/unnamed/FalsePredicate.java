package unnamed;

/**
 * Predicate whose test returns false every time.
 */
public final class FalsePredicate implements Predicate {
    @Override
    public final boolean test() {
        return false;
    }
}

/*
 * Immutable pair of two nullable values implementing PairMatcher, with equality and hashing based
 * on both components.
 */
package unnamed;

public final class ValuePair implements PairMatcher {
    public final Object first;
    public final Object second;

    public ValuePair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object getFirst() {
        return this.first;
    }

    @Override
    public final Object getSecond() {
        return this.second;
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        int i = 0;
        // Null components hash as 0; for example first hashing to 2 and second to 3 gives 2 * 31 +
        // 3 = 65.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any PairMatcher with matching components counts as equal, not only another ValuePair,
        // each side compared through ComposeUtils.areEqual.
        if (obj instanceof PairMatcher) {
            PairMatcher pairMatcher = (PairMatcher) obj;
            return ComposeUtils.areEqual(this.first, pairMatcher.getFirst()) && ComposeUtils.areEqual(this.second, pairMatcher.getSecond());
        }
        return false;
    }
}

/*
 * Immutable value of four long fields. equals compares them pairwise with z84.a, and hashCode
 * folds them in order through HashHelper.combine with multiplier 0x1F, so any new field must be
 * added to both methods.
 */
package unnamed;

public final class ColorQuad {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public ColorQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        // Null and any non-ColorQuad object are unequal. The four pairs are checked in order, and
        // the chain stops at the first mismatch.
        return other != null && other instanceof ColorQuad ? z84.a(this.first, ((ColorQuad)other).first) && z84.a(this.second, ((ColorQuad)other).second) && z84.a(this.third, ((ColorQuad)other).third) && z84.a(this.fourth, ((ColorQuad)other).fourth) : false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.fourth) + HashHelper.combine(HashHelper.combine(Long.hashCode(this.first) * 0x1F, 0x1F, this.second), 0x1F, this.third);
    }
}

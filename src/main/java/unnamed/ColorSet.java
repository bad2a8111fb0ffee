/*
 * Immutable value that holds eight colors packed as longs and is compared and hashed field by
 * field over all eight.
 */
package unnamed;

public final class ColorSet {
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final long fourthColor;
    public final long fifthColor;
    public final long sixthColor;
    public final long seventhColor;
    public final long eighthColor;

    public ColorSet(long first, long second, long third, long fourth, long fifth, long sixth, long seventh, long eighth) {
        this.firstColor = first;
        this.secondColor = second;
        this.thirdColor = third;
        this.fourthColor = fourth;
        this.fifthColor = fifth;
        this.sixthColor = sixth;
        int i = ColorLongs.marker;
        this.seventhColor = seventh;
        this.eighthColor = eighth;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once. Otherwise the other object must be a ColorSet, and each
        // pair must pass ColorValues.equal, checked as first, seventh, second through sixth, then
        // eighth. The first mismatch returns false.
        if (this != obj) {
            if (obj != null && (obj instanceof ColorSet)) {
                ColorSet f = (ColorSet) obj;
                int i = ColorLongs.marker;
                if (ColorValues.equal(this.firstColor, f.firstColor)) {
                    if (ColorValues.equal(this.seventhColor, f.seventhColor) && ColorValues.equal(this.secondColor, f.secondColor) && ColorValues.equal(this.thirdColor, f.thirdColor) && ColorValues.equal(this.fourthColor, f.fourthColor) && ColorValues.equal(this.fifthColor, f.fifthColor)) {
                        if (ColorValues.equal(this.sixthColor, f.sixthColor) && ColorValues.equal(this.eighthColor, f.eighthColor)) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = ColorLongs.marker;
        // Fields are folded in the same order equals compares them. Long.hashCode(firstColor)
        // times 31 seeds the chain, and each mixLong call takes the running value, 31 and the next
        // field: seventh, then second through sixth. eighthColor's hash is added last, with no
        // further multiply.
        int combined = HashCombiner.mixLong(HashCombiner.mixLong(HashCombiner.mixLong(HashCombiner.mixLong(HashCombiner.mixLong(HashCombiner.mixLong(Long.hashCode(this.firstColor) * 31, 31, this.seventhColor), 31, this.secondColor), 31, this.thirdColor), 31, this.fourthColor), 31, this.fifthColor), 31, this.sixthColor);
        return Long.hashCode(this.eighthColor) + combined;
    }
}

/*
 * Converts between sp and dp by table lookup. convertSpToDp interpolates a value located in
 * fromSpValues into toDpValues, and convertDpToSp does the reverse with the same two arrays.
 * Equality, hash and toString all go by array contents.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleConverter implements Converter {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        // Both tables must have equal, nonzero length; the arrays are stored as given.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            CoroutineErrors.throwIllegalArgument("Array lengths must match and be nonzero");
            // If the helper ever returned, throw null would still stop construction with a
            // NullPointerException.
            throw null;
        }
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public final float convertDpToSp(float dp) {
        return ConversionUtils.interpolate(dp, this.toDpValues, this.fromSpValues);
    }

    @Override
    public final float convertSpToDp(float sp) {
        return ConversionUtils.interpolate(sp, this.fromSpValues, this.toDpValues);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FontScaleConverter other)) return false;
        return java.util.Arrays.equals(this.fromSpValues, other.fromSpValues) &&
                java.util.Arrays.equals(this.toDpValues, other.toDpValues);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 × hash(fromSpValues) + hash(toDpValues), consistent with the
        // content-based equals.
        int i = java.util.Arrays.hashCode(this.fromSpValues) * 31;
        int k = java.util.Arrays.hashCode(this.toDpValues);
        return i + k;
    }

    @Override
    public final String toString() {
        String str1 = Arrays.toString(this.fromSpValues);
        str1.getClass();
        String str2 = Arrays.toString(this.toDpValues);
        str2.getClass();
        return "FontScaleConverter{fromSpValues=" + str1 + ", toDpValues=" + str2 + '}';
    }
}

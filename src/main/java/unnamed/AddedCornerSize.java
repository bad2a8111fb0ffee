/*
 * Corner size that adds a fixed offset to another CornerSize and clamps the sum at zero. The
 * constructor flattens nested instances, so the wrapped size is never an AddedCornerSize, and
 * equality compares one base with one total offset.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class AddedCornerSize implements CornerSize {
    public final float offset;
    public final CornerSize cornerSize;


    /**
     * Example: new AddedCornerSize(2, new AddedCornerSize(3, base)) ends with offset 5 and
     * cornerSize base.
     */
    public AddedCornerSize(float offset, CornerSize cornerSize2) {
        while (cornerSize2 instanceof AddedCornerSize) {
            offset += ((AddedCornerSize) cornerSize2).offset;
            cornerSize2 = ((AddedCornerSize) cornerSize2).cornerSize;
        }
        this.cornerSize = cornerSize2;
        this.offset = offset;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // A base of 4 with an offset of -6 gives max(0, -2) = 0, so a negative offset never yields
        // a negative size.
        return Math.max(0.0F, this.cornerSize.getCornerSize(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddedCornerSize element)) {
            return false;
        }
        return this.cornerSize.equals(element.cornerSize) && this.offset == element.offset;
    }

    @Override
    public final int hashCode() {
        Object[] arrayOfObject = new Object[2];
        Float f = Float.valueOf(this.offset);
        arrayOfObject[0] = this.cornerSize;
        arrayOfObject[1] = f;
        return Arrays.hashCode(arrayOfObject);
    }
}

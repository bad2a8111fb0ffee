/*
 * Presents a contiguous range of another ReadOnlyList as a list of its own without copying
 * elements. Reads are shifted by offset into the source. The range is checked against the source
 * size once, in the constructor.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class ListSlice extends ReadOnlyList implements RandomAccess {

    public final ReadOnlyList source;
    public final int offset;
    public final int size;


    public ListSlice(ReadOnlyList source, int start, int end) {
        super(0);
        this.source = source;
        this.offset = start;
        DrawableLoader.checkRangeIndexes(start, end, source.getSize());
        this.size = end - start;
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final Object get(int index) {
        int sz = this.size;
        // Indexes are checked against this slice's size, not the source's, so an element of the
        // source just past the slice cannot be read.
        if (index < 0 || index >= sz) {
            Errors.throwIndexOutOfBounds(ComposeHelper.format(index, sz, "index: ", ", size: "));
            return null;
        }
        return source.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        DrawableLoader.checkRangeIndexes(fromIndex, toIndex, this.size);
        int offset = this.offset;
        return new ListSlice(this.source, offset + fromIndex, offset + toIndex);
    }
}

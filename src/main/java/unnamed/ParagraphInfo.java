/*
 * Describes one paragraph's place in a larger text: its character span from startIndex to
 * endIndex, its line span and its vertical extent from top to bottom. offsetRange turns a
 * paragraph-local range into a range over the whole text. clampIndex turns an index over the whole
 * text into a paragraph-local index.
 */
package unnamed;

public final class ParagraphInfo {
    public final Paragraph paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(Paragraph paragraph,
                         int startIndex,
                         int endIndex,
                         int startLineIndex,
                         int endLineIndex,
                         float top,
                         float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * A range is read as a long with its start in the high 32 bits and its end in the low 32 bits.
     * Both ends are shifted by startIndex, so startIndex 10 and range (2, 5) give (12, 15).
     */
    public final long offsetRange(long range, boolean ensureNotNull) {
        // With ensureNotNull set, a zero range is returned unchanged instead of being moved to
        // (startIndex, startIndex).
        if (ensureNotNull && TextRange.areEqual(range, TextRange.ZERO)) {
            return TextRange.ZERO;
        }
        int stable = TextRange.stable;
        long _r = range;
        int rangeOffset0 = (int) (_r >> 32);
        int rangeOffset1 = (int) (_r & 0xFFFFFFFFL);
        int offset = this.startIndex;
        _r = TextMeasure.textRange(rangeOffset0 + offset, rangeOffset1 + offset);
        return _r;
    }

    /**
     * The index is clamped into startIndex..endIndex before startIndex is subtracted. With 10 and
     * 20, an index of 25 gives 10 and an index of 3 gives 0.
     */
    public final int clampIndex(int index) {
        return SQLiteUtil.coerceIn(index, this.startIndex, this.endIndex) - this.startIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParagraphInfo)) {
            return false;
        }
        ParagraphInfo _o = (ParagraphInfo)other;
        // The paragraph is compared by identity. The floats go through Float.compare, so NaN
        // equals NaN but 0.0 and -0.0 differ.
        if (this.paragraph != _o.paragraph) {
            return false;
        }
        if (this.startIndex == _o.startIndex && this.endIndex
                == _o.endIndex && this.startLineIndex == _o.startLineIndex && this.endLineIndex == _o.endLineIndex && Float.compare(this.top, _o.top) == 0 && Float.compare(this.bottom, _o.bottom) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.paragraph.hashCode();
        result = HashHelper.hashInt(this.startIndex, result * 31, 31);
        result = HashHelper.hashInt(this.endIndex, result, 31);
        result = HashHelper.hashInt(this.startLineIndex, result, 31);
        result = HashHelper.hashInt(this.endLineIndex, result, 31);
        result = ComposeHelper.hashFloat(result, this.top, 31);
        result = Float.hashCode(this.bottom) + result;
        return result;
    }

    @Override
    public final String toString() {
        String result =
                "ParagraphInfo(paragraph=" + this.paragraph + ", startIndex=" + this.startIndex + ", endIndex=" + this.endIndex + ", startLineIndex=" + this.startLineIndex + ", endLineIndex=" + this.endLineIndex + ", top=" + this.top + ", bottom=" + this.bottom +
                        ")";
        return result;
    }
}

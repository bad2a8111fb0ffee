/*
 * Value type holding two paragraph options, the include-font-padding flag and an emoji support
 * match code. It provides equality, hashing and a readable toString.
 */
package unnamed;

public final class PlatformParagraphStyle {
    /**
     * Code 0 with padding off, the same as the no-argument constructor.
     */
    public static final PlatformParagraphStyle Default = new PlatformParagraphStyle(0, false);
    public final boolean includeFontPadding;
    public final int emojiSupportMatch;

    /**
     * The match code comes first and the padding flag second, the reverse of the field order.
     */
    public PlatformParagraphStyle(int emojiSupportMatch, boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
        this.emojiSupportMatch = emojiSupportMatch;
    }

    public PlatformParagraphStyle() {
        this.includeFontPadding = false;
        this.emojiSupportMatch = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformParagraphStyle)) {
            return false;
        }
        PlatformParagraphStyle other = (PlatformParagraphStyle) obj;
        if (this.includeFontPadding != other.includeFontPadding) {
            return false;
        }
        return this.emojiSupportMatch == other.emojiSupportMatch;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-based combine. Padding false hashes to 1237, so with match 0 the
        // result is 1237 * 31 + 0 = 38347.
        int hash = Boolean.hashCode(this.includeFontPadding) * 31;
        return Integer.hashCode(this.emojiSupportMatch) + hash;
    }

    @Override
    public final String toString() {
        // The code is printed through EmojiMatchFormat.describe rather than as a raw number.
        String match = EmojiMatchFormat.describe(this.emojiSupportMatch);
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + match + ")";
    }
}

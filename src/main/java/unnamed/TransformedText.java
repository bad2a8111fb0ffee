/*
 * Value holder that pairs text with its offset mapping; equality, hashing and the string form all
 * use both fields.
 */
package unnamed;

public final class TransformedText {
    public final ClassificationText text;
    public final IntMapper offsetMapping;

    public TransformedText(ClassificationText classificationText, IntMapper intMapper) {
        this.text = classificationText;
        this.offsetMapping = intMapper;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransformedText)) {
            return false;
        }
        TransformedText transformedText = (TransformedText) obj;
        // Text is compared with a null-safe helper, and the mapping with its own equals.
        if (!ComposeUtils.areEqual(this.text, transformedText.text)) {
            return false;
        }
        return this.offsetMapping.equals(transformedText.offsetMapping);
    }

    @Override
    public final int hashCode() {
        // Combines both hashes as 31 times the text hash plus the mapping hash, matching the
        // fields that equals compares.
        return this.offsetMapping.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TransformedText(text=" + ((Object) this.text) + ", offsetMapping=" + this.offsetMapping + ')';
    }
}

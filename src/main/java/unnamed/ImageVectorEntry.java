/*
 * Value pair of a vector image and integer flags, with equality and hashing over both fields.
 */
package unnamed;

public final class ImageVectorEntry {
    public final VectorImage imageVector;
    public final int configFlags;

    public ImageVectorEntry(VectorImage imageVector, int configFlags) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ImageVectorEntry)) {
                return false;
            }
            ImageVectorEntry other = (ImageVectorEntry) obj;
            if (!this.imageVector.equals(other.imageVector) || this.configFlags != other.configFlags) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Uses a multiplier of 31 over the fields equals compares. For example, an image hash of 2
        // and flags of 5 give 2*31+5 = 67.
        return Integer.hashCode(this.configFlags) + (this.imageVector.hashCode() * 31);
    }

    public final String toString() {
        return "ImageVectorEntry(imageVector=" + this.imageVector + ", configFlags=" + this.configFlags + ")";
    }
}

/*
 * Value holder pairing a slide offset function with an animation spec. Its equals, hashCode and
 * toString are built from both fields.
 */
package unnamed;

public final class SlideParams {
    public final ContentLambda3 slideOffset;
    public final ModifierState animationSpec;

    public SlideParams(ContentLambda3 slideOffset, ModifierState animationSpec) {
        this.slideOffset = slideOffset;
        this.animationSpec = animationSpec;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlideParams)) {
            return false;
        }
        SlideParams slideParams = (SlideParams) obj;
        if (!ComposeUtils.areEqual(this.slideOffset, slideParams.slideOffset)) {
            return false;
        }
        if (ComposeUtils.areEqual(this.animationSpec, slideParams.animationSpec)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Equals 31 times slideOffset's hash plus animationSpec's hash, consistent with equals.
        // Both fields must be non-null or this throws NullPointerException.
        return this.animationSpec.hashCode() + (this.slideOffset.hashCode() * 31);
    }

    public final String toString() {
        return "Slide(slideOffset=" + this.slideOffset + ", animationSpec=" + this.animationSpec + ")";
    }
}

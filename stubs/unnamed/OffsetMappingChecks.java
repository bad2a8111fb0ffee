package unnamed;

/**
 * Stand-in for compose-foundation's private checks of a visual transformation's offset mapping
 * (ValidatingOffsetMapping.kt: validateOriginalToTransformed / validateTransformedToOriginal; the
 * served 1.7.5 exposes them only as synthetic accessors). Each throws IllegalStateException when a
 * mapped offset falls outside the other text. Called by DurationValue's offset-mapping role.
 */
public final class OffsetMappingChecks {
    private OffsetMappingChecks() {
    }

    public static void validateOriginalToTransformed(int transformedOffset, int transformedTextLength, int offset) {
        if (transformedOffset < 0 || transformedOffset > transformedTextLength) {
            throw new IllegalStateException("OffsetMapping.originalToTransformed returned invalid mapping: " + offset + " -> "
                    + transformedOffset + " is not in range of transformed text [0, " + transformedTextLength + "]");
        }
    }

    public static void validateTransformedToOriginal(int originalOffset, int originalTextLength, int offset) {
        if (originalOffset < 0 || originalOffset > originalTextLength) {
            throw new IllegalStateException("OffsetMapping.transformedToOriginal returned invalid mapping: " + offset + " -> "
                    + originalOffset + " is not in range of original text [0, " + originalTextLength + "]");
        }
    }
}

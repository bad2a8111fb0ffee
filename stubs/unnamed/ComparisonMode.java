package unnamed;

/**
 * Stand-in for compose-ui-text's built-in TextInclusionStrategy values, which the app's build merged
 * into one class told apart by kind: kind 6 is AnyOverlap (a text segment counts when it overlaps the
 * area), the others ask whether the area contains the segment's centre (ContainsCenter). Read by
 * ComposeLambda2 kind 5 (AndroidParagraph.getRangeForRect's segment test).
 */
public final class ComparisonMode {
    public final int kind;

    public ComparisonMode(int kind) {
        this.kind = kind;
    }
}

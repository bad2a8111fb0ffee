package unnamed;

/**
 * A label to show; ComposeLambda2 kind 14 is the composable lambda that reads it.
 */
public final class LabelHolder {
    public final String label;

    public LabelHolder(String label) {
        this.label = label;
    }
}

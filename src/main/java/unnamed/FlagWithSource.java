/*
 * Pairs a Source with a flag that is set for any nonzero int, such as 1, 2 or -1.
 */
package unnamed;

public final class FlagWithSource {
    public final boolean enabled;
    public final Source source;

    public FlagWithSource(int value, Source source) {
        this.enabled = value != 0;
        this.source = source;
    }
}

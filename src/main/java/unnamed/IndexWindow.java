package unnamed;

/**
 * Contains a window of data and the starting index of the window
 */
public final class IndexWindow {
    public final int startIndex;
    public final int size;
    public final Session data;

    public IndexWindow(int startIndex, int size, Session data) {
        this.startIndex = startIndex;
        this.size = size;
        this.data = data;
        // Fields are assigned before the checks run; startIndex may be 0, but size must be at
        // least 1.
        if (startIndex < 0) {
            Checks.illegalArgument("startIndex should be >= 0");
        }
        if (!(size > 0)) {
            Checks.illegalArgument("size should be > 0");
        }
    }
}

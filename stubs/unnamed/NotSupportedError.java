package unnamed;

/**
 * Stand-in for the error that FontHelper's first constructor (Room's connection manager in
 * support-open-helper mode) always throws: that configuration is not supported.
 */
public final class NotSupportedError extends UnsupportedOperationException {
    public final int kind;

    public NotSupportedError(int kind) {
        super("This configuration is not supported");
        this.kind = kind;
    }
}

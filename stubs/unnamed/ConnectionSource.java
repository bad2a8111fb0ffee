package unnamed;

/**
 * Stand-in for Room's internal connection source that SuspendTask kind 4 reads (current(): the
 * connection of the running block). No served Room API exposes it.
 */
public class ConnectionSource implements SourceHolder {
    private final Object connection;

    public ConnectionSource(Object connection) {
        this.connection = connection;
    }

    public Object current() {
        return connection;
    }
}

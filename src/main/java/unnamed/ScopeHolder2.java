package unnamed;

public final class ScopeHolder2 {
    public final Session scope;

    /**
     * Keeps the session as given; null is not rejected.
     */
    public ScopeHolder2(Session session) {
        this.scope = session;
    }
}

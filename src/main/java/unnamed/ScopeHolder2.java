package unnamed;

/**
 * One name for two holders: of a Session (scope), and the medicine data store factory that Hilt
 * injects into the medicine settings (providers: the data store's injected arguments;
 * BaseDataPreferenceFragment.buildMedicineData).
 */
public final class ScopeHolder2 {
    public final Session scope;
    public final DataStoreProviders providers;

    /**
     * Keeps the session as given; null is not rejected.
     */
    public ScopeHolder2(Session session) {
        this.scope = session;
        this.providers = null;
    }

    public ScopeHolder2(DataStoreProviders providers) {
        this.scope = null;
        this.providers = providers;
    }
}

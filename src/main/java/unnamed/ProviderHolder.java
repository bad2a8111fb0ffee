package unnamed;

/**
 * The providers that the medicine list view model's factory (UpdateState) holds: the database, the
 * medicine icons (IconRenderer), the texts' context and the tag filter of the list.
 */
public final class ProviderHolder {
    public final Provider storeProvider;
    public final Provider contextProvider;
    public final Provider calculatorProvider;
    public final Provider sourcesProvider;

    public ProviderHolder(Provider storeProvider, Provider contextProvider, Provider calculatorProvider, Provider sourcesProvider) {
        this.storeProvider = storeProvider;
        this.contextProvider = contextProvider;
        this.calculatorProvider = calculatorProvider;
        this.sourcesProvider = sourcesProvider;
    }
}

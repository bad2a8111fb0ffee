package unnamed;

/**
 * Singleton provider: asks the wrapped provider once, on the first get(), and keeps the result.
 */
public final class LazyProvider implements Provider {
    private static final Object UNSET = new Object();
    private volatile Provider provider;
    private volatile Object instance = UNSET;

    private LazyProvider(Provider provider) {
        this.provider = provider;
    }

    public static LazyProvider of(Provider provider) {
        return new LazyProvider(provider);
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        if (result == UNSET) {
            synchronized (this) {
                result = this.instance;
                if (result == UNSET) {
                    result = this.provider.get();
                    this.instance = result;
                    // The wrapped provider is not needed once the instance is kept.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}

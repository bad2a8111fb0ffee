/*
 * Caches the first value made by a wrapped provider. Double-checked locking lets later get calls
 * read a volatile field without taking the lock. Once the value is stored, the wrapped provider is
 * dropped, and of avoids wrapping a DoubleCheckProvider twice.
 */
package unnamed;

public final class DoubleCheckProvider implements Provider, LazyValue {
    /**
     * Sentinel that no provider result can equal, so a null result is still cached as initialized.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider provider;

    public DoubleCheckProvider(Provider provider) {
        this.provider = provider;
    }

    public static Provider of(Provider provider) {
        if (provider instanceof DoubleCheckProvider) {
            return provider;
        }
        return new DoubleCheckProvider(provider);
    }

    @Override
    public final Object get() {
        Object current = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (current == uninitialized) {
            Object result;
            synchronized (this) {
                result = this.instance;
                // Check again within the synchronized block
                if (result == uninitialized) {
                    Object created = this.provider.get();
                    Object latest = this.instance;
                    // Check for recursive initialization
                    if (latest == uninitialized || latest == created) {
                        this.instance = created;
                        this.provider = null;
                        result = created;
                    } else {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + latest + " & " + created + ". This is likely due to a circular dependency.");
                    }
                }
            }
            return result;
        }
        return current;
    }
}

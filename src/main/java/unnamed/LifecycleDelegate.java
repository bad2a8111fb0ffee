package unnamed;

/**
 * Holds the handle created by the provider in {@link #init()} and disposes it in {@link #dispose()}.
 */
public final class LifecycleDelegate implements RememberCallbacks {

    public final ContentLambda3 provider;

    public DisposeHandle cached;

    public LifecycleDelegate(ContentLambda3 provider) {
        this.provider = provider;
    }

    @Override
    public void init() {
        // The handle is created when the value is remembered.
        this.cached = (DisposeHandle) this.provider.invoke(Sizes.effectScope);
    }

    @Override
    public void pause() {
    }

    /**
     * Handles a missing handle and clears it, so a second dispose does nothing.
     */
    @Override
    public void dispose() {
        DisposeHandle handle = this.cached;
        if (handle != null) {
            handle.dispose();
        }
        this.cached = null;
    }
}

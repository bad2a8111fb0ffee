/*
 * Runs one of three deferred jobs when run() is called, picked by the action byte, with the job's
 * inputs held as three untyped arguments that each branch casts to its own types. The default
 * branch starts loading emoji font metadata on a given thread pool. Action 1 ends a view
 * transition and then calls a completion, and action 0 starts a floating action mode.
 */
package unnamed;

import android.view.View;

import java.util.concurrent.ThreadPoolExecutor;

public final class DeferredTask implements Runnable {
    /**
     * Any value other than 0 and 1 runs the emoji branch; the arguments must have the types the
     * chosen branch casts them to, or run throws ClassCastException.
     */
    public final byte action;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public DeferredTask(final Object arg1, final Object arg2, final Object arg3, final byte action) {
        this.action = action;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        switch (this.action) {
            default: {
                final EmojiLoaderTask loaderTask = (EmojiLoaderTask)this.arg1;
                final EmojiLoadCallback callback = (EmojiLoadCallback)this.arg2;
                final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor)this.arg3;
                try {
                    final FontRequestEmojiConfig config = EmojiLoadCallback.createDefaultConfig(loaderTask.context);
                    // A null config means no font provider was found; throwing here sends that
                    // case to the same catch as any other failure.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    final FontRequestMetadataLoader loader = (FontRequestMetadataLoader)config.metadataLoader;
                    // The executor is assigned under the loader's own lock, before load is called.
                    synchronized (loader.lock) {
                        loader.executor = threadPoolExecutor;
                    }
                    config.metadataLoader.load(new LoadCallbackWrapper(callback, threadPoolExecutor));
                }
                catch (final Throwable t) {
                    callback.onFailed(t);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            case 1: {
                final androidx.fragment.app.f owner = (androidx.fragment.app.f)this.arg1;
                final View view = (View)this.arg2;
                final androidx.fragment.app.e completion = (androidx.fragment.app.d)this.arg3;
                owner.a.endViewTransition(view);
                completion.a();
                return;
            }
            case 0: {
                final ActionModeStarter starter = (ActionModeStarter)this.arg1;
                final ActionModeListener listener = (ActionModeListener)this.arg2;
                final ActionModeSession session = (ActionModeSession)this.arg3;
                // Type 1 asks for a floating action mode; a null result means no mode started, so
                // the session is closed at once.
                starter.actionMode = starter.view.startActionMode(new ActionModeCallbackWrapper(listener), 1);
                if (starter.actionMode == null) {
                    session.close();
                }
                return;
            }
        }
    }
}

/*
 * Builds the main-thread AndroidDispatcher once, at class initialization, from HandlerFactory.a
 * applied to the main Looper. CoroutineErrors.throwMissing is called when no factory or no main
 * Looper is found.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherHolder {
    static {
        int initValue = Init.a;
        try {
            System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {}

        Iterator iterator;
        try {
            // Any failure while building the factory list is rethrown as a
            // ServiceConfigurationError with the same message and cause.
            iterator = Arrays.asList(new MainDispatcherFactory[]{new MainDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }

        Iterator factories = Sequences.Y(Sequences.V(iterator)).iterator();
        Object first;
        // Only the first factory is used; any further ones are only null-checked through getClass.
        if (!factories.hasNext()) {
            first = null;
        } else {
            first = factories.next();
            if (factories.hasNext()) {
                ((MainDispatcherFactory) first).getClass();
                do {
                    ((MainDispatcherFactory) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }

        AndroidDispatcher dispatcher = null;
        if (first != null) {
            Looper looper = Looper.getMainLooper();
            if (looper == null) {
                CoroutineErrors.throwMissing("The main looper is not available");
            } else {
                dispatcher = new AndroidDispatcher(HandlerFactory.a(looper));
            }
        } else {
            CoroutineErrors.throwMissing("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        // dispatcher is assigned only when a factory and the main Looper are both present. Java
        // allows this assignment to the final field even though its declaration comes after the
        // block.
        mainDispatcher = dispatcher;
    }

    public static final AndroidDispatcher mainDispatcher;
}

/*
 * Implements dh4. a ignores the context and callback and hands the dispatcher one yi4 built from
 * jv0.h, and b does nothing.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

public class DefaultRegistrar implements dh4 {
    @Override
    public void a(Context context, lm callback, ii dispatcher) {
        dispatcher.accept(new yi4(jv0.h));
    }

    @Override
    public void b(ii dispatcher) throws IllegalAccessException, InvocationTargetException {

    }
}

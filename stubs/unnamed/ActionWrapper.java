package unnamed;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the Kotlin-lambda-to-Consumer adapter that Iterable.forEach gets in FontHelper's
 * first constructor: each element goes to the wrapped function.
 */
public final class ActionWrapper implements Consumer<Object> {
    public final Function1<Object, ?> action;

    public ActionWrapper(Function1<Object, ?> action) {
        this.action = action;
    }

    @Override
    public void accept(Object element) {
        action.invoke(element);
    }
}

/*
 * Adapts a function object to the observer interface, passing each changed value straight to it
 * and exposing it as the function delegate.
 */
package unnamed;

public final class ObserverAdapter implements ValueObserver, FunctionHolder {
    public final ClassificationAction observer;

    public ObserverAdapter(ClassificationAction classificationAction) {
        this.observer = classificationAction;
    }

    @Override
    public final FunctionHandle getFunctionDelegate() {
        return this.observer;
    }

    @Override
    public final void onChanged(Object obj) {
        this.observer.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is both an observer and a FunctionHolder with the identical delegate
        // counts as equal. This matches hashCode, which uses the delegate's own hash.
        if ((obj instanceof ValueObserver) && (obj instanceof FunctionHolder)) {
            return this.observer == ((FunctionHolder) obj).getFunctionDelegate();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.observer.hashCode();
    }
}

/*
 * Final WrapperBase subclass whose only added state is a Context2 delegate field.
 */
package unnamed;

public final class DelegatingWrapper extends WrapperBase {
    public final Context2 delegate;

    public DelegatingWrapper(Context2 context) {
        super();
        this.delegate = context;
    }
}

/*
 * Context key that pairs a block with a base key. Nested wrappers are flattened, so root always
 * refers to a key that is not a WrappedFunction.
 */
package unnamed;

public final class WrappedFunction implements CoroutineContextKey {
    public final ContentLambda3 block;
    public final CoroutineContextKey root;

    public WrappedFunction(CoroutineContextKey baseKey, ContentLambda3 kfunction) {
        // A null base key fails here with a NullPointerException.
        baseKey.getClass();
        this.block = kfunction;
        this.root = baseKey instanceof WrappedFunction ? ((WrappedFunction) baseKey).root : baseKey;
    }
}

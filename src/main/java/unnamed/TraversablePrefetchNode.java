/*
 * Modifier node that carries a mutable prefetch state and reports the lazy-layout prefetch trace
 * name.
 */
package unnamed;

public final class TraversablePrefetchNode extends ModifierNode implements TraversableNode {
    public PrefetchStateHolder prefetchState;

    @Override
    public final Object getTraceName() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}

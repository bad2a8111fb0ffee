/*
 * Computes an int from a KeySet, previous index and key, and context.
 */
package unnamed;

public interface IndexedResolver {

    int resolve(KeySet keys, long previousIndex, int previousKey, ResolverContext context);
}

package unnamed;

/**
 * Concrete HolderContract implementation with no fields or methods of its own.
 */
public final class EmptyHolder implements HolderContract {}

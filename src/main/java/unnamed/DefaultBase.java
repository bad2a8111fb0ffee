package unnamed;

/**
 * Abstract implementation of BaseContract that declares no members itself.
 */
public abstract class DefaultBase implements BaseContract {}

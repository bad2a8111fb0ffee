/*
 * Abstract base type that implements Function3 and adds no members.
 */
package unnamed;

public abstract class AbstractCallback implements Function3 {
}

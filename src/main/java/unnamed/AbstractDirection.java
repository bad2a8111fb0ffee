/*
 * Abstract base for ContentLambda3 implementations that adds no members.
 */
package unnamed;

public abstract class AbstractDirection implements ContentLambda3 {
}

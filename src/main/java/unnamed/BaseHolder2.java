/*
 * Abstract subclass of BaseHolder that adds no members or behavior.
 */
package unnamed;

public abstract class BaseHolder2 extends BaseHolder {
}

/*
 * A BaseElement subclass with no members of its own, which exposes a shared INSTANCE.
 */
package unnamed;

public final class EmptyElement extends BaseElement {

    public static final EmptyElement INSTANCE = new EmptyElement();
}

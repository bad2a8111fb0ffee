/*
 * A stateless marker whose instances all compare equal and share one fixed hash code.
 */
package unnamed;

public final class EmptyMarker {
    public final boolean equals(Object other) {
        return other == this || (other instanceof EmptyMarker);
    }

    public final int hashCode() {
        return 39584;
    }
}

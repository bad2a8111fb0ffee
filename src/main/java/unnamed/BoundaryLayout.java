/*
 * Layout subclass whose constructor only null-checks the spec it is given and keeps no state.
 */
package unnamed;

public final class BoundaryLayout extends LayoutBase {
    public BoundaryLayout(LayoutSpec spec) {
        super();
        spec.getClass();
    }
}

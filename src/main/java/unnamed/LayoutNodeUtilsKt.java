/*
 * Returns the owner of a layout node, throwing the error built by StringUtils.illegalState when
 * the node has none.
 */
package unnamed;

public abstract class LayoutNodeUtilsKt {
    public static final DensityImpl emptyKey = DensityFactory.create();

    public static final FocusableView requireOwner(LayoutNode layoutNode) {
        FocusableView focusableView = layoutNode.owner;
        if (focusableView != null) {
            return focusableView;
        }
        throw StringUtils.illegalState("LayoutNode should be attached to an owner");
    }
}

/*
 * Hover icon node that accepts pointer types 3 and 4 and uses the stylus hover icon class name as
 * its identifier.
 */
package unnamed;

public final class StylusHoverPointerIcon extends HoverIconNode {
    @Override
    public final boolean isHoverCursorType(int type) {
        return type == 3 || type == 4;
    }

    @Override
    public final Object getIconName() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }

    public StylusHoverPointerIcon(IconSpec iconSpec, IconOptions iconOptions) {
        super(iconSpec, iconOptions);
    }
}

package unnamed;

import androidx.compose.ui.layout.Placeable;

/**
 * An action of the overview's action menu, measured: where its left edge and vertical centre lie
 * from the menu's centre (ItemsRowPlacer places it).
 */
public final class PositionedItem {
    public final float offsetX;
    public final float offsetY;
    public final Placeable placeable;

    public PositionedItem(float offsetX, float offsetY, Placeable placeable) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.placeable = placeable;
    }
}

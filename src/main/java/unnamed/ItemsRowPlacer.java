/*
 * Placement callback that puts a leading placeable, a list of items and a trailing placeable
 * around one packed anchor point. The first is placed up and to the left of the anchor by spacing.
 * Each item is placed at its own offset from the anchor, mirrored for right-to-left layouts and
 * centered vertically on its point. The last is centered on the anchor itself.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.List;

public final class ItemsRowPlacer implements Function1 {

    public final Placeable first;

    /**
     * Packs two floats: the high 32 bits hold x and the low 32 bits hold y, both decoded with
     * Float.intBitsToFloat.
     */
    public final long offset;

    public final float spacing;

    public final ArrayList items;

    public final MeasureScope layoutDirectionSource;

    public final Placeable last;

    public ItemsRowPlacer(Placeable first, long offset, float spacing, ArrayList items, MeasureScope layoutDirectionSource, Placeable last) {
        this.first = first;
        this.offset = offset;
        this.spacing = spacing;
        this.items = items;
        this.layoutDirectionSource = layoutDirectionSource;
        this.last = last;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        placementScope.getClass();
        long packedOffset = this.offset;
        int firstX = MathKt.roundToInt(Float.intBitsToFloat((int) (packedOffset >> 32)) - this.spacing);
        float offsetY = Float.intBitsToFloat((int) (packedOffset & 4294967295L));
        float spacing = this.spacing;
        int firstY = MathKt.roundToInt(offsetY - spacing);
        placementScope.place(this.first, firstX, firstY, 0.0f);
        LayoutDirection layoutDirection = this.layoutDirectionSource.getLayoutDirection();
        List overviewActions = OverviewMenuKt.overviewActions;
        ArrayList items = this.items;
        int size = items.size();
        int index = 0;
        while (index < size) {
            Object next = items.get(index);
            index++;
            PositionedItem positionedItem = (PositionedItem) next;
            float itemX = positionedItem.offsetX;
            float itemY = positionedItem.offsetY;
            Placeable placeableItem = positionedItem.placeable;
            // In right-to-left layout the offset is subtracted and the width removed, so the
            // item's right edge sits at the mirrored point: anchor x 100, itemX 20 and width 30
            // give left 120 in Ltr and 50 in Rtl.
            float left = layoutDirection == LayoutDirection.Ltr ? Float.intBitsToFloat((int) (packedOffset >> 32)) + itemX : (Float.intBitsToFloat((int) (packedOffset >> 32)) - itemX) - placeableItem.getWidth();
            // Integer division halves the height, so an item 7 high starts 3 pixels above its
            // rounded y point.
            placementScope.place(placeableItem, MathKt.roundToInt(left), MathKt.roundToInt(Float.intBitsToFloat((int) (packedOffset & 4294967295L)) + itemY) - (placeableItem.getHeight() / 2), 0.0f);
        }
        placementScope.place(this.last, MathKt.roundToInt(Float.intBitsToFloat((int) (packedOffset >> 32)) - (this.last.getWidth() / 2.0f)), MathKt.roundToInt(Float.intBitsToFloat((int) (packedOffset & 4294967295L)) - (this.last.getHeight() / 2.0f)), 0.0f);
        return Unit.INSTANCE;
    }
}

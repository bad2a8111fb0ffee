package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemsRowPlacer implements ContentLambda3 {

    public final PlaceableItem first;

    public final long offset;

    public final float spacing;

    public final ArrayList items;

    public final Loader layoutDirectionSource;

    public final PlaceableItem last;

    public ItemsRowPlacer(PlaceableItem first, long offset, float spacing, ArrayList items, Loader layoutDirectionSource, PlaceableItem last) {
        this.first = first;
        this.offset = offset;
        this.spacing = spacing;
        this.items = items;
        this.layoutDirectionSource = layoutDirectionSource;
        this.last = last;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementScope placementScope = (PlacementScope) obj;
        placementScope.getClass();
        // The offset packs two floats: x in the high 32 bits and y in the low 32.
        long packedOffset = this.offset;
        // The first item is placed up and left of the offset by spacing on both axes.
        int firstX = FloatRounding.roundToInt(Float.intBitsToFloat((int) (packedOffset >> 32)) - this.spacing);
        float offsetY = Float.intBitsToFloat((int) (packedOffset & 4294967295L));
        float spacing = this.spacing;
        int firstY = FloatRounding.roundToInt(offsetY - spacing);
        placementScope.place(this.first, firstX, firstY, 0.0f);
        LayoutDir layoutDirection = this.layoutDirectionSource.getLayoutDirection();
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
            PlaceableItem placeableItem = positionedItem.placeable;
            // In RTL the item's x is mirrored around the offset and its width is subtracted. For
            // example, offset x 100, itemX 20, width 30 gives a left edge of 120 in LTR and 50 in
            // RTL.
            float left = layoutDirection == LayoutDir.Ltr ? Float.intBitsToFloat((int) (packedOffset >> 32)) + itemX : (Float.intBitsToFloat((int) (packedOffset >> 32)) - itemX) - placeableItem.width;
            // Each item is centred vertically on offset y plus its own y.
            placementScope.place(placeableItem, FloatRounding.roundToInt(left), FloatRounding.roundToInt(Float.intBitsToFloat((int) (packedOffset & 4294967295L)) + itemY) - (placeableItem.height / 2), 0.0f);
        }
        // The last item is centred on the offset point.
        placementScope.place(this.last, FloatRounding.roundToInt(Float.intBitsToFloat((int) (packedOffset >> 32)) - (this.last.width / 2.0f)), FloatRounding.roundToInt(Float.intBitsToFloat((int) (packedOffset & 4294967295L)) - (this.last.height / 2.0f)), 0.0f);
        return Unit.INSTANCE;
    }
}

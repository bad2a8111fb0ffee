/*
 * A callable whose behavior is chosen by the type byte. Types 0 to 2 place a PlaceableItem in the
 * given PlacementScope, either at the stored offsets or centered in an area of those sizes. Any
 * other type builds the text selection path for a character range of one paragraph and draws it
 * into a PathSink. So the two int fields hold coordinates, area sizes or character offsets,
 * depending on the type.
 */
package unnamed;

import android.graphics.Path;

public final class DrawStrategy implements ContentLambda3 {
   public final Object target;
   public final int offsetX;
   public final int offsetY;
   public final byte type;

   public DrawStrategy(Object target, int offsetX, int offsetY, byte type) {
      super();
      this.type = type;
      this.target = target;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

   /**
    * Builds the centering variant (type 1), where offsetX and offsetY are the width and height of
    * the area the item is centered in.
    */
   public DrawStrategy(int offsetX, PlaceableItem item, int offsetY) {
      this((Object)item, offsetX, offsetY, (byte)1);
   }

   @Override
   public final Object apply(Object argument) {
      Unit unit;
      switch(this.type) {
         case 0:
            unit = Unit.INSTANCE;
            PlaceableItem placeable = (PlaceableItem)this.target;
            // Types 0 and 2 both place the item directly at (offsetX, offsetY).
            PlacementScope.place((PlacementScope)argument, placeable, this.offsetX, this.offsetY);
            return unit;
         case 1:
            unit = Unit.INSTANCE;
            PlaceableItem centered = (PlaceableItem)this.target;
            // Centers by halving the leftover space and rounding. An area 100 wide with an item 40
            // wide gives x = roundToInt(30.0) = 30. An item wider than the area gets a negative
            // offset.
            PlacementScope.place((PlacementScope)argument, centered, MathUtils.roundToInt((float)(this.offsetX - centered.width) / 2.0F), MathUtils.roundToInt((float)(this.offsetY - centered.height) / 2.0F));
            return unit;
         case 2:
            unit = Unit.INSTANCE;
            PlaceableItem positioned = (PlaceableItem)this.target;
            PlacementScope.place((PlacementScope)argument, positioned, this.offsetX, this.offsetY);
            return unit;
         default:
            PathSink sink = (PathSink)this.target;
            ParagraphInfo paragraph = (ParagraphInfo)argument;
            TextLayout textLayout = paragraph.paragraph;
            // The offsets go through paragraph.clampIndex before the range check, so the check
            // sees the mapped values, not the raw fields.
            int startOffset = paragraph.clampIndex(this.offsetX);
            int endOffset = paragraph.clampIndex(this.offsetY);
            CharSequence text = textLayout.text;
            // The range is rejected when it is inverted or runs past the text, for example start 5
            // with end 3, or end 12 on a 10-character text.
            if(startOffset < 0 || startOffset > endOffset || endOffset > text.length()) {
               int length = text.length();
               String concat = "start(" + startOffset + ") or end(" + endOffset + ") is out of range [0.." + length + "], or start > end!";
               Preconditions.throwOutOfRange(concat);
            }

            Path selectionPath = new Path();
            LayoutHolder holder = textLayout.holder;
            holder.layout.getSelectionPath(startOffset, endOffset, selectionPath);
            int padding = holder.padding;
            // The path moves down by the holder's padding. An empty path is skipped because there
            // is nothing to shift.
            if(padding != 0 && !selectionPath.isEmpty()) {
               selectionPath.offset(0.0F, (float)padding);
            }

            PathSink selection = new PathSink(selectionPath);
            // shift vertically to the paragraph's position, packed as an (x = 0, y) offset
            selection.translate(Float.floatToRawIntBits(paragraph.top) & 0xffffffffL);
            // The selection is drawn with a zero offset because the translate call has already
            // positioned it.
            sink.draw(selection, 0L);
            return Unit.INSTANCE;
      }
   }
}

/*
 * Appends a quarter arc from 180° to 270° to the builder and moves the builder's cursor to the
 * arc's end point.
 */
package unnamed;

public final class CirclePathBuilder extends PathOperation {

   @Override
   public final void addCirclePath(PathBuilder builder, float size, float factor) {
      float scaledSize = factor * size;
      builder.setSize(scaledSize, 180.0F, 90.0F);
      float shapeSize = scaledSize * 2.0F;
      ArcShape arc = new ArcShape(0.0F, 0.0F, shapeSize, shapeSize);
      arc.startAngle = 180.0F;
      arc.sweepAngle = 90.0F;
      builder.shapes.add(arc);
      ArcSegment seg = new ArcSegment(arc);
      builder.setAngle(180.0F);
      builder.segments.add(seg);

      builder.angle = 270.0F;
      // Bounds run from 0 to 2·scaledSize, so the center and radius both equal scaledSize. For
      // example, size 10 and factor 2 give center (20, 20), radius 20 and a cursor at about (20,
      // 0).
      float centerX = (0.0F + shapeSize) * 0.5F;
      float centerY = centerX;
      float radius = (shapeSize - 0.0F) / 2.0F;
      builder.cursorX = centerX + radius * (float) Math.cos(Math.toRadians(270.0));
      builder.cursorY = centerY + radius * (float) Math.sin(Math.toRadians(270.0));
   }
}

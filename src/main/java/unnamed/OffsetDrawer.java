package unnamed;

public final class OffsetDrawer implements s71 {
   public final float radius;

   public final long offset;

   public OffsetDrawer(float radius, long offset) {
      this.radius = radius;
      this.offset = offset;
   }

   @Override
   public final Object c(Object scope) {
      op0 drawScope = (op0)scope;
      float radius = this.radius;
      // The line runs from (0, r/2) to (x of d(), r/2), where r is radius converted by z. The
      // start x bits are left zero.
      float width = drawScope.z(radius);
      // two floats packed into a long: x in the high 32 bits, y in the low 32 bits
      long start = Float.floatToRawIntBits(drawScope.z(radius) / 2.0F) & 0xffffffffL;
      float sizeX = Float.intBitsToFloat((int)(drawScope.d() >> 32));
      float half = drawScope.z(radius) / 2.0F;
      long end = (long)Float.floatToRawIntBits(sizeX) << 32 | Float.floatToRawIntBits(half) & 0xffffffffL;
      drawScope.h0(this.offset, start, end, width);
      return h94.a;
   }
}

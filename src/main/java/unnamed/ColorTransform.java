/*
 * Converts packed color values between color spaces through an intermediate x, y, z triple. The
 * public constructor prepares everything once: a space carrying the model flag is replaced by its
 * adapted form, and a white-point ratio is built for render intent 3. convert then unpacks a
 * color, maps it through the adapted source, scales it if a ratio exists and lets the adapted
 * destination build the result.
 */
package unnamed;

public class ColorTransform {
   public final ColorSpace destination;
   public final ColorSpace adaptedSource;
   public final ColorSpace adaptedDestination;
   public final float[] scale;

   private static ColorSpace toXyz(ColorSpace space) {
      return ColorSpaceFlags.hasFlag(space.model, 12884901888L) ? ColorAdaptation.adapt(space) : space;
   }

   /**
    * Returns null unless the intent is 3 and exactly one space has the flag. The numerator and
    * denominator each take the flagged space's white point on that space's side and the default on
    * the other side.
    */
   private static float[] whiteScale(ColorSpace source, ColorSpace destination, int renderIntent) {
      if (renderIntent != 3) {
         return null;
      } else {
         boolean sourceHasFlag = ColorSpaceFlags.hasFlag(source.model, 12884901888L);
         boolean destinationHasFlag = ColorSpaceFlags.hasFlag(destination.model, 12884901888L);
         if (sourceHasFlag) {
            if (destinationHasFlag) {
               return null;
            }
         } else {
            if (!destinationHasFlag) {
               return null;
            }

            source = destination;
         }

         // The flagged space must be an RgbColorSpace, or this cast throws ClassCastException.
         WhitePointSource whitePoint = ((RgbColorSpace) source).whitePoint;
         float[] numerator;
         if (sourceHasFlag) {
            numerator = whitePoint.whitePoint();
         } else {
            numerator = WhitePoints.DEFAULT;
         }

         float[] denominator;
         if (destinationHasFlag) {
            denominator = whitePoint.whitePoint();
         } else {
            denominator = WhitePoints.DEFAULT;
         }

         return new float[]{numerator[0] / denominator[0], numerator[1] / denominator[1], numerator[2] / denominator[2]};
      }
   }

   public long convert(long color) {
      float first = ColorLongs.component1(color);
      float second = ColorLongs.component2(color);
      float third = ColorLongs.component3(color);
      float alpha = ColorLongs.component4(color);
      ColorSpace space = this.adaptedSource;
      long packed = space.convertXy(first, second, third);
      // The high 32 bits carry x and the low 32 bits carry y, each as raw float bits.
      float x = Float.intBitsToFloat((int)(packed >> 32));
      float y = Float.intBitsToFloat((int)(packed & 4294967295L));
      float z = space.convertZ(first, second, third);
      float[] scale = this.scale;
      if (scale != null) {
         x *= scale[0];
         y *= scale[1];
         z *= scale[2];
      }

      return this.adaptedDestination.convertFrom(x, y, z, alpha, this.destination);
   }

   public ColorTransform(ColorSpace source, ColorSpace destination, int renderIntent) {
      this(destination, toXyz(source), toXyz(destination), whiteScale(source, destination, renderIntent));
   }

   public ColorTransform(ColorSpace destination, ColorSpace adaptedSource, ColorSpace adaptedDestination, float[] scale) {
      this.destination = destination;
      this.adaptedSource = adaptedSource;
      this.adaptedDestination = adaptedDestination;
      this.scale = scale;
   }
}

/*
 * Implements m82 around one byte flag: i, n and u delegate to ar helpers and q calls operation.b
 * with the initial value and this instance, all the same for every mode, while v alone varies.
 */
package unnamed;

public final class ModeDelegate implements m82 {
   /**
    * The shared instance uses mode 0, so its v returns 0.0.
    */
   public static final ModeDelegate INSTANCE = new ModeDelegate((byte)0);
   public final byte mode;

   public ModeDelegate(byte mode) {
      this.mode = mode;
   }

   @Override
   public final je0 i(je0 context) {
      switch (mode) {
         case 0:
            return ar.M(this, context);
         default:
            return ar.M(this, context);
      }
   }

   @Override
   public final he0 n(ie0 key) {
      switch (mode) {
         case 0:
            return ar.x(this, key);
         default:
            return ar.x(this, key);
      }
   }

   @Override
   public final Object q(g81 operation, Object initial) {
      switch (mode) {
         case 0:
            return operation.b(initial, this);
         default:
            return operation.b(initial, this);
      }
   }

   @Override
   public final float v() {
      // Mode 0 gives 0.0, and any other byte, such as 1 or -1, gives 1.0.
      switch (mode) {
         case 0:
            return 0.0F;
         default:
            return 1.0F;
      }
   }

   @Override
   public final je0 u(ie0 key) {
      switch (mode) {
         case 0:
            return ar.K(this, key);
         default:
            return ar.K(this, key);
      }
   }
}

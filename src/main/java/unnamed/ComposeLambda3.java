/*
 * Stores the arguments for one ComposableDrawer.draw call and makes that call when invoked with a
 * Composer and an Integer of change flags. kind, set by whichever constructor was used, picks the
 * path: 0 keeps a remembered ContentProvider built from style and may skip the group, while 1
 * passes style on directly. The other fields reach draw unchanged and in the same order.
 */
package unnamed;

public final class ComposeLambda3 implements TwoArgFunction {
   /**
    * 0 comes from the constructor taking ContentFunctionType, 1 from the one taking
    * ContentFunction.
    */
   public final byte kind;
   public final ModifierChain modifier;
   public final LayoutPolicy color;
   public final Object style;
   public final TextStyle shape;
   public final BorderShape duration;
   public final long spacing;
   public final float color2;
   public final ComposeColor color3;

   public ComposeLambda3(ModifierChain modifier, LayoutPolicy color, ContentFunction style, TextStyle shape, BorderShape duration, long spacing, float color2, ComposeColor color3, int dummy) {
      this.kind = 1;
      this.modifier = modifier;
      this.color = color;
      this.style = style;
      this.shape = shape;
      this.duration = duration;
      this.spacing = spacing;
      this.color2 = color2;
      this.color3 = color3;
   }

   public ComposeLambda3(ModifierChain modifier, LayoutPolicy color, ContentFunctionType style, TextStyle shape, BorderShape duration, long spacing, float color2, ComposeColor color3) {
      this.kind = 0;
      this.modifier = modifier;
      this.color = color;
      this.style = style;
      this.shape = shape;
      this.duration = duration;
      this.spacing = spacing;
      this.color2 = color2;
      this.color3 = color3;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      switch (kind) {
         case 0: {
             ContentFunctionType style = (ContentFunctionType) this.style;
             Composer composer = (Composer) arg1;
             Integer changed = (Integer) arg2;
             // shouldExecute receives bit 0 of changed and whether its two low bits differ from 2;
             // a false result skips the whole group.
             if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                 boolean styleChanged = composer.changed(style);
                 Object remembered = composer.rememberedValue();
                 // The provider is rebuilt only when style changed or nothing has been remembered
                 // yet, so recompositions with the same style reuse one ContentProvider.
                 if (styleChanged || remembered == EmptyMarker.Empty) {
                     remembered = new ContentProvider(style, (byte) 3);
                     composer.updateRememberedValue(remembered);
                 }
                 ContentFunction content = (ContentFunction) remembered;
                 ComposableDrawer.draw(modifier, color, content, this.shape, duration, spacing, color2, color3, composer, 0);
             } else {
                 composer.skipToGroupEnd();
             }
             return Unit.INSTANCE;
         }
         default: {
            ContentFunction style = (ContentFunction) this.style;
            Composer composer = (Composer) arg1;
            int changed = ((Integer) arg2).intValue();
            // This path gives draw updateChangedFlags(1) rather than the received flags.
            int k = ChangedFlags.updateChangedFlags(1);
            ComposableDrawer.draw(modifier, color, style, shape, duration, spacing, color2, color3, composer, k);
            return Unit.INSTANCE;
         }
      }
   }
}

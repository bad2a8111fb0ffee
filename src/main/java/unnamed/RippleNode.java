/*
 * Draw modifier that paints an indication over its content. It uses the ripple color at 0.3 alpha
 * while pressed, at 0.1 alpha while hovered or focused, and draws nothing otherwise. onReset
 * launches a task on the node's coroutine scope.
 */
package unnamed;

public final class RippleNode extends ModifierNode implements DrawModifier {
   public final InteractionScope scope;
   public boolean focused;
   public boolean hovered;
   public boolean pressed;

   public RippleNode(InteractionScope scope) {
      super();
      this.scope = scope;
   }

   @Override
   public final void onReset() {
      Coroutines.launch(this.getCoroutineScope(), null, new ResumableTask(this, null, (byte)1), 3);
   }

   @Override
   public final void onDrawIndication(ContentDrawScope drawScope) {
      // The content is drawn first so that the indication lies on top of it.
      drawScope.drawContent();
      RippleAnimation animation = drawScope.ripple;
      // Pressed takes precedence over hovered and focused, so at most one layer is drawn.
      if(this.pressed) {
         RippleAnimation.render(drawScope, ColorLongs.withAlpha(0.3F, ColorLongs.color), animation.getRadius(), 122);
         return;
      }
      if(!this.hovered && !this.focused) {
         return;
      }
      RippleAnimation.render(drawScope, ColorLongs.withAlpha(0.1F, ColorLongs.color), animation.getRadius(), 122);
   }
}

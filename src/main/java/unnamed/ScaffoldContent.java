/*
 * Holds display settings and, when invoked with an inner g81, a z81 and change flags, passes them
 * to ew3.C.k together with listState's text and a ps.X container built around a c30 of the header
 * flag, padding, shape and scroll state.
 */
package unnamed;

public final class ScaffoldContent implements h81 {
   public final j04 listState;
   public final boolean showHeader;
   public final boolean showFooter;
   public final eg3 colors;
   public final pa2 padding;
   public final u80 content;
   public final sy3 shape;
   public final oi3 scrollState;

   public ScaffoldContent(
      j04 listState, boolean showHeader, boolean showFooter, eg3 colors, pa2 padding, u80 content, sy3 shape, oi3 scrollState
   ) {
      this.listState = listState;
      this.showHeader = showHeader;
      this.showFooter = showFooter;
      this.colors = colors;
      this.padding = padding;
      this.content = content;
      this.shape = shape;
      this.scrollState = scrollState;
   }

   @Override
   public final Object a(Object first, Object second, Object third) {
      g81 inner = (g81)first;
      z81 composer = (z81)second;
      int changed = (Integer)third;
      // Mask 6 holds the state of inner; if neither bit is set, 4 is recorded when
      // composer.i(inner) is true, else 2.
      if ((changed & 6) == 0) {
         changed |= composer.i(inner) ? 4 : 2;
      }

      // The second argument is false only when flags under mask 19 equal 18: flags 18 give false,
      // 20 give true.
      if (composer.R(changed & 1, (changed & 19) != 18)) {
         ew3 defaults = ew3.C;
         String text = this.listState.a.i;
         boolean showHeader = this.showHeader;
         pa2 padding = this.padding;
         sy3 shape = this.shape;
         u80 container = ps.X(1409265477, new c30(showHeader, padding, shape, this.scrollState, (byte)7), composer);
         // Shifting by 3 and masking with 112 moves inner's bits up: 4 becomes 32, 6 becomes 48,
         // and bit 1 is dropped.
         defaults.k(
            text,
            inner,
            showHeader,
            this.showFooter,
            this.colors,
            padding,
            false,
            this.content,
            null,
            null,
            shape,
            null,
            container,
            composer,
            changed << 3 & 112
         );
      } else {
         composer.U();
      }

      return h94.a;
   }
}

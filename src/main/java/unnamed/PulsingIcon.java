/*
 * Composable body that, unless the composer lets it skip, emits one layout node with a measure
 * policy and modifier. It then calls the captured content with two provided values: a g60 built
 * from duration and the result of w9.y.
 */
package unnamed;

public final class PulsingIcon implements g81 {
  public final float size;
  public final long duration;
  public final u80 modifier;

  public PulsingIcon(float size, long duration, u80 modifier) {
    this.size = size;
    this.duration = duration;
    this.modifier = modifier;
  }

  @Override
  public final Object b(Object o, Object o2) {
    z81 composer = (z81) o;
    int intValue = ((Integer) o2).intValue();
    // composer.R receives the low flag bit and whether the two low bits differ from 2. A false
    // result takes the skip path through U.
    if (composer.R(intValue & 1,(intValue & 3) != 2 )) {
      s72 boxModifier = w9.B(em3.k(p72.a, 40.0F, 24.0F, size, 0.0F, 8), h44.a);
      q22 measurePolicy = ou.c(cr0.i, false);
      int compositeKeyHash = Long.hashCode(composer.T);
      bs2 locals = composer.m();
      s72 materialized = qr.C(composer, boxModifier);
      composer.d0();
      // Creates the layout node on insertion, reuses it otherwise.
      if (composer.S) {
        composer.l(do1.Z);
      } else {
        composer.m0();
      }
      // The node gets its measure policy, locals, key hash and modifier in this order before the
      // content runs; r(true) closes the node that d0 opened.
      xy3.q(ew3.p, composer, measurePolicy);
      xy3.q(ew3.o, composer, locals);
      Integer valueOf = Integer.valueOf(compositeKeyHash);
      xy3.q(ew3.q, composer, valueOf);
      xy3.m(composer);
      xy3.q(ew3.n, composer, materialized);
      az2[] values = new az2[2];
      a24 localValue = w9.y(2, composer);
      values[0] = cc0.a.a(new g60(duration));
      values[1] = c14.a.a(localValue);
      tr.m(values, modifier, composer, 0);
      composer.r(true);
    }else{
      composer.U();
    }
    return h94.a;
  }
}

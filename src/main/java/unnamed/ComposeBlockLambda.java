/*
 * Composable content lambda with two variants chosen by kind. Each remembers a ContentAction built
 * from the state holder and target, then passes it, with a composable lambda wrapping a
 * ContentBuilder, to a renderer. Kind 0 hands them to Coroutines.collectWith and kind 1 to
 * ResourceUtils.createSurface. The remembered action is rebuilt only when the state holder or the
 * target's ordinal changes, or when nothing has been stored yet.
 */
package unnamed;

public final class ComposeBlockLambda implements Function3 {
  // Selects which of the two content variants this lambda renders.
  public final byte kind;
  public final ListenerKey stateHolder;
  public final TargetKind target;

  public ComposeBlockLambda(ListenerKey listenerKey,
      TargetKind targetKind, byte b) {
    this.kind = b;
    this.stateHolder = listenerKey;
    this.target = targetKind;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    byte b = this.kind;
    // Kind 0 takes the first branch; every other byte value, not only 1, falls to default.
    switch (b) {
      case 0:
        ContentScope contentScope = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        int flags = (Integer) obj3;
        // getClass() throws NullPointerException for a null scope before any composer work is
        // done.
        contentScope.getClass();
        // Passes the low bit of flags and whether flags & 17 is anything but 16 (17 or 0 give
        // true, 16 gives false). When shouldExecute returns false the group is skipped and nothing
        // is remembered or emitted.
        if (!composer.shouldExecute(
            flags & 1, (flags & 17) != 16)) {
          composer.skipToGroupEnd();
        } else {
          StringListConverter emptyMarker = EmptyMarker.INSTANCE;
          int ordinal = this.target.ordinal();
          boolean changed = composer.changed(this
                  .stateHolder);
          ListenerKey stateHolder = this.stateHolder;
          // The non-short-circuit | makes composer.changed run for the ordinal even when the
          // holder already reported a change.
          boolean changed2 = changed
              | composer.changed(ordinal);
          TargetKind target = this.target;
          Object rememberedValue = composer.rememberedValue();
          // EmptyMarker.INSTANCE from rememberedValue means no value is stored yet, so the action
          // is also created on first composition.
          if (changed2 || rememberedValue == emptyMarker) {
            rememberedValue = new ContentAction(stateHolder, target,
                (byte) 0);
            composer.updateRememberedValue(rememberedValue);
          }
          // The remembered value is cast to ClickHandler, so a ContentAction that did not
          // implement it would throw ClassCastException here.
          Coroutines.collectWith((ClickHandler) rememberedValue, null, null, 0L, 0L, null,
              ColorSpaceFlags.composableLambda(-1293045318, new ContentBuilder(
                  this.target, (byte) 0), composer), composer, 12582912);
        }
        return Unit.INSTANCE;
      default:
        ContentScope contentScope2 = (ContentScope) obj;
        Composer composer2 = (Composer) obj2;
        int flags2 = (Integer) obj3;
        contentScope2.getClass();
        if (!composer2.shouldExecute(
            flags2 & 1, (flags2 & 17) != 16)) {
          composer2.skipToGroupEnd();
        } else {
          StringListConverter emptyMarker2 = EmptyMarker.INSTANCE;
          int ordinal3 = this.target.ordinal();
          boolean changed3 = composer2
              .changed(this.stateHolder);
          ListenerKey stateHolder2 = this.stateHolder;
          boolean changed4 = changed3
              | composer2.changed(ordinal3);
          TargetKind target2 = this.target;
          Object rememberedValue2 = composer2.rememberedValue();
          if (changed4 || rememberedValue2 == emptyMarker2) {
            // Same steps as kind 0, except the action and builder are built with variant byte 1.
            rememberedValue2 = new ContentAction(stateHolder2, target2,
                (byte) 1);
            composer2.updateRememberedValue(rememberedValue2);
          }
          ResourceUtils.createSurface((ClickHandler) rememberedValue2, null, false, null, null, ColorSpaceFlags
                  .composableLambda(1550743564, new ContentBuilder(
                      this.target,
                      (byte) 1), composer2), composer2, 1572864, 62);
        }
      return Unit.INSTANCE;
    }
  }
}

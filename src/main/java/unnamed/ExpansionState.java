/*
 * Holds an animatable float for an expandable element. It starts at 1 when the initial status is
 * Expanded and at 0 otherwise, and registers a derived observer on this state.
 */
package unnamed;

public final class ExpansionState {
   public final Animatable animatable;

   public ExpansionState(ExpansionStatus initialState) {
      super();
      float initialValue = initialState == ExpansionStatus.Expanded ? 1.0F : 0.0F;
      this.animatable = new Animatable(Float.valueOf(initialValue), ThemeColors.vectorConverter, null, 12);
      StateSnapshots.derive(new ExpansionObserver(this, (byte)8));
   }
}

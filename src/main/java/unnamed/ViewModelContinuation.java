/*
 * Continuation for ResultCollector.a: on resume it stores the result, sets the sign bit of label,
 * and re-enters owner.a with itself.
 */
package unnamed;

public final class ViewModelContinuation extends fd0 {
  public Object result;
  public int label;
  public final ResultCollector owner;

  public ViewModelContinuation(ResultCollector collector, ed0 completion) {
    super(completion);
    this.owner = collector;
  }

  @Override
  public final Object r(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return owner.a(null, this);
  }
}

/*
 * Continuation for TagDao.dispatch: when resumed, it stores the value, sets the label's sign bit,
 * and calls dispatch again with itself.
 */
package unnamed;

public final class SuspendRefContinuation extends BaseContinuation {
    public final TagDao owner;
    public TagDao lock;
    public Object value;
    public int label;

    public SuspendRefContinuation(TagDao tagDao, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = tagDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return TagDao.dispatch(this.owner, this);
    }
}

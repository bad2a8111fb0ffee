/*
 * Resumption of MedicineDao.loadReminderBatch: invokeSuspend saves the resumed value, sets the
 * sign bit of state, and calls the static loadReminderBatch with owner first, zero for the int,
 * 0.0 for the double, and itself.
 */
package unnamed;

/**
 * Keeps the locals of MedicineDao.loadReminderBatch across a suspension: dao, count and ratio.
 */
public final class ProgressContinuation extends BaseContinuation {
    public final MedicineDao owner;
    public Object result;
    public int state;
    public MedicineDao dao;
    public int count;
    public double ratio;

    public ProgressContinuation(MedicineDao owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return MedicineDao.loadReminderBatch(this.owner, 0, (double)0.0F, this);
    }
}

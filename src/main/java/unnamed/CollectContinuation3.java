/*
 * Continuation that, when resumed, saves the result, sets the sign bit of label and re-enters
 * handleNotification on the held handler, passing null and itself.
 */
package unnamed;

public final class CollectContinuation3 extends BaseContinuation {
    public Object result;
    public int label;
    public final NotificationHandler flow;

    public CollectContinuation3(NotificationHandler notificationHandler, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.flow = notificationHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.handleNotification(null, this);
    }
}

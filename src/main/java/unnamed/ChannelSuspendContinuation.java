/*
 * Continuation for a suspending receive call on ChannelOwner: when resumed, it keeps the incoming
 * result and calls receive again, passing itself.
 */
package unnamed;

public final class ChannelSuspendContinuation extends BaseContinuation {
    public final ChannelOwner owner;
    public int label;
    public Object result;
    public int count;
    public Object[] slots;
    public FloatRect lock;
    public int index;

    public ChannelSuspendContinuation(ChannelOwner channelOwner, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = channelOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this label as a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.receive(null, this);
    }
}

/*
 * Adapts an lj3 flow. a forwards collection to the flow and returns COROUTINE_SUSPENDED whatever
 * the flow returns. b delegates to eh0.v with this adapter and the given context, capacity and
 * overflow.
 */
package unnamed;

public final class FlowCollectorAdapter implements ij3, v01, s81 {
    public final lj3 flow;
    private final uk1 job;

    public FlowCollectorAdapter(lj3 flow, wp3 job) {
        this.flow = flow;
        this.job = job;
    }

    @Override
    public final Object a(x01 collector, ed0 continuation) {
        this.flow.a(collector, continuation);
        return te0.COROUTINE_SUSPENDED;
    }

    @Override
    public final v01 b(je0 context, int capacity, rv overflow) {
        return eh0.v(this, context, capacity, overflow);
    }
}

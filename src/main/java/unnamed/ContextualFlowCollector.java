/*
 * Flow stage that forwards collection to a wrapped collector. When capacity is -3, it first tries
 * to skip buffering. It merges its own context into the caller's and runs emitInner directly when
 * the result equals the caller's context. When only the BidiContext.KEY element matches, it runs
 * the collector undispatched in the merged context. Otherwise it defers to BufferedFlow. Every
 * path maps any result other than COROUTINE_SUSPENDED to Unit.INSTANCE.
 */
package unnamed;

public abstract class ContextualFlowCollector extends BufferedFlow {
    public final Flow2 collector;
    public ContextualFlowCollector(int capacity, OverflowPolicy onBufferOverflow, ExecutionContext context, Flow2 collector) {
        super(context, capacity, onBufferOverflow);
        this.collector = collector;
    }

    @Override
    public final Object collectSafely(Throwing throwing, Continuation continuation) {
        if (this.capacity == -3) {
            ExecutionContext collectContext = continuation.getContext();
            Boolean inheritContext = false;
            Key2 key = new Key2((byte) 8);
            ExecutionContext originalContext = this.context;
            // When folding the stored context with the key yields false, the stored context is
            // simply added onto the caller's; otherwise mergeContexts combines the two.
            ExecutionContext newContext = !(Boolean) originalContext.fold(key, inheritContext) ? collectContext.plus(originalContext) : ResourceUtils.mergeContexts(collectContext, originalContext, false);
            if (ComposeUtils.areEqual(newContext, collectContext)) {
                Object result = this.emitInner(throwing, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }

            BidiContext bidiContext = BidiContext.KEY;
            if (ComposeUtils.areEqual(newContext.get(bidiContext), collectContext.get(bidiContext))) {
                ExecutionContext injectedContext = continuation.getContext();
                Throwing throwing1;
                // SendingCollector and NoOpCollector are passed on as they are; any other
                // collector is wrapped in a CallbackFlow bound to the caller's context.
                if (!(throwing instanceof SendingCollector) && !(throwing instanceof NoOpCollector)) {
                    throwing1 = new CallbackFlow(throwing, injectedContext);
                } else {
                    throwing1 = throwing;
                }

                CoroutineStateMachine resultContinuation = new CoroutineStateMachine(this, null, (byte) 16);
                Object result = EditTextUtils.withContextUndispatched(newContext, throwing1, AppLocaleHelper.contextElementCount(newContext), resultContinuation, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }

        Object result = super.collectSafely(throwing, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object emit(ProducerChannel value, Continuation continuation) {
        // The producer channel is wrapped in a SendingCollector so each value reaches the channel
        // through the same emitInner path as direct collection.
        Object result = this.emitInner(new SendingCollector(value), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public Object emitInner(Throwing throwing, Continuation continuation) {
        Object result = this.collector.collect(throwing, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return this.collector + " -> " + super.toString();
    }
}

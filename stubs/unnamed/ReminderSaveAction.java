package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the two coroutines (kinds 1 and 2) that SuspendTask kind 19 launches; their bodies are
 * in no file of the first commit, and nothing creates kind 19. Each runs to completion at once.
 */
public final class ReminderSaveAction extends SuspendLambda implements Function2<Object, Object, Object> {
    private final Object scope;
    private final EventRepository repository;
    private final byte kind;

    public ReminderSaveAction(Object scope, EventRepository repository, Continuation continuation, byte kind) {
        super(2, continuation);
        this.scope = scope;
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ReminderSaveAction(scope, repository, completion, kind);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((ReminderSaveAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}

package unnamed;

import com.torterix.medtimer.feature.ui.medicine.MedicinesFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that MedicinesFragmentLambda's launch kind starts in the medicine list's lifecycle
 * scope (on the main thread) with a medicine id: kind 1 opens that medicine, the one just created.
 */
public final class CoroutineStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MedicinesFragment fragment;
    public final int medicineId;
    public final byte kind;

    public CoroutineStarter(MedicinesFragment fragment, int medicineId, Continuation continuation, byte kind) {
        super(2, continuation);
        this.fragment = fragment;
        this.medicineId = medicineId;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CoroutineStarter(this.fragment, this.medicineId, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CoroutineStarter) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.fragment.handleAction(this.medicineId);
        return Unit.INSTANCE;
    }
}

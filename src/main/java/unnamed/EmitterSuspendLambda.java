/*
 * A three-argument suspend lambda that merges a list and a set through the emitter's handler.
 * invoke makes a new instance with the same kind and emitter, stores the list and set on it, and
 * runs invokeSuspend right away. invokeSuspend checks the incoming result with throwOnFailure
 * before calling handler.combine.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class EmitterSuspendLambda extends SuspendLambda implements Function3 {
    /**
     * Written only on the copy that invoke makes, just before invokeSuspend reads them.
     */
    public List list;
    public Set set;
    public final byte kind;
    public final Emitter emitter;

    public EmitterSuspendLambda(Emitter emitter, Continuation continuation, byte b) {
        super(3, continuation);
        this.kind = b;
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                List list = (List) obj;
                // A new instance per call keeps each call's list and set in separate fields.
                EmitterSuspendLambda emitterSuspendLambda = new EmitterSuspendLambda(this.emitter, (Continuation) obj3, (byte) 0);
                emitterSuspendLambda.list = list;
                emitterSuspendLambda.set = (Set) obj2;
                return emitterSuspendLambda.invokeSuspend(Unit.a);
            default:
                List list2 = (List) obj;
                EmitterSuspendLambda emitterSuspendLambda2 = new EmitterSuspendLambda(this.emitter, (Continuation) obj3, (byte) 1);
                emitterSuspendLambda2.list = list2;
                emitterSuspendLambda2.set = (Set) obj2;
                return emitterSuspendLambda2.invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                List list = this.list;
                Set set = this.set;
                // A null set is replaced by EmptySetHolder.instance, so combine never receives a
                // null set.
                return this.emitter.handler.combine(list, set == null ? EmptySetHolder.instance : set);
            default:
                CoroutineUtils.throwOnFailure(obj);
                List list2 = this.list;
                Set set2 = this.set;
                return this.emitter.handler.combine(list2, set2 == null ? EmptySetHolder.instance : set2);
        }
    }
}

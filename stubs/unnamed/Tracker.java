package unnamed;

import androidx.collection.MutableScatterSet;

import java.util.Set;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for compose-runtime's snapshot-flow manager (newer than the served 1.7.5, which has none):
 * the subscriptions of its flows, guarded by lock. Its snapshot apply observer (ComposeLambda2
 * kind 23) resumes, outside the scan, every subscription whose read objects a snapshot changed.
 */
public abstract class Tracker {
    public final Object lock = new Object();
    public final MutableScatterSet<Object> table = new MutableScatterSet<>(6);

    /** The continuation waiting on subscription if changed holds an object it read, else null. */
    public abstract Continuation<?> changedWaiter(Object subscription, Set<?> changed);
}

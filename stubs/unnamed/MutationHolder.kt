package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Stand-in for compose-foundation's MutatorMutex state (private there): the mutation that holds it now
 * (its Holder, swapped in by the next mutation) and the mutex the mutations take in turn. Read by
 * BackupRestoreLambda kind 1 (a copy of MutatorMutex.mutate).
 */
class MutationHolder {
    val currentHolder = AtomicReference<Holder?>(null)
    val mutex = SuspendMutex()
}

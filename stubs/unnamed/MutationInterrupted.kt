package unnamed

import java.util.concurrent.CancellationException

/**
 * Stand-in for compose-foundation's internal MutationInterruptedException: the cancellation a mutation
 * gets when a later one takes over (BackupRestoreLambda kind 1).
 */
class MutationInterrupted(message: String) : CancellationException(message)

/*
 * Runs a ConnectionTask for the action inside repository.withConnection and returns its result.
 */
package unnamed

internal suspend fun refreshCoroutine(repository: CoroutineStateMachine, forced: Boolean, silent: Boolean, action: ActionHandler): Any? {
    return repository.withConnection(forced, ConnectionTask(action, repository, silent, forced))
}

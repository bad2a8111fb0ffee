package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * Asks for the next reminders to be scheduled again. Requests that come while one is pending
 * merge into it; processCommands runs the command once per request, until its coroutine ends.
 */
class CommandBus(private val command: suspend () -> Unit) {
    private val requests = Channel<Unit>(Channel.CONFLATED)

    suspend fun notifyChange() {
        requests.send(Unit)
    }

    suspend fun processCommands() {
        for (request in requests) {
            command()
        }
    }
}

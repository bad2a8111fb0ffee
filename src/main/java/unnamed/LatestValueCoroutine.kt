package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.launchLatestCoroutine(
    channel: ReceiveChannel<Any?>,
    handler: ValueTarget,
    first: StateHolder,
    second: StateHolder
) {
    for (element in channel) {
        // Prefer a newer value that is already waiting in the channel
        val latest = channel.tryReceive().getOrNull() ?: element
        // One task starts per loop pass. When a newer value is already queued, the received
        // element is dropped in its favour.
        launch(block = LatestValueTask(latest, handler, first, second, 1))
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope

/**
 * The custom snooze of a notification's reminders (PreferenceActionHandler kind 1): the batch is
 * raised again after [delay] (a kotlin.time.Duration's raw value) by the DoseReminderService held
 * as the state's primary.
 */
class RescheduleTask(val state: ReminderState, val batch: ReminderBatch, val delay: Long, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        (state.primary as DoseReminderService).snooze(batch, Duration(delay).inWholeSeconds)
    }
}

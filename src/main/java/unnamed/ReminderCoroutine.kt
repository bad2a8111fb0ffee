/*
 * Holds three suspend helpers: one saves reminder events in a single database transaction and then
 * posts notifications, one runs blocks one at a time through a guard, and one streams the animator
 * duration scale from system settings. They share no state and work only on the objects passed in.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import androidx.room.withTransaction
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class ReminderCoroutine {
    suspend fun applyReminderEvents(notifier: ReminderNotificationController, instant: Instant) {
        // The next event for each reminder is found from the instant's epoch seconds, and every
        // current event is marked as reminded at that instant.
        val nextReminderEvents = notifier.reminders.map { notifier.scheduler.findNextEvent(it, instant.epochSecond) }
        val updatedReminderEvents = notifier.events.map { it.reminderEvent.copy(reminded = instant) }
        val allEvents = nextReminderEvents + updatedReminderEvents
        val final = notifier.repository.database.withTransaction {
            notifier.repository.updateReminderEvents(allEvents)
        }
        // The refresh is launched in the notifier's scope, so posting goes on without waiting for
        // it.
        notifier.scope.launch { notifier.refresh() }
        // Only what the transaction returned is posted. With combined notifications one update
        // covers all events; otherwise three events give three separate updates.
        if (notifier.preferencesProvider.dataSource.preferences.value.combineNotifications) {
            notifier.postNotificationUpdate(final, instant)
        } else {
            for (event in final) {
                notifier.postNotificationUpdate(listOf(event), instant)
            }
        }
    }

    // Runs the block as the current mutation of the guard, one at a time under its mutex.
    suspend fun <R> CoroutineScope.mutate(
        priority: MutationPriority,
        guard: MutationGuard,
        block: suspend () -> R
    ): R {
        // The scope's context must hold a Job, or the `!!` throws.
        val mutation = Mutation(priority, this.coroutineContext[Job]!!)
        // The mutation is claimed before the mutex is taken, so the guard sees it while an earlier
        // block still holds the lock.
        guard.claim(mutation)
        return guard.mutex.withLock {
            try {
                block()
            } finally {
                // `current` is cleared only if it still holds this mutation, so a newer claim is
                // kept.
                guard.current.compareAndSet(mutation, null)
            }
        }
    }

    // Emits the current animator duration scale each time the observer reports a change.
    suspend fun FlowCollector<Float>.observeSettings(
        resolver: ContentResolver,
        durationUri: Uri,
        context: Context,
        observer: SettingsObserver,
        changes: Channel<Unit>
    ) {
        // The observer is removed in `finally`, so cancellation or a failing `emit` also
        // unregisters it.
        resolver.registerContentObserver(durationUri, false, observer)
        try {
            for (change in changes) {
                // The value of each signal is ignored; the setting is read again each time and
                // falls back to 1 when it is not set.
                val scale = Settings.Global.getFloat(
                    context.contentResolver,
                    Settings.Global.ANIMATOR_DURATION_SCALE,
                    1f
                )
                emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }

}

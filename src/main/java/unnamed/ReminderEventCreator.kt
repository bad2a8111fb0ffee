package unnamed

import android.util.Log
import java.time.Instant

class ReminderEventCreator(
    val database: EventSource,
    val reminderRepository: ReminderRepository,
    val eventScheduler: EventScheduler,
    val timeFormatter: TimeFormatter,
    val settingsRepository: PrefsHolder,
) {

    /**
     * Returns null if the batch is disabled or any reminder or medicine is missing; events already
     * loaded or saved for earlier reminders are then not reported.
     */
    suspend fun createEvents(reminderBatch: ReminderBatch): ReminderBatchResult? {
        if (!reminderBatch.enabled) return null

        val createdEvents = mutableListOf<DoseEntry>()
        val eventIds = mutableListOf<Int>()

        for (index in reminderBatch.reminderIds.indices) {
            val rID = reminderBatch.reminderIds[index]
            val reminderEntity =
                reminderRepository.getReminder(rID) ?: run {
                    Log.e("ReminderDebug", "Could not find reminder rID %d in database".format(rID))
                    return null
                }
            val medicine =
                database.getMedicine(reminderEntity.medicineRelId) ?: run {
                    Log.e("ReminderDebug", "Could not find medicine mID ${reminderEntity.medicineRelId} in database")
                    return null
                }
            // existingEventIds runs parallel to reminderIds and needs an entry per reminder; 0
            // means no event exists yet.
            val oldReminderEventId = reminderBatch.existingEventIds[index]

            val existingEvent =
                if (oldReminderEventId != 0) {
                    eventScheduler.loadEvent(oldReminderEventId)
                } else {
                    eventScheduler.createEvent(reminderEntity.id, reminderBatch.time.epochSecond)
                }

            val reminderEvent =
                if (existingEvent == null) {
                    // No event could be loaded or created, so a new one is built and stored
                    val fallbackEvent =
                        createFallbackEvent(
                            reminderBatch.time.epochSecond,
                            medicine,
                            reminderEntity,
                            eventScheduler,
                            settingsRepository.state.value,
                        ) { time ->
                            timeFormatter.formatTime(time)
                        }
                    eventScheduler.saveEvent(fallbackEvent).also {
                        Log.d("ReminderDebug", "Created reminder event rEID [${it.reminderEventId}] for reminder rID [${reminderEntity.id}]")
                    }
                } else {
                    // Each reused event overwrites the batch's notificationId, so the last one
                    // wins.
                    reminderBatch.notificationId = existingEvent.notificationId
                    existingEvent
                }

            eventIds.add(reminderEvent.reminderEventId)
            createdEvents.add(DoseEntry(reminderEntity, reminderEvent, medicine))
        }
        // Replaced only once every reminder resolved, so an early null return leaves the old ids
        // in place.
        reminderBatch.existingEventIds = eventIds
        return ReminderBatchResult(createdEvents, reminderBatch)
    }

    companion object {
    /**
     * A new reminder event (RAISED) of the reminder at the given time, with the medicine's name,
     * colour, icon, tags and unit, and the repeats that the settings ask for (also ScheduledReminderEvents's
     * new event of a scheduled reminder). An interval reminder's event keeps the time that its interval
     * counted from (as IntervalSchedule: the latest event's reminded time, or its processed time with
     * intervalStartsFromProcessed), in minutes since the epoch; 0 without one.
     */
    @JvmStatic
    suspend fun createFallbackEvent(
        remindedEpochSecond: Long,
        medicine: FullMedicine,
        reminder: Reminder,
        eventScheduler: EventScheduler,
        settings: SettingsState,
        formatTime: (Long) -> String,
    ): ReminderEvent {
        Log.d("ReminderDebug", "New reminder event for rID ${reminder.id} at ${formatTime(remindedEpochSecond)}")
        val m = medicine.medicine
        val latest = if (reminder.isInterval()) eventScheduler.latestEvent(reminder.id) else null
        val intervalFrom = if (reminder.intervalStartsFromProcessed) latest?.processedTimestamp else latest?.remindedTimestamp
        return ReminderEvent(
            0, reminder.id, m.medicineName ?: "", reminder.amount, m.color, m.useColor, m.iconId,
            medicine.tags.map { it.name }, DoseStatus.RAISED, Instant.ofEpochSecond(remindedEpochSecond), Instant.EPOCH,
            0, if (settings.repeatReminders) settings.repeatCount else 0, reminder.instructions ?: "", reminder.getType(),
            false, reminder.variableAmount, ((intervalFrom?.epochSecond ?: 0L) / 60).toInt(), -1.0, -1.0, m.unit ?: "", m.cannotBeSkipped
        )
    }
    }
}

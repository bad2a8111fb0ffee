package unnamed

import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The past-event editor's state (EditEventDialog): ResumableTask kind 2 loads the event [eventId]
 * into it: the name, amount and notes, the reminded and processed (taken) times as minutes of the
 * day and their dates in [zoneId], the status (taken / skipped) with the event's stock flag.
 */
class ReminderEventEditor(@JvmField val repository: EventScheduler, @JvmField val eventId: Int) {
    @JvmField val zoneId: ZoneId = ZoneId.systemDefault()
    @JvmField var reminderEvent: ReminderEvent? = null
    @JvmField var selectedStatus: DoseStatus? = null
    @JvmField val titleState = MutableStateFlow("")
    @JvmField val detailState = MutableStateFlow("")
    @JvmField val noteState = MutableStateFlow("")
    @JvmField val remindedMinutesState = MutableStateFlow(0)
    @JvmField val remindedDateState = MutableStateFlow<LocalDate?>(null)
    @JvmField val processedMinutesState = MutableStateFlow(0)
    @JvmField val processedDateState = MutableStateFlow<LocalDate?>(null)
    @JvmField val statusState = MutableStateFlow<Pair<DoseStatus, Boolean>?>(null)
}

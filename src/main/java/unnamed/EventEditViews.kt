package unnamed

/**
 * The edit-event views of another version (ButtonCheckListener kind 0: the taken / skipped toggle
 * sets the edited entry's status); this version's EditEventDialog has no toggle, so nothing makes them.
 */
class EventEditViews(private val entry: EventEditEntry) {
    fun getEntry(): EventEditEntry = entry
}

/** The edited event's status. */
class EventEditEntry(@JvmField var status: DoseStatus)

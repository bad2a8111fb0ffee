package unnamed

/** Compares a medicine's reminders by the sorter's key, then by id. */
class ReminderComparator(private val sorter: ReminderSorterFactory, private val reminders: List<Reminder>) :
    Comparator<Reminder> {
    override fun compare(a: Reminder, b: Reminder): Int =
        compareValuesBy(a, b, { sorter.sortKey(it, reminders) }, { it.id })
}

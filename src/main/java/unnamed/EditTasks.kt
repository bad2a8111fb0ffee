package unnamed

import kotlin.coroutines.Continuation

/*
 * The edit medicine screen's edits as ActionHandler's modes 6 and 8-10 run them: the task, launched
 * by DoseRefresher.runTask.
 */

/** How DoseRefresher.runTask launches a task (25: at once on the main thread, in the view model's scope). */
class TaskOptions(@JvmField val kind: Byte)

/** A text edit: kind 0 the medicine's name, 1 its notes. */
class QueryTask(private val refresher: DoseRefresher, private val text: String, completion: Continuation<*>?, private val kind: Byte) :
    suspend () -> Unit {
    override suspend fun invoke() = if (kind.toInt() == 0) refresher.editName(text) else refresher.editNotes(text)
}

/** An edit of a reminder by id (kind 0: delete it). */
class IndexTask(private val refresher: DoseRefresher, private val index: Int, completion: Continuation<*>?, private val kind: Byte) :
    suspend () -> Unit {
    override suspend fun invoke() = refresher.deleteReminder(index)
}

/** What reaches the view model through a search field (ActionHandler mode 6: its text is the notes). */
class SearchDelegate(@JvmField val refresher: DoseRefresher)

/** A choice of the new reminder's form (the draft: ScheduleSettingsHolder), ActionHandler modes 7 / 15. */
interface ReminderSelection

/** A screen model whose state holds the reminder selection and whether its dialog is shown (ActionHandler modes 7 / 15). */
abstract class ReminderScreenModel(@JvmField val state: ReminderState)

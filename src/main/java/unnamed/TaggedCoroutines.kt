package unnamed

import java.time.LocalTime
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/*
 * The tasks and handlers that TaggedLambda's app kinds hand on (the first commit names them).
 */

/** The tag filter's rows (TaggedLambda kind 5, kind 16): every tag, checked by SuspendTask2 kind 8. */
class TaggedCoroutine(private val state: TagsDialogState, completion: Continuation<*>?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val rows = SuspendTask2(state, 8)
        state.filterViewModel.allTags.collect { rows(it) }
    }
}

/** A check box of the tag filter (kind 8): the tag toggled in the filter, which saves it (ActionHandler mode 18). */
class TaggedHandler(private val state: TagsDialogState, private val kind: Byte) : (ReminderChange) -> Unit {
    override fun invoke(change: ReminderChange) {
        if ((change.step.id in state.filter.getSelection()) != change.checked) {
            ActionHandler(1, state.filter, SettingsViewModel::class.java, "toggleTag", "toggleTag(I)V", 0, 18.toByte()).invoke(change.step.id)
        }
    }
}

/** What a preference's click runs (TaggedLambda kind 10). */
fun interface PendingTarget {
    suspend fun run()
}

class TaggedTask(private val target: PendingTarget, completion: Continuation<*>?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = target.run()
}

/** A screen's scope and context that a confirmed action runs in (TaggedLambda kind 25), and the confirmed write. */
class UiTaskHost(@JvmField val scope: CoroutineScope, @JvmField val context: CoroutineContext, @JvmField val task: (suspend () -> Unit)? = null)

/** Runs the confirmed action (kind 27). */
class TaggedJob(private val host: UiTaskHost, private val action: DeferredAction, completion: Continuation<*>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.task?.invoke()
        action.invoke()
    }
}

/** The time picker's OK (TaggedLambda kind 26, kind 6): the picked time to the text's consumer. */
class TaggedTimeListener(private val text: Consumer<Any?>, private val kind: Byte) : (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {
        text.accept(LocalTime.of(hour, minute))
    }
}

package unnamed

import kotlinx.coroutines.launch

/** The Yes of "Delete this tag?" (TagDeleteLambda kind 1): deletes the row's tag. */
class DeleteTagAction(
    private val fragment: TagsFragment,
    private val change: ReminderChange,
    private val kind: Byte
) : () -> Unit {
    override fun invoke() {
        val repository = fragment.tagRepository
        repository.scope.launch { repository.deleteTag(change.step) }
    }
}

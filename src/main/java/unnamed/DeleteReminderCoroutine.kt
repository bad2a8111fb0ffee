package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * TagDeleteLambda kind 0's write: kind 0 sets the tag tagId on the medicine medicineId (a new
 * MedicineToTag row), kind 1 takes it off.
 */
class DeleteReminderCoroutine(
    private val repository: TagRepository,
    private val medicineId: Int,
    private val tagId: Int,
    completion: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 0) {
            repository.setRange(medicineId, tagId)
        } else {
            repository.removeRange(medicineId, tagId)
        }
    }
}

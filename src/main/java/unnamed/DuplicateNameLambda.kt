/*
 * Runs one of two resumable bodies chosen by the constructor used. The first copies the medicine
 * at repository.medicineId under the duplicate_name string, inserts copies of its reminders tied
 * to the new id, then calls onDuplicated. The second loads the reminder whose id is in position
 * and saves trimmed text on it. Between suspensions, payload keeps the loaded medicine or the
 * text, and position keeps the new medicine id or the reminder id. invoke builds a fresh instance
 * with the same arguments and starts it at state 0, so the instance it is called on is never
 * advanced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package unnamed

import com.torterix.medtimer.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.throwOnFailure
import kotlin.coroutines.jvm.internal.SuspendLambda

class DuplicateNameLambda : SuspendLambda, Function1<Continuation<Any?>, Any?> {

    /**
     * Resume point: 0 to 4 for the duplicate body, 0 to 2 for the text body; any other value
     * throws IllegalStateException.
     */
    var state: Byte = 0
    val kind: Byte
    val repository: DoseRefresher
    /**
     * Reminder id for the text body; for the duplicate body it holds the new medicine id across
     * the last two suspensions.
     */
    var position: Int = 0
    /**
     * The text to store for the text body; for the duplicate body it holds the original medicine
     * while insertMedicine is pending.
     */
    var payload: Any? = null

    constructor(repository: DoseRefresher, completion: Continuation<*>?) : super(1, completion as Continuation<Any?>?) {
        this.kind = 0
        this.repository = repository
    }

    /**
     * This constructor selects the text body.
     */
    constructor(repository: DoseRefresher, position: Int, text: String, completion: Continuation<*>?) : super(1, completion as Continuation<Any?>?) {
        this.kind = 1
        this.repository = repository
        this.position = position
        this.payload = text
    }

    override fun invoke(p1: Continuation<Any?>): Any? {
        return when (kind) {
            0.toByte() -> DuplicateNameLambda(this.repository, p1).invokeSuspend(Result.success(Unit))
            else -> DuplicateNameLambda(this.repository, this.position, this.payload as String, p1).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0.toByte() -> {
                // copies the medicine under a new name together with copies of its reminders
                var loaded: Any? = null
                var medicine: FullMedicine? = null
                var newId = 0
                var step: Int
                when (this.state.toInt()) {
                    0 -> {
                        result.throwOnFailure()
                        val medicines = this.repository.medicines
                        val medicineId = this.repository.medicineId
                        this.state = 1
                        // The loaded medicine, or null when none matches, is handled at step 1.
                        loaded = medicines.getMedicine(medicineId, this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        step = 1
                    }
                    1 -> {
                        result.throwOnFailure()
                        loaded = result.getOrNull()
                        step = 1
                    }
                    2 -> {
                        // The original medicine comes back from payload, and result carries the
                        // number returned by insertMedicine.
                        medicine = this.payload as FullMedicine
                        result.throwOnFailure()
                        loaded = result.getOrNull()
                        step = 2
                    }
                    3 -> {
                        // After insertReminders, only the new id is still needed, for
                        // onDuplicated.
                        newId = this.position
                        result.throwOnFailure()
                        step = 3
                    }
                    4 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (step == 1) {
                    val found = loaded as FullMedicine?
                    if (found == null) {
                        return Unit
                    }
                    medicine = found
                    val medicines = this.repository.medicines
                    val name = this.repository.context.getString(R.string.duplicate_name, found.name)
                    // The copy carries the localized duplicate name built from the original name;
                    // the number returned by insertMedicine becomes the new id below.
                    val copy = FullMedicine.copyWith(found, name, 0, false, null, 0, 0.0, 0.0, null, false, null, null, 0.0, null, false, 0.0, 0.0, 262140)
                    this.payload = found
                    this.state = 2
                    loaded = medicines.insertMedicine(copy, this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    step = 2
                }
                if (step == 2) {
                    newId = (loaded as Number).toInt()
                    val reminders = this.repository.reminders
                    // Every reminder of the original is copied with newId as the one new value
                    // passed in; with no reminders an empty list is still inserted.
                    val list = medicine!!.reminders.map {
                        Reminder.copy(it, newId, null, null, 0, 0, null, null, null, null, false, null, null, null, 0, null, false, false, false, null, null, false, 0.0, null, null, null, 67108860)
                    }
                    this.payload = null
                    // position keeps newId so that resuming at state 3 can still pass it to
                    // onDuplicated.
                    this.position = newId
                    this.state = 3
                    if (reminders.insertReminders(list, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val medicineId = this.repository.medicineId
                this.payload = null
                this.position = newId
                this.state = 4
                // onDuplicated gets the original id and the new id, for example 5 and 12 when the
                // insert returned 12.
                if (this.repository.onDuplicated(medicineId, newId, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            else -> {
                // stores the trimmed text on the reminder
                val loaded: Any?
                when (this.state.toInt()) {
                    0 -> {
                        result.throwOnFailure()
                        val reminders = this.repository.reminders
                        // The reminder id was given to the text constructor through position.
                        val reminderId = this.position
                        this.state = 1
                        loaded = reminders.getReminder(reminderId, this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        loaded = result.getOrNull()
                    }
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val reminder = loaded as Reminder?
                if (reminder != null) {
                    val reminders = this.repository.reminders
                    // Surrounding whitespace is removed, so "  Take with food " is stored as "Take
                    // with food".
                    val updated = Reminder.copy(reminder, 0, null, null, 0, 0, null, null, (this.payload as String).trim(), null,
                            false, null, null, null, 0, null, false, false, false, null, null, false, 0.0, null,
                            null, null, 67108607)
                    this.state = 2
                    if (reminders.updateReminder(updated, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
        }
    }
}

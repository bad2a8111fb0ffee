/*
 * Runs one of about two dozen small suspending jobs chosen by a kind number: a result notice after
 * a backup, loading a stored dose event into edit states, restoring the ringer after a delay,
 * cutting selected text to the clipboard, waiting on frames, jobs, animations or lifecycles, and
 * collecting flows. The coroutine machinery calls invoke with a scope and a completion; create
 * copies kind, subject and flag into a fresh instance, and invokeSuspend runs the matching block.
 * Each block sets flag before its first suspending call, so a later resumption skips the start
 * code and only checks the resumed result for failure. Kinds 10 and 15 pass the inner call's
 * result on; the others finish with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package unnamed

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.widget.Toast
import com.torterix.medtimer.R
import com.torterix.medtimer.TimeChangeReceiver
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern
import androidx.room.coroutines.createFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import androidx.compose.foundation.MutatePriority
import kotlin.Pair
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import unnamed.ResumableTaskParts.AnimatableValue
import unnamed.ResumableTaskParts.AnimatedHolder
import unnamed.ResumableTaskParts.AnimatedItem
import unnamed.ResumableTaskParts.AnimationSpecs
import unnamed.ResumableTaskParts.Animations
import unnamed.ResumableTaskParts.Awaitable
import unnamed.ResumableTaskParts.ChannelOwner
import unnamed.ResumableTaskParts.ClipHelpers
import unnamed.ResumableTaskParts.CollectableFlow
import unnamed.ResumableTaskParts.Collectors
import unnamed.ResumableTaskParts.CoroutineHelpers
import unnamed.ResumableTaskParts.CoroutineUtils
import unnamed.ResumableTaskParts.DeferredTask
import unnamed.ResumableTaskParts.EventSource
import unnamed.ResumableTaskParts.HandleState
import unnamed.ResumableTaskParts.JobHandle
import unnamed.ResumableTaskParts.JobHelpers
import unnamed.ResumableTaskParts.LifecycleHelpers
import unnamed.ResumableTaskParts.LifecycleWaiter
import unnamed.ResumableTaskParts.LoadTask
import unnamed.ResumableTaskParts.MergedBlock
import unnamed.ResumableTaskParts.MergedCallback
import unnamed.ResumableTaskParts.MergedCollector
import unnamed.ResumableTaskParts.MergedFrameCallback
import unnamed.ResumableTaskParts.MergedScopeBlock
import unnamed.ResumableTaskParts.MergedScopeTask
import unnamed.ResumableTaskParts.PlatformClipboard
import unnamed.ResumableTaskParts.RangeFactory
import unnamed.ResumableTaskParts.RangeUtils
import unnamed.ResumableTaskParts.RefreshTask
import unnamed.ResumableTaskParts.ScopeHelpers
import unnamed.ResumableTaskParts.ScopedWorker
import unnamed.ResumableTaskParts.ScrollableState
import unnamed.ResumableTaskParts.SelectionManager
import unnamed.ResumableTaskParts.SourceModel
import unnamed.ResumableTaskParts.SuspendMarker
import unnamed.ResumableTaskParts.StyledText
import unnamed.ResumableTaskParts.StyledTextBuilder
import unnamed.ResumableTaskParts.SyncTask
import unnamed.ResumableTaskParts.UpdatesOwner
import unnamed.ResumableTaskParts.ValueText
import unnamed.ResumableTaskParts.WorkStep

/**
 * Continuation whose resumed values are untyped, because one class serves blocks that produce
 * different result types.
 */
private typealias TaskContinuation = Continuation<Any?>
/**
 * Two-argument function shape that invoke implements: a coroutine scope and a completion in, a
 * result or the suspension marker out.
 */
private typealias BinaryFunction = Function2<Any?, Any?, Any?>
/**
 * Mutable holder shared between kind 1 and its collector, so values survive from one emission to
 * the next.
 */
private typealias ValueRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>
/**
 * Mutable boolean holder that kind 20 hands to its lifecycle callback.
 */
private typealias FlagRef = kotlin.jvm.internal.Ref.BooleanRef

/**
 * Several small suspending blocks merged into one class; [kind] selects the block and
 * [subject] holds the object the block works on. [flag] records whether the block has
 * already been started (for kind 0 it carries whether the backup succeeded).
 */
class ResumableTask : SuspendLambda, BinaryFunction {
    /**
     * Selects the block that invokeSuspend runs and the type that subject is cast to. It is fixed
     * at construction, and create copies it into each new instance.
     */
    @JvmField
    val kind: Byte

    /**
     * Object the selected block works on. Kind 0 stores its backup handler here, and kind 11
     * stores the coroutine scope it receives, rewriting it before each frame wait.
     */
    @JvmField
    var subject: Any? = null

    /**
     * In kind 0 this holds the backup result passed to the constructor and is never changed. In
     * every other kind it starts false and becomes true just before the first suspending call,
     * marking that the next entry is a resumption.
     */
    @JvmField
    var flag: Boolean = false

    /**
     * General constructor for kinds 1 to 23. The arity of 2 matches the scope and completion that
     * invoke receives.
     */
    constructor(subject: Any?, completion: TaskContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.subject = subject
    }

    /**
     * Used only for kind 11, whose subject is set afterwards by create from the receiver value
     * rather than from a field.
     */
    constructor(arity: Int, completion: TaskContinuation?) : super(arity, completion) {
        this.kind = 11
    }

    /**
     * Kind 0 constructor: the backup result goes into flag and the handler into subject.
     */
    constructor(flag: Boolean, handler: BackupManager?, completion: TaskContinuation?) : super(2, completion) {
        this.kind = 0
        this.flag = flag
        this.subject = handler
    }

    /**
     * Entry point for launching: the first argument is the scope receiver and the second the
     * completion. Every call builds a fresh instance through create, so each run has its own
     * started flag and the template object is left as it was.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = Unit.INSTANCE
        // The scope is passed on to create but only kind 11 keeps it; the other kinds ignore it.
        val scope = first as CoroutineScope?
        val completion = second as TaskContinuation?
        if (kind.toInt() == 0) {
            (create(completion, scope) as ResumableTask).invokeSuspend(unit)
            // Kind 0 never suspends, so Unit is returned whatever its block produced.
            return unit
        }
        // For every other kind the block's own result is returned, which may be the suspension
        // marker.
        return (create(completion, scope) as ResumableTask).invokeSuspend(unit)
    }

    /**
     * Override required by the coroutine base class; it swaps the argument order and hands off to
     * the typed create below.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = create(completion as TaskContinuation?, value)

    /**
     * Builds a new instance of the same kind, casting subject to that kind's type, so a subject of
     * the wrong type fails here with a cast error. Any kind number not listed falls through to the
     * WorkStep block, kind 23.
     */
    fun create(completion: TaskContinuation?, value: Any?): TaskContinuation {
        return when (kind.toInt()) {
            // Kind 0 copies both the success flag and the handler, because flag carries data for
            // this kind.
            0 -> ResumableTask(flag, subject as BackupManager?, completion)
            1 -> ResumableTask(subject as SourceModel?, completion, 1)
            2 -> ResumableTask(subject as ReminderEventEditor?, completion, 2)
            3 -> ResumableTask(subject as UpdatesOwner?, completion, 3)
            4 -> ResumableTask(subject as CollectableFlow?, completion, 4)
            5 -> ResumableTask(subject as JobHandle?, completion, 5)
            6 -> ResumableTask(subject as LoadTask?, completion, 6)
            7 -> ResumableTask(subject as AnimatedItem?, completion, 7)
            8 -> ResumableTask(subject as ScrollableState?, completion, 8)
            9 -> ResumableTask(subject as BaseDataPreferenceFragment?, completion, 9)
            10 -> ResumableTask(subject as ChannelOwner?, completion, 10)
            // Kind 11 is the only kind whose subject comes from the value argument, which is the
            // scope passed into invoke.
            11 -> {
                val task = ResumableTask(2, completion)
                task.subject = value
                task
            }
            12 -> ResumableTask(subject as AudioManager?, completion, 12)
            13 -> ResumableTask(subject as EventSource?, completion, 13)
            14 -> ResumableTask(subject as AnimatedHolder?, completion, 14)
            15 -> ResumableTask(subject as DeferredTask?, completion, 15)
            16 -> ResumableTask(subject as PrefsHolder?, completion, 16)
            17 -> ResumableTask(subject as ScopedWorker?, completion, 17)
            18 -> ResumableTask(subject as SelectionManager?, completion, 18)
            19 -> ResumableTask(subject as SyncTask?, completion, 19)
            20 -> ResumableTask(subject as LifecycleWaiter?, completion, 20)
            21 -> ResumableTask(subject as TimeChangeReceiver?, completion, 21)
            22 -> ResumableTask(subject as RefreshTask?, completion, 22)
            else -> ResumableTask(subject as WorkStep?, completion, 23)
        }
    }

    /** The raw result (a value or a failure) that the coroutine machinery resumes this block with. */
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(result.value)

    /**
     * Named differently on the JVM so it does not clash with the Result-taking override after type
     * erasure.
     */
    @JvmName("invokeSuspendRaw")
    fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                // Kind 0 never suspends, so the only input is the initial Unit; a failure passed
                // in is rethrown before any notice is shown.
                CoroutineUtils.throwOnFailure(result)
                val succeeded = flag
                val handler = subject as BackupManager
                if (succeeded) {
                    val context: Context = handler.context
                    // The name is built from the current zoned time at display time, in the form
                    // year, month and day, an underscore, then hours, minutes and seconds, all as
                    // zero-padded digits.
                    val fileName = String.format(
                        "MedTimer_Backup_%s.json",
                        ZonedDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"))
                    )
                    // Replace characters that are not allowed in file names
                    val pattern = Pattern.compile("[\\[|?*<\":>+/'\\],]")
                    // Each character in the bracketed set is replaced with one underscore, so the
                    // length of the name stays the same.
                    val safeName = pattern.matcher(fileName).replaceAll("_")
                    // Shows the cleaned name inside the localized success text, for the long toast
                    // duration.
                    Toast.makeText(context, context.getString(R.string.backup_successful_to, safeName), Toast.LENGTH_LONG).show()
                } else {
                    // On failure the handler shows its own error instead of the toast.
                    handler.showBackupError()
                }
                return Unit.INSTANCE
            }
            1 -> {
                val model = subject as SourceModel
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                // The started flag separates a first entry from a resumption. On a resumption the
                // collect call has already finished, so only a failure check is left.
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // Three holders are created once per run and shared with the collector, so
                    // values it stores stay available across every emission of the source flow.
                    val firstRef = ValueRef()
                    val secondRef = ValueRef()
                    val thirdRef = ValueRef()
                    val flow = model.source.asFlow()
                    val collector = MergedCollector(firstRef, secondRef, thirdRef, model, 3)
                    // Set before collecting so that if collect suspends, the next entry takes the
                    // resume branch rather than starting a second collection.
                    flag = true
                    // Collection runs until the source flow completes; this block then finishes
                    // with Unit.
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            2 -> {
                val editor = subject as ReminderEventEditor
                // The editor's zone is read once and used for every time conversion below, so the
                // shown times follow that zone.
                val zoneId: ZoneId = editor.zoneId
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                val loaded: Any?
                if (started) {
                    if (!started) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                    // On resumption the result is the event delivered by first(), already checked
                    // for failure.
                    loaded = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val repository = editor.repository
                    val eventId = editor.eventId
                    val dao = repository.dao
                    // Room reruns the lookup for this event id whenever the ReminderEvent table is
                    // marked changed, and emits each result as the flow's next value.
                    val queryFlow = createFlow(
                        dao.dispatcher,
                        false,
                        arrayOf("ReminderEvent"),
                        ReminderEventLookup(eventId, dao, 6)
                    )
                    // A null result, for example while no row with this id exists, is dropped, so
                    // the wait goes on until the event is found.
                    val mappedFlow = queryFlow.filterNotNull()
                    val wrappedFlow = mappedFlow.distinctUntilChanged()
                    flag = true
                    // first() takes the first non-null event and then stops collecting, so the
                    // form is filled once and later table changes do not overwrite edits.
                    loaded = suspend { wrappedFlow.first() }.startCoroutineUninterceptedOrReturn(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // Reached both straight away when first() did not suspend and after a resumption;
                // in both cases the value is the loaded event.
                val event = loaded as ReminderEvent
                // The loaded event is kept on the editor alongside the separate states filled
                // below.
                editor.reminderEvent = event
                val titleState = editor.titleState
                val title = event.medicineName
                val processedAt: Instant = event.processedTimestamp
                val remindedAt: Instant = event.remindedTimestamp
                val status = event.status
                // Name, amount and notes go into their own states so that each field can be edited
                // apart from the others.
                titleState.value = title
                editor.detailState.value = event.amount
                editor.noteState.value = event.notes
                val ordinal = status.ordinal
                val selectedStatus: DoseStatus? = if (ordinal != 0) {
                    if (ordinal == 1) {
                        DoseStatus.TAKEN
                    } else if (ordinal != 2) {
                        null
                    } else {
                        DoseStatus.SKIPPED
                    }
                } else {
                    DoseStatus.SKIPPED
                }
                // Ordinal 1 maps to TAKEN and ordinal 2 to SKIPPED; any ordinal above 2 leaves no
                // status selected.
                editor.selectedStatus = selectedStatus
                val remindedMinutesState = editor.remindedMinutesState
                val remindedTime: LocalTime = TimeUtils.toLocalTime(remindedAt.epochSecond, zoneId)
                // Stored as minutes since midnight in the editor's zone; for example 08:30 gives 8
                // * 60 + 30 = 510. Seconds are dropped.
                val remindedMinutes = remindedTime.hour * 60 + remindedTime.minute
                remindedMinutesState.value = remindedMinutes
                val remindedDateState = editor.remindedDateState
                // The date comes from the same epoch second and zone as the time above, so both
                // describe the same instant.
                val remindedDate: LocalDate = TimeUtils.toLocalDate(remindedAt.epochSecond, zoneId)
                remindedDateState.value = remindedDate
                val processedMinutesState = editor.processedMinutesState
                val processedTime: LocalTime = TimeUtils.toLocalTime(processedAt.epochSecond, zoneId)
                // Same minutes-of-day conversion as for the reminded time; 23:59 gives 1439, the
                // highest value possible.
                val processedMinutes = processedTime.hour * 60 + processedTime.minute
                processedMinutesState.value = processedMinutes
                val processedDateState = editor.processedDateState
                val processedDate: LocalDate = TimeUtils.toLocalDate(processedAt.epochSecond, zoneId)
                processedDateState.value = processedDate
                val statusState = editor.statusState
                // The status is stored together with event.stockHandled, so a change to either
                // updates the state.
                val statusPair = Pair(status, event.stockHandled)
                // Written last, after all other states are set.
                statusState.value = statusPair
                return Unit.INSTANCE
            }
            3 -> {
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val owner = subject as UpdatesOwner
                    val updates = owner.updates
                    // The collector receives the owner, and each update is handled through it
                    // until the updates flow completes.
                    val collector = MergedFlowCollector(owner, 2)
                    flag = true
                    // Suspends for as long as the updates flow is active; a flow that never
                    // completes keeps this block running until its coroutine is cancelled.
                    if (updates.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            4 -> {
                val unit: Any? = Unit.INSTANCE
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val source = subject as CollectableFlow
                    flag = true
                    // Every emitted value is handed to a collector that ignores it, so this only
                    // waits for the flow to complete and surfaces its failures.
                    val collected: Any? = source.collect(Collectors.IGNORE, this)
                    // Both branches of the inner expression leave the marker as it is, so this is
                    // true only when collect suspended.
                    if ((if (collected !== suspended) unit else collected) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            5 -> {
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val job = subject as JobHandle
                    flag = true
                    // Waits until the job completes; with the second argument null, no extra value
                    // is passed to the join helper.
                    if (CoroutineHelpers.joinJob(job, null, this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            6 -> {
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val task = subject as LoadTask
                    flag = true
                    // Only the load call's suspension matters here; its value is not kept.
                    if (task.load(this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            7 -> {
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // Only the item's offset is animated; the cast fails if offset is not an
                    // AnimatableValue.
                    val offset = (subject as AnimatedItem).offset as AnimatableValue
                    val target: Float? = 0.0f
                    val spec = AnimationSpecs.spring(0.0f, 400.0f, 0.5f, 1)
                    flag = true
                    // Animates the offset back to 0 with the spring spec built just above; the
                    // call finishes when the animation ends or is interrupted.
                    if (Animations.animateTo(offset, target, spec, true, null, this, 8) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            8 -> {
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val scrollState = subject as ScrollableState
                    // The mutation runs its block while holding the scroll state's mutation right,
                    // at Default priority.
                    val block = MergedBlock(2, null, 1)
                    flag = true
                    if (scrollState.mutate(MutatePriority.Default, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            9 -> {
                val host = subject as BaseDataPreferenceFragment
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // Mode 0 uses PreferenceKeysViewModel and any other mode uses
                    // PreferenceMapViewModel. The cast throws if the stored model is of the other
                    // type.
                    val viewModel: PreferenceItemsViewModel = when (host.variant.toInt()) {
                        0 -> host.viewModelLazy.value as PreferenceKeysViewModel
                        else -> host.viewModelLazy.value as PreferenceMapViewModel
                    }
                    // Items are requested for the key of the owner that requireOwner returns; that
                    // call is expected to fail if no owner is present.
                    val flow = viewModel.itemsFor(host.requireOwner().key())
                    // The collector holds the fragment, so each emitted item list is applied to it
                    // for as long as collection runs.
                    val collector = MergedFlowCollector(host, 5)
                    flag = true
                    // The wrapping lambda lets collect run directly on this continuation, so the
                    // fragment keeps collecting until the flow ends or the coroutine is cancelled.
                    if (suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            10 -> {
                // Starts as the suspension marker, so it stays the marker if runScoped suspends
                // and otherwise becomes the value runScoped returned.
                var outcome: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (started) {
                        CoroutineUtils.throwOnFailure(result)
                        // Unlike most kinds, the resumed value is passed on as this block's result
                        // rather than replaced by Unit.
                        outcome = result
                    } else {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val source = (subject as ChannelOwner).source
                    flag = true
                    // The scoped block receives the owner's source and runs in a child scope,
                    // which finishes only after its child work ends.
                    val scoped: Any? = ScopeHelpers.runScoped(MergedScopeBlock(source, null, 2), this)
                    if (scoped !== outcome) {
                        outcome = scoped
                    }
                }
                return outcome
            }
            11 -> {
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                val scope: CoroutineScope
                if (started) {
                    if (!started) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The scope is read back from subject, where it was saved before the last
                    // frame wait.
                    scope = subject as CoroutineScope
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    scope = subject as CoroutineScope
                }
                var outcome: Any?
                // Wait for frames as long as the scope is active
                while (true) {
                    // Checked before every frame, so cancelling the scope ends the loop with Unit
                    // at the next resumption rather than in the middle of a frame.
                    if (!JobHelpers.isActive(scope.coroutineContext)) {
                        outcome = Unit.INSTANCE
                        break
                    }
                    // A new callback is made for each frame; the frame clock calls it with the
                    // frame time.
                    val frameCallback = MergedFrameCallback(29)
                    // Scope and flag are stored before suspending so the resumption that follows
                    // the frame finds the scope and takes the resume branch.
                    subject = scope
                    flag = true
                    val context = this.context
                    // The frame clock is looked up from this coroutine's context; when the wait
                    // does not suspend, the loop continues straight to the next frame.
                    if (CoroutineUtils.frameClock(context).withFrame(this, frameCallback) === suspended) {
                        outcome = suspended
                        break
                    }
                }
                return outcome
            }
            12 -> {
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // Waits 5000 ms, that is 5 seconds, before touching the audio state;
                    // cancelling during the wait skips the rest.
                    val delay = 5000.milliseconds
                    flag = true
                    if (suspend { kotlinx.coroutines.delay(delay) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                // The lock is shared with the other users of AudioController, so the flags and the
                // ringer are changed together rather than interleaved.
                val lock = AudioController.lock
                val audioManager = subject as AudioManager
                synchronized(lock) {
                    // Restore the ringer if it was muted before
                    if (AudioController.muted) {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_MUTE, 0)
                        // The ringer mode is set only on API level 29 and higher.
                        if (Build.VERSION.SDK_INT > 28) {
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE)
                        }
                    }
                    // Both flags are cleared whether or not the ringer was changed, so the next
                    // run starts from a clean state.
                    AudioController.active = false
                    AudioController.muted = false
                }
                return Unit.INSTANCE
            }
            13 -> {
                val unit: Any? = Unit.INSTANCE
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // Only the first two events are taken; collection then ends and the block
                    // finishes with Unit.
                    val flow = CoroutineHelpers.take((subject as EventSource).events, 2)
                    flag = true
                    // The events are dropped; only waiting for them matters.
                    val collected: Any? = flow.collect(Collectors.IGNORE, this)
                    if ((if (collected !== suspended) unit else collected) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            14 -> {
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // The progress value is set at once to 0 without animating.
                    val progress = (subject as AnimatedHolder).progress
                    val target: Float? = 0.0f
                    flag = true
                    if (progress.snapTo(this, target) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            15 -> {
                var outcome: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (started) {
                        CoroutineUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // Waits for the deferred result; like kind 10, its value is passed on as this
                    // block's result.
                    val task: Awaitable = subject as DeferredTask
                    flag = true
                    val awaited: Any? = task.await(this)
                    if (awaited !== outcome) {
                        outcome = awaited
                    }
                }
                return outcome
            }
            16 -> {
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val model = subject as PrefsHolder
                    val changes = model.changes
                    // The collector holds the model, so each change is applied through it.
                    val collector = MergedFlowCollector(model, 8)
                    flag = true
                    if (suspend { changes.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            17 -> {
                val unit: Any? = Unit.INSTANCE
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val worker = subject as ScopedWorker
                    flag = true
                    // The worker runs in a child scope; this block finishes with Unit once that
                    // scope and its children are done.
                    val scoped: Any? = ScopeHelpers.runScoped(MergedScopeTask(worker, null, 3), this)
                    if ((if (scoped !== suspended) unit else scoped) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            18 -> {
                val manager = subject as SelectionManager
                val unit: Any? = Unit.INSTANCE
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    var selected: StyledText? = null
                    // Cut: remove the selected text and place the cursor at the start of the selection
                    if (!RangeUtils.isCollapsed(manager.currentValue().selection) && manager.isEditable()) {
                        selected = ValueText.selectedText(manager.currentValue())
                        val before = ValueText.textBefore(manager.currentValue(), manager.currentValue().text.raw.length)
                        val after = ValueText.textAfter(manager.currentValue(), manager.currentValue().text.raw.length)
                        val builder = StyledTextBuilder(before)
                        builder.append(after)
                        // The remaining text is the part before the selection followed by the part
                        // after it, so the selected range is removed.
                        val remaining = builder.build()
                        // The cursor lands where the selection began; for example, when 6
                        // characters precede the selection the new range is 6 to 6.
                        val cursor = before.raw.length
                        val newValue = SelectionManager.createValue(remaining, RangeFactory.range(cursor, cursor))
                        // The new value is reported through the listener rather than set directly,
                        // so the field's owner decides how to apply it.
                        manager.valueListener.onValueChange(newValue)
                        // Handles are hidden, because no selection remains after the cut.
                        manager.setHandleState(HandleState.None)
                        manager.fieldState.edited = true
                    }
                    if (selected != null) {
                        val clipboard = manager.clipboard
                        // With no clipboard the text is still removed but not copied anywhere.
                        if (clipboard != null) {
                            val entry = ClipHelpers.toClipEntry(selected)
                            // setPrimaryClip returns straight away, so this block never waits
                            // here.
                            flag = true
                            (clipboard as PlatformClipboard).owner.clipboardManager().setPrimaryClip(entry.clipData)
                            if (unit === suspended) {
                                return suspended
                            }
                        }
                    }
                }
                return unit
            }
            19 -> {
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val task = subject as SyncTask
                    flag = true
                    // Only suspension of the run call matters; its value is not kept.
                    if (task.run(this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            20 -> {
                val unit: Any? = Unit.INSTANCE
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                // Stays null only on the resume path that does not pass the started check.
                var outcome: Any? = null
                val started = flag
                if (started) {
                    if (started) {
                        CoroutineUtils.throwOnFailure(result)
                        outcome = unit
                    } else {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val waiter = subject as LifecycleWaiter
                    flag = true
                    // The holder and the waiter are given to the callback, which runs once the
                    // lifecycle condition is met.
                    val resumedFlag = FlagRef()
                    // The lifecycle wait resumes this task through the callback when it has to
                    // suspend.
                    val waited: Any? = LifecycleHelpers.suspendUntil(waiter.owner.lifecycle, MergedCallback(resumedFlag, waiter, 6), this)
                    // Suspension is reported only if the wait suspended. Otherwise Unit is returned.
                    outcome = if (waited === suspended) suspended else unit
                }
                return outcome
            }
            21 -> {
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // The change is sent through the receiver's command bus; this block finishes
                    // once the notification completes.
                    val commandBus = (subject as TimeChangeReceiver).commandBus
                    flag = true
                    if (suspend { commandBus.notifyChange() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            22 -> {
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val task = subject as RefreshTask
                    flag = true
                    // Same pattern as kind 19, applied to a RefreshTask subject.
                    if (task.run(this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
            else -> {
                // Used for kind 23 and for any kind number above 22, matching create's fallback to
                // WorkStep.
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val step = subject as WorkStep
                    flag = true
                    // Only suspension of perform matters; its value is not kept, and the block
                    // finishes with Unit.
                    if (step.perform(this) === suspended) {
                        return suspended
                    }
                }
                return Unit.INSTANCE
            }
        }
    }
}

/*
 * Runs about thirty different suspend lambdas through one class: the [kind] byte picks which body
 * runs, and the two slots [captured] and [input] hold the objects that body works on. A caller
 * goes through invoke, which uses create to build a fresh instance with the same kind, slots and
 * the given completion, then starts that instance with invokeSuspend(Unit). In most kinds
 * invokeSuspend works as a two-step machine keyed on [invoked]. The first entry does the work and
 * hands `this` as the continuation to one suspending call. If that call suspends, the later resume
 * re-enters with [invoked] true and only checks the outcome. Some kinds also store the receiver
 * passed to create, or a value they need after resuming, in [captured].
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.torterix.medtimer.MainActivity
import com.torterix.medtimer.feature.reminders.ReminderProcessorBroadcastReceiver
import com.torterix.medtimer.feature.ui.statistics.CalendarFragment
import java.time.Instant
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.compose.foundation.interaction.Interaction
import com.torterix.medtimer.reminders.notificationFactory.ReminderNotificationData
import java.time.YearMonth

// Suspend lambdas merged into one class; [kind] picks the body that runs.
class CoroutineStateMachine :
    ContinuationImpl2,
    StateMachineFunction {

    /**
     * Holds the object the body acts on. For kinds 7, 8, 15, 16 and 24 it holds the receiver given
     * to create instead. Kinds 7, 8 and 9 also use it to keep a value, a scope or a notification
     * list, across a suspension. Kinds 15, 16 and 24 set it to null before their suspending call,
     * so the suspended instance no longer refers to the producer or sink.
     */
    var captured: Any? = null
    /**
     * The second object fixed at construction. create copies it unchanged into each new instance.
     */
    val input: Any?
    var invoked: Boolean = false
    /**
     * Selects the branch in invoke, create and invokeSuspend. Values 0 to 28 have their own
     * bodies; create maps any other value to 29, which runs the fallback body.
     */
    val kind: Byte

    /**
     * Used by kinds 7, 8, 9, 15, 16 and 24. These leave [captured] null here, and create may then
     * fill it with the receiver.
     */
    constructor(input: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.input = input
        this.kind = kind
    }

    /**
     * Used by kinds that need two objects: [captured] holds the owner or source, and [input] holds
     * the argument.
     */
    constructor(captured: Any?, input: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.captured = captured
        this.input = input
        this.kind = kind
    }

    /**
     * Fixes the kind at 21 and stores the pager as [captured] and the content lambda as [input].
     * The kind-21 branch of create calls this form.
     */
    constructor(completion: CoroutineContinuation?, content: StateMachineContent?, pager: PagerController?) : super(2, completion) {
        this.kind = 21
        this.captured = pager
        this.input = content
    }

    /**
     * Builds a new machine for every call, so one lambda object can be run many times and each run
     * gets its own [invoked] flag and [captured] value. `value` is the receiver, and its cast
     * differs by kind only to match what create expects.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (kind.toInt()) {
            // These kinds return whatever the first step of invokeSuspend returns: either
            // COROUTINE_SUSPENDED or the body's result.
            0, 1, 2, 3, 4, 5, 6, 8, 9, 10, 11, 12, 13, 14, 17, 18, 19, 20, 21, 22, 23, 25, 27, 28 ->
                (create(completion as CoroutineContinuation?, value as TaskScope?) as CoroutineStateMachine).invokeSuspend(StateMachineUnit.INSTANCE)

            // Kinds 7, 26 and the fallback return COROUTINE_SUSPENDED to the caller whatever the
            // first step produced, so their result reaches the caller only through the completion
            // continuation.
            7 -> {
                create(completion as CoroutineContinuation?, value as ChannelScope?).let { (it as CoroutineStateMachine).invokeSuspend(StateMachineUnit.INSTANCE); COROUTINE_SUSPENDED }
            }

            // The receiver here is a producer coroutine, which create stores in [captured] for the
            // body to collect into.
            15, 24 -> (create(completion as CoroutineContinuation?, value as ProducerCoroutine?) as CoroutineStateMachine).invokeSuspend(StateMachineUnit.INSTANCE)

            // The receiver is a flow sink, which create stores in [captured] and the body hands to
            // the processor's collect.
            16 -> (create(completion as CoroutineContinuation?, value as FlowSink?) as CoroutineStateMachine).invokeSuspend(StateMachineUnit.INSTANCE)
            // Same shape as kind 7: the machine is started and the caller is told it suspended.
            26 -> {
                create(completion as CoroutineContinuation?, value as TaskScope?).let {
                    (it as CoroutineStateMachine).invokeSuspend(StateMachineUnit.INSTANCE)
                    COROUTINE_SUSPENDED
                }
            }

            else -> {
                // Covers kind 29 and every kind value not listed above.
                create(completion as CoroutineContinuation?, value as TaskScope?).let {
                    (it as CoroutineStateMachine).invokeSuspend(StateMachineUnit.INSTANCE)
                    COROUTINE_SUSPENDED
                }
            }
        }
    }

    /**
     * Each branch casts [captured] and [input] to the types its body later casts to, so an object
     * of the wrong type fails here with a ClassCastException. The new instance starts with
     * [invoked] false, whatever state the instance doing the copying is in.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return when (kind.toInt()) {
            0 -> {
                CoroutineStateMachine(captured as PreferenceValue?, input as StateMachineValue?, completion, 0)
            }

            1 -> {
                CoroutineStateMachine(captured as PreferenceValue?, input as StateMachineValue?, completion, 1)
            }

            2 -> {
                CoroutineStateMachine(captured as ReminderNotificationController?, input as ReminderNotificationData?, completion, 2)
            }

            3 -> {
                CoroutineStateMachine(captured as ReminderNotificationController?, input as ReminderEvent?, completion, 3)
            }

            4 -> {
                CoroutineStateMachine(captured as ReminderNotificationController?, input as ReminderBatch?, completion, 4)
            }

            5 -> {
                CoroutineStateMachine(captured as ReminderNotificationController?, input as ReminderAction?, completion, 5)
            }


            6 -> {
                CoroutineStateMachine(captured as BackupManager?, input as View?, completion, 6)
            }

            // For this kind the receiver replaces [captured]; the body later reads it back as a
            // ChannelScope.
            7 -> {
                return CoroutineStateMachine(input as ContinuationHolder?, completion, 7).also {
                    it.captured = value
                }
            }


            // Stores the receiver so the body can read it as a TaskScope and test whether the
            // scope is active on each pass of its frame loop.
            8 -> {
                return CoroutineStateMachine(input as PopupPosition?, completion, 8).also {
                    it.captured = value
                }
            }


            // Needs only the restorer. [captured] stays null until the body stores the
            // notification snapshot there.
            9 -> {
                CoroutineStateMachine(input as NotificationRestorer?, completion, 9)
            }

            10 -> {
                CoroutineStateMachine(captured as CheckedStateHandler?, input as BooleanArray?, completion, 10)
            }

            11 -> {
                CoroutineStateMachine(captured as SourceFlow?, input as Bounds?, completion, 11)
            }

            12 -> {
                CoroutineStateMachine(captured as EventSource?, input as EventCollector?, completion, 12)
            }

            13 -> {
                CoroutineStateMachine(captured as CalendarFragment?, input as YearMonth?, completion, 13)
            }

            14 -> {
                CoroutineStateMachine(captured as ReminderSink?, input as SinkPayload?, completion, 14)
            }

            // The receiver is cast to a continuation here, but the body reads [captured] as a
            // ProducerCoroutine. Both casts must succeed on the same object.
            15 -> {
                val producer = value as CoroutineContinuation?
                CoroutineStateMachine(input as ChannelFlowSource?, completion, 15).also { it.captured = producer }
            }

            16 -> {
                return CoroutineStateMachine(input as RemindersProcessor?, completion, 16).also {
                    it.captured = value
                }
            }


            17 -> {
                CoroutineStateMachine(captured as DataFlow?, input as StateCollector?, completion, 17)
            }

            18 -> {
                CoroutineStateMachine(captured as AnimatedPanel?, input as Runnable?, completion, 18)
            }

            19 -> {
                CoroutineStateMachine(captured as Screen?, input as ViewRequester?, completion, 19)
            }

            20 -> {
                CoroutineStateMachine(captured as GestureHost?, input as Screen?, completion, 20)
            }

            // Goes through the three-argument constructor, which sets kind 21 itself.
            21 -> {
                val pager = captured as PagerController?
                CoroutineStateMachine(completion, input as StateMachineContent?, pager)
            }

            22 -> {
                CoroutineStateMachine(captured as ElevationAnimator?, input as ElevationSpec?, completion, 22)
            }

            23 -> {
                CoroutineStateMachine(captured as ElevationAnimator?, input as Interaction?, completion, 23)
            }

            // The receiver becomes the producer that the body wraps in its collector. The body
            // dereferences it with !!, so a null receiver throws once the machine runs.
            24 -> {
                return CoroutineStateMachine(input as SharedEvents?, completion, 24).also {
                    it.captured = value as CoroutineContinuation?
                }
            }


            25 -> {
                CoroutineStateMachine(captured as ItemSource?, input as ItemSink?, completion, 25)
            }

            26 -> {
                CoroutineStateMachine(captured as ReminderStartDateTimeWorker?, input as ScopedTask?, completion, 26)
            }


            27 -> {
                CoroutineStateMachine(captured as StatusUpdater?, input as CallbackLambda?, completion, 27)
            }


            28 -> {
                CoroutineStateMachine(captured as MainActivity?, input as Intent?, completion, 28)
            }

            else -> {
                // Any kind without its own branch is rebuilt as kind 29. A later call to create on
                // that instance keeps kind 29.
                CoroutineStateMachine(captured as FilteredFlow?, input as ListenerState?, completion, 29)
            }
        }
    }

    /**
     * Each branch gets its result in the same way. The first entry, with [invoked] false, checks
     * the starting outcome, sets [invoked], and makes one suspending call with `this`. If that
     * call returns COROUTINE_SUSPENDED, the branch returns it and is resumed later. Otherwise the
     * branch finishes at once. On resume, throwOnFailure rethrows any exception carried in
     * `outcome`, so a failed suspending call ends the lambda with that exception.
     */
    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        return when (kind.toInt()) {
            0, 1 -> {
                // Resume path: the emit already ran, so only its outcome is checked.
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    // Even the first entry checks the outcome, so a start that carries a failure
                    // throws before any work is done.
                    ResultChecks.throwOnFailure(outcome)
                    val preferenceValue: PreferenceValue = captured as PreferenceValue
                    // Set before the call: if emit suspends and later resumes, invokeSuspend runs
                    // again and must take the resume path rather than emit a second time.
                    invoked = true
                    // `input` is emitted as given through the preference value, with this machine
                    // as the continuation.
                    val emitted = preferenceValue.emit(input, this)
                    if (emitted == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else StateMachineUnit.INSTANCE
                }
            }

            2 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val controller = captured as ReminderNotificationController
                    // Writes go through the controller's repository. The event id comes from the
                    // notification data's event.
                    val repository = controller.repository as ReminderRepository
                    val eventId = (input as ReminderNotificationData).reminderEvent.reminderEventId
                    // setEventStatus takes a list of ids, so the single id is wrapped in a
                    // one-element list.
                    val eventIds = SharedUtils.singletonList(eventId)
                    invoked = true
                    // Marks just this event ACKNOWLEDGED. The value returned by the call is not
                    // passed on; the lambda finishes with Unit.
                    val updated = repository.setEventStatus(this, DoseStatus.ACKNOWLEDGED, eventIds)
                    if (updated == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else StateMachineUnit.INSTANCE
                }
            }


            3 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val controller = captured as ReminderNotificationController
                    val repository = controller.repository as ReminderRepository
                    // Same as kind 2, except the event is passed in directly rather than through
                    // notification data.
                    val eventId = (input as ReminderEvent).reminderEventId
                    val eventIds = SharedUtils.singletonList(eventId)
                    invoked = true
                    val updated = repository.setEventStatus(this, DoseStatus.ACKNOWLEDGED, eventIds)
                    if (updated == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else StateMachineUnit.INSTANCE
                }
            }


            4 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val controller = captured as ReminderNotificationController
                    val repository = controller.repository as ReminderRepository
                    val batch =
                        input as ReminderBatch
                    invoked = true
                    // The whole batch is passed to the repository in one call.
                    val processed = repository.processBatch(batch, this)
                    if (processed == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else StateMachineUnit.INSTANCE
                }
            }


            5 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val reminderNotificationController =
                        captured as ReminderNotificationController
                    val action = input as ReminderAction
                    invoked = true
                    // The controller decides what the action does; this body only waits for it to
                    // finish.
                    val handled =
                        reminderNotificationController.handleAction(action, this)
                    if (handled == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else StateMachineUnit.INSTANCE
                }
            }

            6 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val backupManager = captured as BackupManager
                    // The callback is run in the backup manager's background context by
                    // withContext. This coroutine waits until the callback completes before it
                    // finishes.
                    val backgroundContext = backupManager.backgroundContext
                    // The callback is built around the manager and the view.
                    val callback = Callback(backupManager, input as View, null, 1.toByte())
                    invoked = true
                    val switched = CoroutineBuilders.withContext(backgroundContext, callback, this)
                    if (switched == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else StateMachineUnit.INSTANCE
                }
            }

            7 -> {
                if (invoked) {
                    if (!invoked) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    // First entry: [captured] holds the channel scope passed to create, and it is
                    // written back so it is still there on resume.
                    ResultChecks.throwOnFailure(outcome)
                    val scope = captured as ChannelScope
                    val holder = input as ContinuationHolder
                    captured = scope
                    invoked = true
                    // The waiter wraps the intercepted form of this machine, so a resume of the
                    // waiter is dispatched through this coroutine's interceptor.
                    val waiter = CancellableWaiter(1, SharedUtils.intercepted(this))
                    waiter.initCancellability()
                    val registration = holder.registration
                    val lock = registration.lock
                    // The registration's lock is retained before a handle to it is published as
                    // the registration's current handle.
                    lock.retain()
                    val handle = RegistrationHandle(registration, lock)
                    registration.current.set(handle)
                    // If the waiter is cancelled, a CloseCallback is run with the scope and the
                    // holder.
                    waiter.invokeOnCancellation(CloseCallback(scope, holder, 0.toByte()))
                    // While the waiter is pending, the machine reports suspended and keeps
                    // [invoked] set for the resume path.
                    if (waiter.getResult() == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // This point is reached on resume, or when the waiter did not suspend.
                // Failures.noValue() is called before returning null.
                Failures.noValue()
                null
            }

            // Repositions the menu after each frame whenever its anchor has moved on screen.
            8 -> {
                val scope: TaskScope
                if (invoked) {
                    if (!invoked) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resume path after an awaited frame: it first finishes the position check
                    // that follows the await, then drops into the loop to wait for the next frame.
                    scope = captured as TaskScope
                    ResultChecks.throwOnFailure(outcome)
                    val menu = input as PopupPosition
                    // locationOnScreen is an array kept on the menu that holds the anchor's last
                    // known coordinates. getLocationOnScreen overwrites it in place, so the old X
                    // and Y are read first. For example, stored (100, 200) and an anchor now at
                    // (100, 240) give a different Y, and updatePosition runs.
                    val location = menu.locationOnScreen
                    if (menu.isAttachedToWindow) {
                        val oldX = location[0]
                        val oldY = location[1]
                        menu.anchor.getLocationOnScreen(location)
                        if (oldX != location[0] || oldY != location[1]) {
                            menu.updatePosition()
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    // First entry: no frame has passed yet, so the loop is entered straight away
                    // with the scope from [captured].
                    scope = captured as TaskScope
                }
                while (true) {
                    // The loop ends, and the lambda returns Unit, as soon as the scope is no
                    // longer active.
                    if (!CoroutineBuilders.isActive(scope)) {
                        return StateMachineUnit.INSTANCE
                    }
                    val frameLambda = FrameLambda(17.toByte())
                    // The scope is stored again before each await, because the resume path reads
                    // it back from [captured].
                    captured = scope
                    invoked = true
                    val currentContext = context
                    // If the context holds ContextKeys.MARKER, Failures.raise() is called instead
                    // of awaiting a frame.
                    if (currentContext.get(ContextKeys.MARKER) != null) {
                        Failures.raise()
                        break
                    }
                    // Frames are awaited from the frame clock found in this coroutine's context. A
                    // suspended await returns here, and the check below then runs on the resume
                    // path.
                    if (ResultChecks.frameClockOf(currentContext).awaitFrame(this, frameLambda) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    val menu = input as PopupPosition
                    val location = menu.locationOnScreen
                    if (menu.isAttachedToWindow) {
                        val oldX = location[0]
                        val oldY = location[1]
                        menu.anchor.getLocationOnScreen(location)
                        // An unchanged position skips updatePosition and goes straight back to
                        // wait for the next frame.
                        if (oldX == location[0] && oldY == location[1]) {
                            continue
                        }
                        menu.updatePosition()
                    }
                }
                null
            }

            // Re-posts a notification for every raised event that is not shown yet.
            9 -> {
                val restorer = input as NotificationRestorer
                val appContext: Context = restorer.context
                val activeNotifications: ArrayList<*>
                val loaded: Any?
                if (invoked) {
                    if (!invoked) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    activeNotifications = captured as ArrayList<*>
                    ResultChecks.throwOnFailure(outcome)
                    loaded = outcome.getOrNull()
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    Log.i("AutostartDebug", "Restore notifications")
                    // The notifications currently shown are captured before the events load, and
                    // stored in [captured] so the filter can use them after a suspension.
                    activeNotifications = restorer.notificationStore.activeNotifications()
                    val eventRepository = restorer.eventRepository
                    captured = activeNotifications
                    invoked = true
                    // Loads events with the argument 1. The result must be iterable as
                    // ReminderEvent, because the loop below casts each item.
                    val events = eventRepository.loadEvents(1, this)
                    if (events == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    loaded = events
                }
                val raisedEvents = ArrayList<Any?>()
                // Keeps only RAISED events whose reminderEventId appears in no active
                // notification's id list. For example, if event 7 is RAISED and an active
                // notification lists [5, 7], event 7 is skipped.
                events@ for (item in loaded as Iterable<*>) {
                    val event = item as ReminderEvent
                    if (event.status == DoseStatus.RAISED) {
                        if (activeNotifications == null || !activeNotifications.isEmpty()) {
                            val size = activeNotifications.size
                            var position = 0
                            while (position < size) {
                                val notification = activeNotifications[position]
                                position++
                                if ((notification as ActiveNotification).reminderEventIds.contains(event.reminderEventId)) {
                                    continue@events
                                }
                            }
                        }
                        // Reached for a RAISED event when the snapshot is empty or none of the
                        // notifications lists its id.
                        raisedEvents.add(item)
                    }
                }
                val groups: List<*>
                // The combineNotifications setting decides whether events that share a reminder
                // time are restored as one notification or one each.
                if ((restorer.preferences.settings.state.value as SettingsState).combineNotifications) {
                    // A LinkedHashMap keyed by the epoch second keeps groups in first-seen order.
                    // For example, events at epoch seconds 1000, 1000 and 2000 give the groups
                    // [e1, e2] and [e3].
                    val grouped = LinkedHashMap<Any?, Any?>()
                    val size = raisedEvents.size
                    var index = 0
                    while (index < size) {
                        val event = raisedEvents[index]
                        index++
                        val epochSecond: Long = (event as ReminderEvent).remindedTimestamp.epochSecond
                        var group = grouped[epochSecond]
                        if (group == null) {
                            group = ArrayList<Any?>()
                            grouped[epochSecond] = group
                        }
                        (group as MutableList<Any?>).add(event)
                    }
                    groups = ListCopier.toList(grouped.values)
                } else {
                    // Without combining, each event becomes its own one-element group, in the same
                    // order as the filtered list.
                    val singleGroups = ArrayList<Any?>(CollectionUtils.sizeOrDefault(raisedEvents, 10))
                    groups = singleGroups
                    val size = raisedEvents.size
                    var index = 0
                    while (index < size) {
                        val event = raisedEvents[index]
                        index++
                        singleGroups.add(SharedUtils.singletonList(event as ReminderEvent))
                    }
                }
                for (element in groups) {
                    val group = element as List<*>
                    // The reminder ids and the event ids are gathered in two passes over the
                    // group, so both lists keep the group's order and have equal length.
                    val reminderIds = ArrayList<Any?>(CollectionUtils.sizeOrDefault(group, 10))
                    val reminderIterator = group.iterator()
                    while (reminderIterator.hasNext()) {
                        val reminderId = (reminderIterator.next() as ReminderEvent).reminderId
                        reminderIds.add(reminderId)
                    }
                    val eventIds = ArrayList<Any?>(CollectionUtils.sizeOrDefault(group, 10))
                    val eventIterator = group.iterator()
                    while (eventIterator.hasNext()) {
                        val eventId = (eventIterator.next() as ReminderEvent).reminderEventId
                        eventIds.add(eventId)
                    }
                    // The batch takes its time from the group's first event. In combined mode
                    // every event in the group shares that epoch second.
                    val timestamp: Instant = (ListCopier.first(group) as ReminderEvent).remindedTimestamp
                    val reminderBatch =
                        ReminderBatch(timestamp, reminderIds, eventIds, -1)
                    Log.i("AutostartDebug", "Restoring reminder event: $reminderBatch")
                    val intent =
                        Intent("com.torterix.medtimer.SHOW_REMINDER_NOTIFICATION")
                    // The batch is written into the intent's extras, and the intent is made
                    // explicit to the reminder broadcast receiver, so only that receiver gets it.
                    CursorUtils.writeToIntent(reminderBatch, intent)
                    intent.setClass(
                        appContext,
                        ReminderProcessorBroadcastReceiver::class.java
                    )
                    // One broadcast is sent per group. With no raised events left after filtering,
                    // nothing is sent and the lambda returns Unit.
                    appContext.sendBroadcast(intent)
                }
                StateMachineUnit.INSTANCE
            }

            10 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val handler = captured as CheckedStateHandler
                    val checked = input as BooleanArray
                    invoked = true
                    // The handler receives the whole boolean array in one suspending update.
                    val updated = handler.update(checked, this)
                    if (updated == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else StateMachineUnit.INSTANCE
                }
            }

            11 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val source = captured as SourceFlow
                    val bounds = input as Bounds
                    // The bounds are wrapped in a callback lambda, and the source is collected
                    // into it until collection ends.
                    val callback = CallbackLambda(bounds, 12.toByte())
                    invoked = true
                    val collected = FlowHelpers.collect(source, callback, this)
                    if (collected == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else StateMachineUnit.INSTANCE
                }
            }


            12 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val source = captured as EventSource
                    val collector = input as EventCollector
                    invoked = true
                    // Collects the event source into the given collector. The lambda finishes only
                    // when that collection ends.
                    val collected = FlowHelpers.collect(source, collector, this)
                    if (collected == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else StateMachineUnit.INSTANCE
                }
            }


            13 -> {
                // The page is a YearMonth; its first and last days set the range of events that
                // are loaded.
                val page = input as YearMonth
                val calendarFragment = captured as CalendarFragment
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    // The view model is read through the fragment's lazy holder, so the first
                    // access may create it.
                    val viewModel = calendarFragment.viewModel.value as CalendarEventsViewModel
                    val firstDay = page.firstDay()
                    val lastDay = page.lastDay()
                    val events = viewModel.repository.getEvents(firstDay, lastDay)
                    // The mapped event flow is given the view model's dispatcher through flowOn
                    // before it is collected.
                    val eventFlow = FlowOps.flowOn(EventFlowMapper(events, viewModel, 1.toByte()), viewModel.dispatcher)
                    // Mapped results are collected into a task tied to the calendar fragment. The
                    // machine stays suspended while that collection runs.
                    val collector = SuspendTask2(calendarFragment, 1.toByte())
                    invoked = true
                    val collected = eventFlow.collect(collector, this)
                    if (collected == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else StateMachineUnit.INSTANCE
                }
            }


            14 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val reminderSink = captured as ReminderSink
                    val payload = input as SinkPayload
                    invoked = true
                    // Sends the payload to the sink and resumes once the send completes.
                    val sent = reminderSink.send(payload, this)
                    if (sent == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else StateMachineUnit.INSTANCE
                }
            }

            15 -> {
                // Read on both paths, but used only on the first entry.
                val producer = captured as ProducerCoroutine?
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val channelFlow = input as ChannelFlowSource
                    // Cleared before collecting, so the suspended machine does not keep its own
                    // reference to the producer.
                    captured = null
                    invoked = true
                    // The channel flow source is collected into the producer. The producer may be
                    // null if create received a null receiver.
                    val collected = channelFlow.collectTo(producer, this)
                    if (collected == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else StateMachineUnit.INSTANCE
                }
            }

            16 -> {
                val sink = captured as FlowSink?
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val remindersProcessor = input as RemindersProcessor
                    // Same pattern as kind 15: the sink is read out of [captured], the field is
                    // cleared, and the processor collects into the sink.
                    captured = null
                    invoked = true
                    val collected = remindersProcessor.collect(sink, this)
                    if (collected == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else StateMachineUnit.INSTANCE
                }
            }

            17 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val dataFlow = captured as DataFlow
                    val collector = input as StateCollector
                    invoked = true
                    // Collects the data flow into the state collector until that collection ends.
                    val collected = dataFlow.collect(collector, this)
                    if (collected == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else StateMachineUnit.INSTANCE
                }
            }

            18 -> {
                val panel = captured as AnimatedPanel
                if (invoked) {
                    if (!invoked) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null

                    } else {
                        ResultChecks.throwOnFailure(outcome)
                    }
                } else {
                    // The panel's animatable is animated to the negative of its current value,
                    // e.g. from 120f to -120f.
                    ResultChecks.throwOnFailure(outcome)
                    val animatable = panel.animatable
                    invoked = true
                    val animated = animatable.animateTo(0.0f - animatable.value, this)
                    if (animated == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Reached after the animation ends, either directly or on resume. The panel is
                // hidden and the runnable is run only then, each once per run of the machine.
                panel.visibility.state.value = false
                (input as Runnable).run()
                StateMachineUnit.INSTANCE
            }

            19 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val screen = captured as Screen
                    val offsetMapping = screen.offsetMapping
                    // The selection is a packed Long whose upper 32 bits give the start offset.
                    // The start is mapped into the transformed text.
                    val selection = screen.currentValue().selection
                    val offset = offsetMapping.originalToTransformed((selection shr 32).toInt())
                    var layoutHolder: TextLayoutHolder? = null
                    val layoutState = screen.layoutState
                    if (layoutState != null) {
                        layoutHolder = layoutState.layoutResult()
                    }
                    // This line throws a NullPointerException if the screen has no layout state.
                    val layout = layoutHolder!!.layout
                    // The offset is clamped to the text length before asking for the cursor
                    // rectangle. For example, offset 7 in a 5-character text gives the rectangle
                    // at 5.
                    val bounds = layout.cursorRect(RangeMath.coerceIn(offset, 0, layout.input.annotatedText.text.length))
                    val requester = input as ViewRequester
                    invoked = true
                    // Asks the requester to bring the cursor rectangle into view, and waits until
                    // it has done so.
                    val shown = requester.bringIntoView(bounds, this)
                    if (shown == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else StateMachineUnit.INSTANCE
                }
            }

            20 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val host = captured as GestureHost
                    val screen = input as Screen
                    val stateLambda = StateLambda(screen, 1.toByte())
                    invoked = true
                    val priority = Priorities.DEFAULT
                    // coroutineScope waits for the scoped task and any children it starts before
                    // this body finishes. The task gets the gesture host, the default priority and
                    // the state lambda.
                    val scoped = CoroutineBuilders.coroutineScope(
                        ScopedTask(
                            host,
                            priority,
                            stateLambda,
                            null,
                            10.toByte()
                        ), this
                    )
                    if (scoped == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else StateMachineUnit.INSTANCE
                }
            }

            21 -> {
                // Unlike most kinds, this one finishes with the scroll's own value. On resume it
                // returns the value carried in `outcome` rather than Unit.
                if (invoked) {
                    if (invoked) {
                        ResultChecks.throwOnFailure(outcome)
                        return outcome.getOrNull()
                    }
                    CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(outcome)
                val pager = captured as PagerController
                val contentLambda3 = input as StateMachineContent
                // The content lambda runs inside a scroll lambda bound to the pager. The pager's
                // scroll is then called with false as its first argument.
                val scrollLambda = ScrollLambda(pager, null, contentLambda3, 1.toByte())
                invoked = true
                val scrolled =
                    pager.scroll(false, scrollLambda, this)
                if (scrolled == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return scrolled
            }

            22 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val animator = captured as ElevationAnimator
                    invoked = true
                    // Sets all four target elevations before snapping: 6 for default, pressed and
                    // focused, and 8 for hovered. The snap then uses these new values.
                    animator.defaultElevation = 6.0f
                    animator.pressedElevation = 6.0f
                    animator.hoveredElevation = 8.0f
                    animator.focusedElevation = 6.0f
                    val snapped = animator.snapToTarget(this)
                    if (snapped == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else StateMachineUnit.INSTANCE
                }
            }

            23 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val animator = captured as ElevationAnimator
                    val interaction = input as Interaction
                    invoked = true
                    // Animates the elevation toward the state that matches the given interaction,
                    // such as a press or hover.
                    val animated = animator.animateInteraction(interaction, this)
                    if (animated == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else StateMachineUnit.INSTANCE
                }
            }

            24 -> {
                val producer = captured as ProducerCoroutine?
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val sharedEvents = input as SharedEvents
                    // The producer is dereferenced with !!, so a null receiver throws before
                    // collection starts.
                    val collector = SuspendTask2(producer!!, 3.toByte())
                    captured = null
                    invoked = true
                    // The collect result is not checked. This first step returns
                    // COROUTINE_SUSPENDED, and completion comes only when the machine is resumed.
                    sharedEvents.collect(collector, this)
                    COROUTINE_SUSPENDED
                }

            }

            25 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    // A fresh empty list is made for each run and passed to the collector along
                    // with the sink. Items do not carry over between runs.
                    val items = ArrayList<Any?>()
                    // The flow is obtained from the item source at the time of the call, not when
                    // the machine was created.
                    val source = (captured as ItemSource).source()
                    val sink = input as ItemSink
                    val collector = ListCollector(items, sink, 5.toByte())
                    invoked = true
                    val collected = source.collect(collector, this)
                    if (collected == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else StateMachineUnit.INSTANCE
                }
            }

            26 -> {
                if (invoked) {
                    if (!invoked) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.throwOnFailure(outcome)
                        // On resume, Failures.noValue() is called before the branch returns null.
                        Failures.noValue()
                    }
                    null
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val reminderStartDateTimeWorker =
                        captured as ReminderStartDateTimeWorker
                    val task = input as ScopedTask
                    invoked = true
                    // Launcher.run receives the worker, the task and this machine. This step
                    // reports suspended without looking at what run returns.
                    Launcher.run(reminderStartDateTimeWorker, task, this)
                    COROUTINE_SUSPENDED
                }
            }


            27 -> {
                if (invoked) {
                    if (!invoked) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    } else {
                        ResultChecks.throwOnFailure(outcome)
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val updater = captured as StatusUpdater
                    val store = updater.store as StatusStore
                    invoked = true
                    // The status update must finish before the callback is posted. If it suspends,
                    // the post happens on the resume path.
                    if (updater.update(store, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                val looper = Looper.getMainLooper()
                // The callback is posted to the main looper, so it runs later on the main thread
                // rather than in this coroutine.
                Handler(looper).post(RunnableLambda(input as CallbackLambda, 20.toByte()))
                StateMachineUnit.INSTANCE
            }


            28 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(outcome)
                    StateMachineUnit.INSTANCE
                } else {
                    ResultChecks.throwOnFailure(outcome)

                    val mainActivity = captured as MainActivity
                    val intent = input as Intent
                    invoked = true
                    // The activity handles the intent with this machine as its continuation. The
                    // lambda resumes with Unit once that call completes.
                    if (mainActivity.handleIntent(intent, this) == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
                    else StateMachineUnit.INSTANCE


                }
            }


            else -> {
                if (invoked) {
                    if (!invoked) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    } else {
                        ResultChecks.throwOnFailure(outcome)
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    // Used for kind 29: the filtered flow is collected into a task that wraps the
                    // listener state.
                    val flow: DataFlow = captured as FilteredFlow
                    val listenerState = input as ListenerState
                    val collector = SuspendTask2(listenerState, 6.toByte())
                    invoked = true
                    if (flow.collect(collector, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Reached only after the collection has returned. Failures.noValue() is called
                // before the branch returns null.
                Failures.noValue()
                null
            }
        }
    }
}

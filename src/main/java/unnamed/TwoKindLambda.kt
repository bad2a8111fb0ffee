/*
 * Packs two different suspend actions into one lambda class, chosen by which constructor built it.
 * Kind 1 animates with Animations.animate between 0.0f and the stored value, reporting through a
 * ChangedBits callback over a ValueHolder and the scope. Kind 0 calls dispatch on a ReminderSource
 * with the value and the x coordinate of an Offset, passing a ReminderCallback around a
 * ReminderSink. Both kinds run their body once on the first invokeSuspend. On a resume they only
 * rethrow a failure and return Unit.
 */
package unnamed

class TwoKindLambda : SuspendLambda, Function2 {

    /**
     * Flipped to true just before the suspending call, so a resumed invokeSuspend returns Unit
     * instead of starting again.
     */
    var started: Boolean = false

    /**
     * 1 means the animation constructor was used and 0 means the dispatch constructor; every
     * branch tests kind != 0.
     */
    val kind: Byte

    val value: Float

    val first: Any?

    val second: Any?

    var receiver: Any? = null

    /**
     * Kind 1 leaves receiver null here; create stores the scope argument in it afterwards.
     */
    constructor(value: Float, first: AnimationSpec?, second: ValueHolder?, completion: Continuation?) : super(2, completion) {
        kind = 1
        this.value = value
        this.first = first
        this.second = second
    }

    /**
     * Kind 0 keeps its ReminderSource in receiver from construction.
     */
    constructor(
        receiver: ReminderSource?,
        value: Float,
        first: Offset?,
        second: ReminderSink?,
        completion: Continuation?
    ) : super(2, completion) {
        kind = 0
        this.receiver = receiver
        this.value = value
        this.first = first
        this.second = second
    }

    /**
     * The first argument is cast to ScopeReceiver for kind 1 and to CoroutineScope for kind 0. The
     * result is a fresh copy run from the start, so this instance's started flag is untouched.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when {
        kind != 0.toByte() -> (create(p2 as Continuation, p1 as ScopeReceiver) as TwoKindLambda).invokeSuspend(Unit.INSTANCE)
        else -> (create(p2 as Continuation, p1 as CoroutineScope) as TwoKindLambda).invokeSuspend(Unit.INSTANCE)
    }

    override fun create(completion: Continuation, value: Any?): Continuation = when {
        kind != 0.toByte() -> {
            val w = TwoKindLambda(this.value, first as AnimationSpec, second as ValueHolder, completion)
            // The copy keeps the scope argument as its receiver, and invokeSuspend later casts it
            // to ScopeReceiver.
            w.receiver = value
            w
        }
        else -> {
            // the source comes from this instance; the scope argument is not kept
            val source = receiver as ReminderSource
            val offset = first as Offset
            val sink = second as ReminderSink
            TwoKindLambda(source, this.value, offset, sink, completion)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val r = CoroutineSingletons.COROUTINE_SUSPENDED
        when {
            kind != 0.toByte() -> {
                when {
                    started -> {
                        if (started) {
                            Results.throwOnFailure(result)
                            return Unit.INSTANCE
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    else -> {
                        Results.throwOnFailure(result)
                        val scope = receiver as ScopeReceiver
                        val spec = first as AnimationSpec
                        val holder = second as ValueHolder
                        // The ChangedBits callback gets the holder and scope together with the tag
                        // byte 28.
                        val callback = ChangedBits(holder, scope, 28.toByte())
                        started = true
                        // Returns Unit if animate finished without suspending, and otherwise
                        // passes the suspension marker up.
                        if (Animations.animate(
                                0.0f,
                                value,
                                0.0f,
                                spec,
                                callback,
                                this
                            ) !== r
                        ) return Unit.INSTANCE else return r
                    }
                }
            }
            else -> {
                when {
                    started -> {
                        if (started) {
                            Results.throwOnFailure(result)
                            return Unit.INSTANCE
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    else -> {
                        Results.throwOnFailure(result)
                        val source = receiver as ReminderSource
                        // upper 32 bits of the packed offset hold the x coordinate
                        val intBitsToFloat =
                            java.lang.Float.intBitsToFloat(((first as Offset).packedValue shr 32).toInt())
                        val sink = second as ReminderSink
                        val callback = ReminderCallback(sink, 0.toByte())
                        started = true
                        // The dispatch result is compared with the suspension marker in the same
                        // way as the animation branch.
                        if (source.dispatch(
                                value,
                                intBitsToFloat,
                                callback,
                                this
                            ) !== r
                        ) return Unit.INSTANCE else return r
                    }
                }
            }
        }
    }
}

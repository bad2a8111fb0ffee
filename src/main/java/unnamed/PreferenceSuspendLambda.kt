/*
 * A suspend action whose constructor picks the mode: the three-argument form applies
 * owner.transform to the stored value, and the two-argument form collects owner.flow.
 */
package unnamed

class PreferenceSuspendLambda private constructor(
    val kind: Byte,
    val owner: Collector,
    val handler: Throwing,
    var value: Any?
) {
    constructor(owner: Collector, handler: Throwing) : this(1, owner, handler, null)

    constructor(owner: Collector, handler: Throwing, value: Any?) : this(0, owner, handler, value)

    suspend operator fun invoke(scope: Any?) {
        if (kind.toInt() == 0) {
            owner.transform(handler, value)
        } else
            owner.flow.collect(ValueCollector(ValueRef(), scope as TaskScope, owner, handler, 1))

    }
}

/*
 * Stores one emission as a suspend block, so the emitter is called only when the block is invoked
 * and receives the sink either wrapped in ReleasedPreferenceValue or unchanged.
 */
package unnamed

/**
 * Suspend-блок, передающий [sink] в [source]; при [caseId] == 0 передаётся
 * обёртка [ReleasedPreferenceValue] над [sink].
 */
class FlowCollectCoroutine : suspend (Any?) -> Unit {
    private val caseId: Byte
    private val sink: PreferenceValue
    private val source: ValueEmitter

    constructor(source: ValueEmitter, sink: PreferenceValue, caseId: Byte) {
        this.caseId = caseId
        this.source = source
        this.sink = sink
    }

    /**
     * This constructor always picks the wrapping branch; only the three-argument form can pass a
     * nonzero caseId.
     */
    constructor(sink: PreferenceValue, source: ValueEmitter) {
        caseId = 0
        this.sink = sink
        this.source = source
    }

    /**
     * The scope argument is ignored; only caseId chooses what is emitted.
     */
    override suspend fun invoke(scope: Any?) {
        when (caseId.toInt()) {
            0 -> source.emit(ReleasedPreferenceValue(sink))
            else -> source.emit(sink)
        }
    }
}

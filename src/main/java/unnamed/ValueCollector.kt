/*
 * Passes a value to the owner's handler, wrapped by kind: 0 and 1 delegate, 2 passes it raw,
 * others use ValueSource.
 */
package unnamed

class ValueCollector(
    private val owner: ValueOwner,
    private val value: ValueHolder,
    private val kind: Byte
) {

    suspend operator fun invoke() {
        val handler = owner.handler ?: return
        when (kind.toInt()) {
            0, 1 -> handler.invoke(DelegatingSource(value))
            2 -> handler.invoke(value)
            else -> handler.invoke(ValueSource(value))
        }
    }
}

package unnamed

class ActionCollector(
    private val source: MutableEntry,
    private val flagged: Boolean,
    private val action: PreferenceValue?
) {

    // Hands the pending value to the action, then clears it
    suspend operator fun invoke() {
        // With nothing pending, the method returns and nothing is cleared.
        val value: ValueHolder = source.getValue() as ValueHolder? ?: return
        val wrapped: WrappedValue = if (flagged) ValueSource(value) else DelegatingSource(value)
        action?.invoke(wrapped)
        // Cleared even when action is null, so the value is consumed either way.
        source.setValue(null)
    }
}

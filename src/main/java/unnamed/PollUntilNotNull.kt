package unnamed

/**
 * Sequence block that yields the values returned by [source] until it returns null.
 */
fun <T : Any> pollUntilNotNull(source: () -> T?): suspend SequenceScope<T>.() -> Unit = {
    while (true) {
        // The first null ends the sequence and is never yielded.
        val next = source() ?: break
        yield(next)
    }
}

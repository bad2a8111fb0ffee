/*
 * Wraps a suspending collector with its source and item so invoke can call it later with an Offset
 * built from the item's position.
 */
package unnamed

internal class CollectLambda(
    private val collector: suspend (Source, Offset) -> Unit,
    private val source: Source,
    private val config: Item
) {
    suspend fun invoke() {
        // Offset is rebuilt from config.position on every call, so each invoke sees the position
        // the item holds at that moment.
        collector(source, Offset(config.position))
    }
}

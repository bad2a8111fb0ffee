/*
 * Two thin suspend helpers: one animates a list scroll to an index using the list's layout
 * density, the other passes an index and text to a handler.
 */
package unnamed

internal suspend fun ScrollContext.scrollToIndexCoroutine(state: ListScrollState, index: Int) {
    val scope = ItemScrollScope(this, state, 1)
    val density = (state.layoutInfo.value as ListState).density
    animateScrollToIndex(scope, index, 100, density)
}

internal suspend fun indexedTextCoroutine(handler: IndexedTextHandler, index: Int, text: String) {
    handler.handle(index, text)
}

/*
 * Follows pointer changes in rounds. Each Main-pass event is checked for reasons to stop; the
 * Final-pass event is then awaited and the selected and highlighted references are updated. After
 * that the loop either returns or waits for the next Main event. shouldYield is never cleared, so
 * once any check sets it, that round's updates still run and then the function returns.
 */
package unnamed

private suspend fun CoroutineScopeHolder.syncSelection(
    resultBox: ResultBox,
    selectedRef: SelectionRef,
    highlightRef: SelectionRef,
) {
    var currentSnapshot = this.awaitEvent(EventPass.Main)
    var shouldYield = false

    // Stops after this round if every change counts as released, which also holds when there are
    // no changes.
    if (currentSnapshot.changes.all { CoroutineUtils.isReleased(it) }) {
        shouldYield = true
    }

    for (text in currentSnapshot.changes) {
        if (text.isConsumed() || CoroutineUtils.isSelectionInIntRange(text, this.node.size, this.extraPadding())) {
            shouldYield = true
            break
        }
    }

    // An event of type 2 also records true in resultBox before stopping.
    if (currentSnapshot.type == 2) {
        resultBox.value = true
        shouldYield = true
    }

    while (true) {
        val finalSnapshot = this.awaitEvent(EventPass.Final)

        for (text2 in finalSnapshot.changes) {
            if (text2.isConsumed()) {
                shouldYield = true
                break
            }
        }

        // Reads the Main-pass snapshot; the Final one only feeds the consumed check. If the check
        // holds, selection moves to the first pressed change, or the loop stops if none is
        // pressed. Otherwise the highlight follows the selected id and becomes null when no change
        // carries it.
        val inOrder = currentSnapshot.isPointerUp((selectedRef.value as Item).id)
        if (inOrder) {
            val firstSelected = currentSnapshot.changes.firstOrNull { it.pressed }
            if (firstSelected != null) {
                selectedRef.value = firstSelected
                highlightRef.value = firstSelected
            } else {
                shouldYield = true
            }
        } else {
            val highlighted = currentSnapshot.changes.firstOrNull {
                CollectionUtils.areEqual(it.id, (selectedRef.value as Item).id)
            }
            highlightRef.value = highlighted
        }

        if (shouldYield) return

        // Next main snapshot
        currentSnapshot = this.awaitEvent(EventPass.Main)

        if (currentSnapshot.changes.all { CoroutineUtils.isReleased(it) }) {
            shouldYield = true
        }

        for (text in currentSnapshot.changes) {
            if (text.isConsumed() || CoroutineUtils.isSelectionInIntRange(text, this.node.size, this.extraPadding())) {
                shouldYield = true
                break
            }
        }

        if (currentSnapshot.type == 2) {
            resultBox.value = true
            shouldYield = true
        }
    }
}

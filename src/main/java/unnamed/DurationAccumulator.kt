/*
 * Returns the base plus scaledSum(base + child) plus what onPreFling gives back; the child
 * duration from dispatchPreFling only feeds those two calls and is not added to the result itself.
 */
package unnamed

private suspend fun DurationSource.accumulate(baseDuration: Duration2): Duration2 {
    val childDuration = parentNode.dispatchPreFling(baseDuration)
    val combinedWithChild = Duration2.add(baseDuration, childDuration)
    val extraWithScale = scaledSum(combinedWithChild)
    val totalExtra = parentNode.onPreFling(
        Duration2.add(combinedWithChild, extraWithScale),
        extraWithScale
    )
    // Объединение результатов
    val totalConsumedByChildAndParent = Duration2.add(extraWithScale, totalExtra)
    return Duration2.add(baseDuration, totalConsumedByChildAndParent)
}

/*
 * Three coroutines call resetTimer: on each timer settings value, on each state emission, and
 * every minute the count in state goes up by one.
 */
package unnamed

internal suspend fun collectTimerResetSettings(emitter: Emitter) {
    (emitter.dataSource.timerSettings.flow).collect { emitter.resetTimer(it) }
}

internal suspend fun runTimerReset(emitter: Emitter) {
    emitter.state.collect { emitter.resetTimer(Unit) }
}

internal suspend fun pollTimerReset(emitter: Emitter) {
    while (true) {
        delay(60.toDuration(DurationUnit.SECONDS))
        emitter.state.run {
            // Increase the counter by one every minute
            do {
                // If another writer changes state between this read and compareAndSet, the loop
                // reads again, so no increment is lost.
                val oldValue = value
                val newValue =
                    oldValue.copy(count = oldValue.count + 1)
            } while (!compareAndSet(oldValue, newValue))
        }
    }
}

/*
 * Yields every entry of values first, then base + i for each set bit i of lowBits, then base + 64
 * + i for each set bit of highBits, lowest bit first; base 10 with lowBits 5 yields 10, 12.
 */
package unnamed

private suspend fun SequenceYielder<Long>.emitSetBits(owner: FlowOwner) {
    val highBits = owner.highBits
    val base = owner.base
    val lowBits = owner.lowBits
    val boxedSet = owner.values

    // 1. Эмиссия значений из массива
    boxedSet?.forEach { index ->
        yieldValue(index)
    }

    // 2. Эмиссия бит из lowBits
    if (lowBits != 0L) {
        for (i in 0 until 64) {
            if ((lowBits and (1L shl i)) != 0L) {
                yieldValue(base + i.toLong())
            }
        }
    }

    // 3. Эмиссия бит из highBits
    if (highBits == 0L) return

    for (i2 in 0 until 64) {
        if ((highBits and (1L shl i2)) != 0L) {
            yieldValue(base + i2.toLong() + 64L)
        }
    }
}

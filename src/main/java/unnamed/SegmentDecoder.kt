package unnamed

class SegmentDecoder(val source: ByteSegments, val sink: SegmentSink) {
    suspend fun decode(scope: YieldScope) {
        val buffer = source.table.metadata
        // The final metadata word is never scanned; with fewer than two words nothing is emitted.
        val lastIndex = buffer.size - 2
        if (lastIndex < 0) return

        for (i in 0..lastIndex) {
            var word = buffer[i]
            // Skip groups of eight slots where every slot is empty or deleted
            if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // The last group may hold fewer than eight slots
                val bitBlockSize = 8 - ((i - lastIndex).inv() ushr 31)
                var c = 0
                while (c < bitBlockSize) {
                    // A slot byte below 0x80 marks an occupied slot
                    if ((word and 0xFFL) < 0x80L) {
                        // Slot index is group times eight plus slot, e.g. group 2, slot 3 gives
                        // 19.
                        val index = (i shl 3) + c
                        sink.currentIndex = index
                        scope.emit(source.table.values[index])
                    }
                    word = word shr 8
                    c++
                }
                if (bitBlockSize != 8) return
            }
        }
    }
}

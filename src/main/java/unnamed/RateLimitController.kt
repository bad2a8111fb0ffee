/*
 * Chooses a threshold by the runtime type of a source and pushes it into rateState, which starts
 * holding an hn0 of 6.0. applyLimitFor records the source as current and, unless hn0.b matches the
 * held value to the target, calls du0.a with the previous pending source. applyCurrentLimit
 * repeats the choice for currentSource and writes the new hn0 directly.
 */
package unnamed

class RateLimitController {
    var pendingSource: xi1? = null
    var currentSource: xi1? = null
    var defaultThreshold = 6.0f
    var fastThreshold = 6.0f
    var slowThreshold = 8.0f
    var mediumThreshold = 6.0f
    val rateState: ze = ze(hn0(6.0f), oj1.Q, null, 12)

    suspend fun applyLimitFor(source: xi1) {
        val state = this.rateState
        // Types other than cy2, kd1 and p21 get defaultThreshold.
        val target = when (source) {
            is cy2 -> {
                this.fastThreshold
            }
            is kd1 -> {
                this.slowThreshold
            }
            is p21 -> {
                this.mediumThreshold
            }
            else -> {
                this.defaultThreshold
            }
        }
        this.currentSource = source
        try {
            if (hn0.b((state.e.getValue() as hn0).h, target)) {
                return
            }
            val previous = this.pendingSource
            du0.a(state, target, previous, source)
        } finally {
            // This runs even on the early return, so pendingSource becomes source whether or not
            // du0.a was called.
            this.pendingSource = source
        }
    }

    suspend fun applyCurrentLimit() {
        val source = this.currentSource
        // A null currentSource falls to defaultThreshold.
        val target = when (source) {
            is cy2 -> {
                this.fastThreshold
            }
            is kd1 -> {
                this.slowThreshold
            }
            is p21 -> {
                this.mediumThreshold
            }
            else -> {
                this.defaultThreshold
            }
        }
        val state = this.rateState
        if (hn0.b((state.e.getValue() as hn0).h, target)) {
            return
        }
        try {
            state.e(hn0(target))
        } finally {
            // pendingSource is only updated when a write is attempted. The early return above
            // leaves it unchanged.
            this.pendingSource = this.currentSource
        }
    }

}

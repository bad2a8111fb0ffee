package unnamed

import android.media.AudioManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The ringer of a reminder that overrides a muted phone: while [active] (a reminder turned the
 * ringer on and it was [muted] before), each shown notification restarts the [job] that mutes the
 * ringer again five seconds later (ResumableTask kind 12).
 */
class AudioController(@JvmField val audioManager: AudioManager, @JvmField val scope: CoroutineScope) {
    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        @Volatile
        var active: Boolean = false

        @JvmField
        @Volatile
        var muted: Boolean = false

        @JvmField
        var job: Job? = null
    }
}

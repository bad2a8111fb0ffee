package unnamed

import android.media.AudioManager
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * The ringer of a reminder that overrides a muted phone: while [active] (a reminder turned the
 * ringer on and it was [muted] before), each shown notification restarts the job that mutes the
 * ringer again five seconds later. (The same restore is ResumableTask's kind 12, a merged class
 * that is not in the build.)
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

        /** Mutes the ringer again after 5 s if it was muted before; ends the active state. */
        @JvmStatic
        fun restoreRinger(audioManager: AudioManager): suspend CoroutineScope.() -> Unit = {
            delay(5000)
            synchronized(lock) {
                if (muted) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_MUTE, 0)
                    if (Build.VERSION.SDK_INT > 28) {
                        audioManager.ringerMode = AudioManager.RINGER_MODE_VIBRATE
                    }
                }
                active = false
                muted = false
            }
        }
    }
}

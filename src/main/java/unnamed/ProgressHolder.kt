package unnamed

import androidx.compose.runtime.mutableFloatStateOf

/**
 * A progress from 0 to 1 that a screen shows, which SuspendTask2 kind 6 sets from a flow of
 * numbers. No screen of this version shows a determinate progress, so nothing makes one.
 */
class ProgressHolder {
    @JvmField
    val progress = mutableFloatStateOf(0f)
}

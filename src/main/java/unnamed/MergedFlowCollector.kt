package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow collectors of ResumableTask's blocks, chosen by kind: 5 gives a preference screen
 * (BaseDataPreferenceFragment) each new state of its row as its data store's row, 8 publishes the settings again after a
 * change of their store (PrefsHolder). Kind 2's body (a library block's) is not in the first commit.
 */
class MergedFlowCollector(@JvmField val subject: Any?, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            5 -> {
                // The screen shows the store's rows (SuspendTask2 kind 5).
                (subject as BaseDataPreferenceFragment).requireOwner().rows.value = value
            }
            8 -> {
                val settings = subject as PrefsHolder
                settings.state.value = SettingsState.read(settings.preferences)
            }
            else -> throw IllegalStateException("MergedFlowCollector kind $kind is not in the build")
        }
    }
}

package unnamed

import com.torterix.medtimer.MainActivity

class StartupSuspendLambda(val activity: MainActivity, val actionType: Byte) {

    suspend operator fun invoke(scope: Any?) {
        // Type 0 runs the startup tasks; any other value applies preferences.
        if (actionType.toInt() == 0) {
            activity.runStartupTasks()
            return
        }

        val preferences = activity.preferencesDataSource
        activity.applyPreferences(preferences)
    }
}

/*
 * A startup coroutine body for MainActivity: type 0 runs the startup tasks, while any other type
 * applies the activity's preferences data source to it.
 */
package unnamed

import com.torterix.medtimer.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StartupSuspendLambda(val activity: MainActivity, completion: Continuation<*>?, val actionType: Byte) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        if (actionType.toInt() == 0) {
            activity.runStartupTasks()
            return
        }

        val preferences = activity.preferencesDataSource
        activity.applyPreferences(preferences)
    }
}

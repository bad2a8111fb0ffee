/*
 * Passes each preferences state value to a summaries handler, but only while the fragment's view
 * lifecycle is at least STARTED. awaitWeekendCommands calls the command bus's notifyChange once
 * and returns.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torterix.medtimer.feature.ui.preferences.WeekendModePreferencesFragment

internal suspend fun collectWeekendPreferences(appWidget: WeekendModePreferencesFragment) {
    val preferences = appWidget.preferencesDataSource
    // Each settings value shows its weekend times (SuspendTask2's weekend kind).
    val summaries = SuspendTask2(appWidget, 9)
    preferences.state.collect { summaries(it) }
}

internal suspend fun collectWeekendLifecycle(fragment: WeekendModePreferencesFragment) {
    // repeatOnLifecycle cancels the collection when the view drops below STARTED and starts it
    // again on return.
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectWeekendPreferences(fragment)
    }
}

internal suspend fun awaitWeekendCommands(appWidget: WeekendModePreferencesFragment) {
    val commandBus = appWidget.commandBus
    commandBus.notifyChange()
}

package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torterix.medtimer.feature.ui.preferences.WeekendModePreferencesFragment

internal suspend fun collectWeekendPreferences(appWidget: WeekendModePreferencesFragment) {
    val preferences = appWidget.preferencesDataSource
    preferences.state.collect { appWidget.updateUiState(it) }
}

internal suspend fun collectWeekendLifecycle(fragment: WeekendModePreferencesFragment) {
    // Collection is tied to the view lifecycle, so updates stop and restart with it.
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectWeekendPreferences(fragment)
    }
}

internal suspend fun awaitWeekendCommands(appWidget: WeekendModePreferencesFragment) {
    val commandBus = appWidget.commandBus
    commandBus.notifyChange()
}

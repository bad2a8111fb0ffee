/*
 * Holds the screen state for one reminder, identified by the reminder_id entry of the saved state.
 * The state flow starts at InitialReminderState, and readers of state get a read-only view of
 * mutableState. Construction starts ReminderLoadCoroutine in the view model scope on the injected
 * dispatcher, passing a settings snapshot.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ReminderViewModel extends ViewModel {
    public final EventSource repository;

    public final ReminderRepository preferences;

    public final ResourceProvider resources;

    public final int reminderId;

    public final MutableStateFlow mutableState;

    public final StateFlow state;

    public ReminderViewModel(
            SavedStateHandle state,
            EventSource repository,
            ReminderRepository reminderRepository,
            ResourceProvider resources,
            PrefsHolder prefsHolder,
            CoroutineDispatcher coroutineDispatcher
    ) {
        super();

        // Each getClass call throws NullPointerException for a null argument before any field is
        // set.
        state.getClass();
        repository.getClass();
        reminderRepository.getClass();
        resources.getClass();
        prefsHolder.getClass();
        coroutineDispatcher.getClass();

        this.repository = repository;
        this.preferences = reminderRepository;
        this.resources = resources;

        // A missing id stops construction, and a stored value that is not a Number fails the cast.
        Object storedId = state.get("reminder_id");
        if (storedId == null) {
            CoroutineErrors.throwIllegalState("Required value was null.");
            throw null;
        }
        this.reminderId = ((Number) storedId).intValue();

        this.mutableState = StateFlowKt.MutableStateFlow(InitialReminderState.INSTANCE);
        this.state = FlowKt.asStateFlow(this.mutableState);

        // Settings are read once here, so the load sees the preferences as they stand at
        // construction.
        SettingsState settings = (SettingsState) prefsHolder.state.getValue();

        Coroutines.launch(
                ViewModelKt.getViewModelScope(this),
                coroutineDispatcher,
                new ReminderLoadCoroutine(this, settings, null, (byte) 6),
                2
        );
    }
}

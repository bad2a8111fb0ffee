package unnamed;

public final class ReminderViewModel extends ViewModelBase {
    public final EventSource repository;

    public final ReminderRepository preferences;

    public final ResourceProvider resources;

    public final int reminderId;

    public final ActionRunner mutableState;

    public final LazySettings state;

    public ReminderViewModel(
            SavedState state,
            EventSource repository,
            ReminderRepository reminderRepository,
            ResourceProvider resources,
            PrefsHolder prefsHolder,
            le0 coroutineDispatcher
    ) {
        super();

        // getClass acts as a null check and throws NullPointerException on a null argument.
        state.getClass();
        repository.getClass();
        reminderRepository.getClass();
        resources.getClass();
        prefsHolder.getClass();
        coroutineDispatcher.getClass();

        this.repository = repository;
        this.preferences = reminderRepository;
        this.resources = resources;

        // A reminder_id is required in saved state; without it construction stops.
        Object storedId = state.get("reminder_id");
        if (storedId == null) {
            CoroutineErrors.throwIllegalState("Required value was null.");
            throw null;
        }
        // The stored id must be a Number, or the cast throws.
        this.reminderId = ((Number) storedId).intValue();

        this.mutableState = StateFlows.mutableOf(InitialReminderState.INSTANCE);
        // state is a read-only view of mutableState.
        this.state = Coroutines.asReadOnly(this.mutableState);

        // Settings are read once at construction, and that value is handed to the coroutine below.
        SettingsState settings = (SettingsState) prefsHolder.settings.flow.getValue();

        Coroutines.launch(
                ComposeUtils.viewModelScope(this),
                coroutineDispatcher,
                new WidgetUpdateCoroutine(this, settings, null, (byte) 6),
                2
        );
    }
}

package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * This builds the edit screen's ui state from several combined flows and saves manually entered
 * intakes.
 */
public final class IntakeEditViewModel extends BaseViewModel {
    public final TimeSource medicationRepository;
    public final ReminderRepository preferences;
    public final ReminderState reminderRepository;
    public final DoseReminderService timeFormatter;
    public final Clock dateFormatter;
    public final StateFlow nameState;
    public final MutableLiveData formState;
    public final MutableLiveData titleState;
    public final MutableLiveData kindState;
    public final MutableLiveData timeState;
    public final ReminderFlowCollector uiState;

    public IntakeEditViewModel(EventSource eventSource, TimeSource medicationRepository, ReminderRepository preferences, ReminderState reminderRepository, DoseReminderService timeFormatter, Clock dateFormatter) {
        // Null arguments throw here, before any field is set.
        eventSource.getClass();
        medicationRepository.getClass();
        preferences.getClass();
        reminderRepository.getClass();
        timeFormatter.getClass();
        dateFormatter.getClass();
        this.medicationRepository = medicationRepository;
        this.preferences = preferences;
        this.reminderRepository = reminderRepository;
        this.timeFormatter = timeFormatter;
        this.dateFormatter = dateFormatter;
        MedicineListFlow repository = eventSource.medicinesFlow();
        this.nameState = CoroutineUtils.stateOf("");
        CallbackFlow flow = DateFormat2.flowFrom(new ViewModelLambda(this, (byte) 4));
        SettingsFlow settings = (SettingsFlow) reminderRepository.settingsFlow;
        ReminderFlowCollector titleFlow = ColorSpaceFlags.combine(repository, flow, settings, new CombineTransform(4, null, (byte) 2));
        this.formState = StateFlows.create(new ManualDoseMedicineEntry("", null));
        ReminderFlowCollector kindFlow = ColorSpaceFlags.combine(new ReminderFlowCollector(this.formState, this, (byte) 9), this.formState, settings, new CombineTransform(4, null, (byte) 1));
        this.titleState = StateFlows.create("");
        this.kindState = StateFlows.create(DoseKind.MEDICINE);
        CombineBlock combineBlock = new CombineBlock(5, null);
        Flow2[] flows = {titleFlow, kindFlow, repository, settings};
        // This combines the title flow, the kind flow, the medicine list and the settings.
        ReminderFlowCollector combined = new ReminderFlowCollector(flows, combineBlock, (byte) 7);
        this.timeState = StateFlows.create(LocalDateTime.now());
        UiStateBuilder uiStateBuilder = new UiStateBuilder(this, null);
        Flow2[] uiFlows = {combined, this.formState, this.titleState, this.timeState, this.kindState};
        // The ui state re-emits whenever any of these five sources changes.
        this.uiState = new ReminderFlowCollector(uiFlows, uiStateBuilder, (byte) 8);
    }

    public final void saveIntake(ManualDoseMedicineEntry entry, String text, LocalDateTime time, ListenerKey callback) {
        // Names and text are trimmed before saving.
        ManualDoseMedicineEntry newEntry = ManualDoseMedicineEntry.withName(entry, StringTrimmer.trim(entry.name).toString());
        String string = StringTrimmer.trim(text).toString();
        // This uses the system zone's offset in effect at that local time, so daylight-saving
        // changes are honoured.
        Instant instant = time.toInstant(ZoneId.systemDefault().getRules().getOffset(time));
        instant.getClass();
        ArrayList defaults = IntakeRecord.DEFAULT_LIST;
        // The record is saved as taken, and the same instant is passed for both time arguments.
        IntakeRecord record = IntakeRecord.copy(CursorUtils.newIntake(), 0, -1, newEntry.name, string, 0, false, 0, null, IntakeStatus.TAKEN, instant, instant, 0, null, false, 0.0d, 0.0d, null, 4192497);
        MedicineRecord b = newEntry.medicine;
        if (b != null) {
            // Without a recorded amount, -1 is stored, and that value fills both amount arguments.
            Double amountTaken = b.hasAmount() ? b.amount : null;
            double doubleValue = amountTaken != null ? amountTaken.doubleValue() : -1.0d;
            Iterable n = b.tags;
            // Only the tag names are copied into the record.
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(n, 10));
            Iterator it = n.iterator();
            while (it.hasNext()) {
                arrayList.add(((ReminderStep) it.next()).name);
            }
            record = IntakeRecord.copy(record, 0, 0, null, null, b.color, b.colorEnabled, b.iconIndex, arrayList, null, null, null, 0, null, false, doubleValue, doubleValue, StockFormatter.stockText(b), 2359055);
        }
        MedicineRecord b2 = entry.medicine;
        // The id is null when no medicine is chosen.
        Integer medicineId = b2 != null ? Integer.valueOf(b2.id) : null;
        // The save runs in the view model's scope, so it ends with the view model.
        Coroutines.launch(Equality.scopeOf(this), null, new SaveDoseRecordCoroutine(this, record, newEntry, medicineId, string, callback, time, instant, null), 3);
    }
}

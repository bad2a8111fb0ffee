/*
 * View model for entering a manual dose record. The editable form, title, kind and time are held
 * as mutable state flows and combined into one UI state flow, together with the event source's
 * medicines flow and the list that ManualDoseKt.lastCustomDoses builds from the preferences.
 * saveIntake trims the inputs and builds a TAKEN reminder event at the chosen local time. If a
 * medicine is selected, it fills in that medicine's details. It then launches a coroutine in the
 * view model scope that does the save and receives the callback.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import java.time.Clock;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;

public final class IntakeEditViewModel extends ViewModel {
    public final EventScheduler medicationRepository;
    public final ReminderRepository preferences;
    public final PrefsHolder reminderRepository;
    public final DoseReminderService timeFormatter;
    public final Clock dateFormatter;
    public final StateFlow nameState;
    public final MutableStateFlow formState;
    public final MutableStateFlow titleState;
    public final MutableStateFlow kindState;
    public final MutableStateFlow timeState;
    public final Flow uiState;

    public IntakeEditViewModel(EventSource eventSource, EventScheduler medicationRepository, ReminderRepository preferences, PrefsHolder reminderRepository, DoseReminderService timeFormatter, Clock dateFormatter) {
        // Every dependency is null-checked first, so a null argument fails with a
        // NullPointerException before any state is created.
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
        Flow repository = eventSource.medicinesFlow();
        this.nameState = StateFlowKt.MutableStateFlow("");
        this.formState = StateFlowKt.MutableStateFlow(new ManualDoseMedicineEntry("", null));
        this.titleState = StateFlowKt.MutableStateFlow("");
        this.kindState = StateFlowKt.MutableStateFlow(DoseKind.MEDICINE);
        // The time state starts at the current local date-time of the system default clock, not
        // the injected Clock.
        this.timeState = StateFlowKt.MutableStateFlow(LocalDateTime.now());
        this.uiState = ManualDoseKt.manualDoseUiState(repository, ManualDoseKt.lastCustomDoses(reminderRepository.preferences), this.formState, this.titleState, this.timeState, this.kindState);
    }

    public final void saveIntake(ManualDoseMedicineEntry entry, String text, LocalDateTime time, Function1 callback) {
        // The entry's label and the free text are both stripped of surrounding whitespace before
        // they go into the record.
        ManualDoseMedicineEntry newEntry = ManualDoseMedicineEntry.withLabel(entry, StringsKt.trim((CharSequence) entry.label).toString());
        String string = StringsKt.trim((CharSequence) text).toString();
        // The local time becomes an instant through the system zone's offset at that moment. In a
        // DST gap or overlap, ZoneRules returns the offset in effect before the transition.
        Instant instant = time.toInstant(ZoneId.systemDefault().getRules().getOffset(time));
        instant.getClass();
        // The record starts from a fresh reminder event marked TAKEN, with the same instant passed
        // in both time slots.
        ReminderEvent record = ReminderEvent.copy(ManualDoseKt.newReminderEvent(), 0, -1, newEntry.label, string, 0, false, 0, null, DoseStatus.TAKEN, instant, instant, 0, null, false, 0.0d, 0.0d, null, 4192497);
        FullMedicine b = newEntry.medicine;
        if (b != null) {
            // An amount is carried only when stock management is active for the medicine.
            // Otherwise -1.0 is stored in both amount slots.
            Double amountTaken = CalendarEventsKt.isStockManagementActive(b) ? b.medicine.amount : null;
            double doubleValue = amountTaken != null ? amountTaken.doubleValue() : -1.0d;
            Iterable n = b.tags;
            // Tag names are copied in iteration order into a list presized to the collection's
            // size, or to 10 when the size is not known.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(n, 10));
            Iterator it = n.iterator();
            while (it.hasNext()) {
                arrayList.add(((Tag) it.next()).name);
            }
            // The second copy adds the medicine's color, use-color flag, icon, tag names, amount
            // (twice) and stock unit to the record.
            record = ReminderEvent.copy(record, 0, 0, null, null, b.medicine.color, b.medicine.useColor, b.medicine.iconId, arrayList, null, null, null, 0, null, false, doubleValue, doubleValue, StockFormatter.unitOf(b.medicine), 2359055);
        }
        FullMedicine b2 = entry.medicine;
        // The medicine id is read from the entry as passed in, and it is null when no medicine is
        // chosen.
        Integer medicineId = b2 != null ? Integer.valueOf(b2.medicine.medicineId) : null;
        // The save runs asynchronously and is cancelled along with the view model scope. The
        // callback is handed to the coroutine, which decides whether and when to call it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveDoseRecordCoroutine(this, record, newEntry, medicineId, string, callback, time, instant));
    }
}

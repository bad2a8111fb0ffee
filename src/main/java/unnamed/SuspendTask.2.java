package unnamed;

import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.torterix.medtimer.R;
import com.torterix.medtimer.feature.ui.medicine.medicineSettings.StockSettingsFragment;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import java.io.OutputStreamWriter;
import java.time.LocalDate;
import java.util.Arrays;

/**
 * One suspend lambda shared by eight kinds, chosen by the byte. What receiver, first and second
 * hold depends on the kind, and each cast below must match the constructor used for that kind.
 */
public final class SuspendTask extends SuspendLambda implements Function2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public Object receiver;

    public SuspendTask(Object obj, Object obj2, Object obj3, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.receiver = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each kind runs a fresh copy made by create. Only kind 4 returns the result of
        // invokeSuspend, which is the second launched job; the other kinds return Unit.
        switch (this.kind) {
            case 0:
                SuspendTask suspendTask = (SuspendTask) create((Continuation) obj2, (CoroutineScope) obj);
                Unit unit = Unit.a;
                suspendTask.invokeSuspend(unit);
                return unit;
            case 1:
                SuspendTask suspendTask2 = (SuspendTask) create((Continuation) obj2, (CoroutineScope) obj);
                Unit unit2 = Unit.a;
                suspendTask2.invokeSuspend(unit2);
                return unit2;
            case 2:
                SuspendTask suspendTask3 = (SuspendTask) create((Continuation) obj2, (CoroutineScope) obj);
                Unit unit3 = Unit.a;
                suspendTask3.invokeSuspend(unit3);
                return unit3;
            case 3:
                SuspendTask suspendTask4 = (SuspendTask) create((Continuation) obj2, (IndexedWord) obj);
                Unit unit4 = Unit.a;
                suspendTask4.invokeSuspend(unit4);
                return unit4;
            case 4:
                Unit unit5 = Unit.a;
                return ((SuspendTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit5);
            case 5:
                SuspendTask suspendTask5 = (SuspendTask) create((Continuation) obj2, (CoroutineScope) obj);
                Unit unit6 = Unit.a;
                suspendTask5.invokeSuspend(unit6);
                return unit6;
            case 6:
                SuspendTask suspendTask6 = (SuspendTask) create((Continuation) obj2, (MedicineCard) obj);
                Unit unit7 = Unit.a;
                suspendTask6.invokeSuspend(unit7);
                return unit7;
            default:
                SuspendTask suspendTask7 = (SuspendTask) create((Continuation) obj2, (CoroutineScope) obj);
                Unit unit8 = Unit.a;
                suspendTask7.invokeSuspend(unit8);
                return unit8;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Kinds 3, 4 and 6 take their receiver from the invocation argument. The other kinds copy
        // the receiver captured at construction.
        switch (this.kind) {
            case 0:
                return new SuspendTask((BackupManager) this.receiver, (FragmentHost) this.first, (HandledState) this.second, continuation, (byte) 0);
            case 1:
                return new SuspendTask((OutputStreamWriter) this.receiver, (Medicine) this.first, (MedicineExporter) this.second, continuation, (byte) 1);
            case 2:
                return new SuspendTask((ProgressFlow) this.receiver, (EventStore) this.first, (ContentLambda3) this.second, continuation, (byte) 2);
            case 3:
                SuspendTask suspendTask = new SuspendTask((EventEditViews) this.first, (PickerDialog) this.second, continuation, (byte) 3);
                suspendTask.receiver = obj;
                return suspendTask;
            case 4:
                SuspendTask suspendTask2 = new SuspendTask((DisposableScope) this.first, (EventRepository) this.second, continuation, (byte) 4);
                suspendTask2.receiver = obj;
                return suspendTask2;
            case 5:
                return new SuspendTask((AlarmVolumeController) this.receiver, (ReminderList) this.first, (ChartData) this.second, continuation, (byte) 5);
            case 6:
                SuspendTask suspendTask3 = new SuspendTask((MedicineFormatter) this.first, (PickerDialog) this.second, continuation, (byte) 6);
                suspendTask3.receiver = obj;
                return suspendTask3;
            default:
                return new SuspendTask((StockSettingsFragment) this.receiver, (String) this.first, (LocalDate) this.second, continuation, (byte) 7);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                BackupManager backupManager = (BackupManager) this.receiver;
                // The fragment host is dismissed only when the backup manager has one. The result
                // dialog is shown either way.
                if (backupManager.fragmentHost != null) {
                    ((FragmentHost) this.first).dismiss(false, false);
                }
                AlertBuilder alertBuilder = new AlertBuilder(backupManager.context);
                // The message depends on the shared handled flag: set means success, clear means
                // failure.
                alertBuilder.setMessage(((HandledState) this.second).value ? R.string.restore_successful : R.string.restore_failed);
                alertBuilder.setPositiveButton(R.string.ok, new DialogDismissListener((byte) 0));
                alertBuilder.show();
                return Unit.a;
            case 1:
                CoroutineUtils.throwOnFailure(obj);
                try {
                    ((OutputStreamWriter) this.receiver).write(String.format("%s;%s;%s\n", Arrays.copyOf(new Object[]{((Medicine) this.first).name, "", ((MedicineExporter) this.second).context.getString(R.string.no_reminders)}, 3)));
                } catch (Throwable throwable) {
                    // The write can throw a checked IOException; it is rethrown unchecked because
                    // invokeSuspend declares none.
                    throw sneakyThrow(throwable);
                }
                return Unit.a;
            case 2:
                CoroutineUtils.throwOnFailure(obj);
                EventWriter.write((ProgressFlow) this.receiver, (EventStore) this.first, (ContentLambda3) this.second);
                return Unit.a;
            case 3:
                IndexedWord indexedWord = (IndexedWord) this.receiver;
                CoroutineUtils.throwOnFailure(obj);
                EventEditViews eventEditViews = (EventEditViews) this.first;
                PickerDialog pickerDialog = (PickerDialog) this.second;
                DoseStatus doseStatus = (DoseStatus) indexedWord.first;
                View viewRequireViewById = pickerDialog.requireViewById(R.id.takenText);
                viewRequireViewById.getClass();
                TextView textView = (TextView) viewRequireViewById;
                // The mapping uses DoseStatus ordinals: 1 shows taken, 2 shows skipped, 4 shows
                // acknowledged and clears the amount hint, and any other ordinal hides the label.
                // Reordering the enum constants changes this mapping.
                int iOrdinal = doseStatus.ordinal();
                if (iOrdinal != 1) {
                    if (iOrdinal != 2) {
                        if (iOrdinal != 4) {
                            textView.setVisibility(8);
                        } else {
                            textView.setText(R.string.acknowledged);
                            TextInputLayout textInputLayout = (TextInputLayout) pickerDialog.findViewById(R.id.editEventAmountLayout);
                            if (textInputLayout != null) {
                                textInputLayout.setHint("");
                            }
                        }
                    } else {
                        textView.setText(R.string.skipped);
                    }
                } else {
                    textView.setText(R.string.taken);
                }
                // For RAISED the timestamp and date editors are hidden. Otherwise both are bound
                // to the view-model flows and get focus and text listeners.
                if (indexedWord.first != DoseStatus.RAISED) {
                    LazySettings takenTimestampFlow = eventEditViews.getViewModel().takenTimestampFlow;
                    EditEventFieldUpdate editEventFieldUpdate = new EditEventFieldUpdate(eventEditViews, null, (byte) 2);
                    ActionButton.launchIn(new FlowOperator(takenTimestampFlow, editEventFieldUpdate, (byte) 5), Coroutines.scopeOf(eventEditViews));
                    EditText editText = eventEditViews.editEventTakenTimestamp;
                    if (editText == null) {
                        // Whether or not the helper throws, execution stops at the throw that
                        // follows it.
                        ComposeUtils.throwUninitialized("editEventTakenTimestamp");
                        throw null;
                    }
                    EditFieldHelper editFieldHelper = new EditFieldHelper(eventEditViews, (byte) 2);
                    EditFieldListener editFieldListener = new EditFieldListener(eventEditViews, (byte) 2);
                    editText.setOnFocusChangeListener(new FocusChangeHandler(editFieldHelper, eventEditViews, editFieldListener));
                    editText.addTextChangedListener(new TextChangeHandler(eventEditViews, editFieldHelper, editFieldListener, (byte) 1));
                    LazySettings takenDateFlow = eventEditViews.getViewModel().takenDateFlow;
                    EditEventFieldUpdate editEventFieldUpdate2 = new EditEventFieldUpdate(eventEditViews, null, (byte) 3);
                    ActionButton.launchIn(new FlowOperator(takenDateFlow, editEventFieldUpdate2, (byte) 5), Coroutines.scopeOf(eventEditViews));
                    EditText editText2 = eventEditViews.editEventTakenDate;
                    if (editText2 == null) {
                        ComposeUtils.throwUninitialized("editEventTakenDate");
                        throw null;
                    }
                    EditFieldHelper editFieldHelper2 = new EditFieldHelper(eventEditViews, (byte) 3);
                    EditFieldListener editFieldListener2 = new EditFieldListener(eventEditViews, (byte) 3);
                    editText2.setOnFocusChangeListener(new FocusChangeHandler(eventEditViews, editFieldHelper2, editFieldListener2));
                    editText2.setVisibility(0);
                    editText2.addTextChangedListener(new TextChangeHandler(eventEditViews, editFieldHelper2, editFieldListener2, (byte) 0));
                } else {
                    View view = eventEditViews.editEventTakenTimestamp;
                    if (view == null) {
                        ComposeUtils.throwUninitialized("editEventTakenTimestamp");
                        throw null;
                    }
                    view.setVisibility(8);
                    View view2 = eventEditViews.editEventTakenDate;
                    if (view2 == null) {
                        ComposeUtils.throwUninitialized("editEventTakenDate");
                        throw null;
                    }
                    view2.setVisibility(8);
                }
                // A true second value hides the toggle group. Otherwise ordinal 0 or 2 checks the
                // skipped button, ordinal 1 checks the taken button, and any other ordinal hides
                // the group.
                if (((Boolean) indexedWord.second).booleanValue()) {
                    MaterialButtonToggleGroup materialButtonToggleGroup = eventEditViews.editEventToggleGroup;
                    if (materialButtonToggleGroup == null) {
                        ComposeUtils.throwUninitialized("editEventToggleGroup");
                        throw null;
                    }
                    materialButtonToggleGroup.setVisibility(8);
                } else {
                    int iOrdinal2 = ((DoseStatus) indexedWord.first).ordinal();
                    if (iOrdinal2 == 0 || iOrdinal2 == 2) {
                        MaterialButtonToggleGroup materialButtonToggleGroup2 = eventEditViews.editEventToggleGroup;
                        if (materialButtonToggleGroup2 == null) {
                            ComposeUtils.throwUninitialized("editEventToggleGroup");
                            throw null;
                        }
                        materialButtonToggleGroup2.l(R.id.skippedToggleButton, true);
                    } else if (iOrdinal2 == 1) {
                        MaterialButtonToggleGroup materialButtonToggleGroup3 = eventEditViews.editEventToggleGroup;
                        if (materialButtonToggleGroup3 == null) {
                            ComposeUtils.throwUninitialized("editEventToggleGroup");
                            throw null;
                        }
                        materialButtonToggleGroup3.l(R.id.takenToggleButton, true);
                    } else {
                        View viewRequireViewById2 = eventEditViews.editEventToggleGroup;
                        if (viewRequireViewById2 == null) {
                            ComposeUtils.throwUninitialized("editEventToggleGroup");
                            throw null;
                        }
                        viewRequireViewById2.setVisibility(8);
                    }
                }
                return Unit.a;
            case 4:
                CoroutineUtils.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                DisposableScope disposableScope = (DisposableScope) this.first;
                EventRepository eventRepository = (EventRepository) this.second;
                // Both save actions are launched in the same scope without waiting for each other.
                Coroutines.launch(coroutineScope, null, new ReminderSaveAction(disposableScope, eventRepository, null, (byte) 1), 1);
                return Coroutines.launch(coroutineScope, null, new ReminderSaveAction(disposableScope, eventRepository, null, (byte) 2), 1);
            case 5:
                ReminderList reminderList = (ReminderList) this.first;
                CoroutineUtils.throwOnFailure(obj);
                // The list is replaced with the chart data only while the controller state is
                // false.
                if (!((Boolean) ((AlarmVolumeController) this.receiver).state.getValue()).booleanValue()) {
                    reminderList.clear();
                    reminderList.addAll((ChartData) this.second);
                }
                return Unit.a;
            case 6:
                MedicineCard medicineCard = (MedicineCard) this.receiver;
                CoroutineUtils.throwOnFailure(obj);
                MedicineFormatter medicineFormatter = (MedicineFormatter) this.first;
                Dialog dialog = (PickerDialog) this.second;
                TextView nameTextView = (TextView) dialog.requireViewById(R.id.medicineName);
                MedicineStringFormatter medicineStringFormatter = medicineFormatter.medicineStringFormatter;
                if (medicineStringFormatter == null) {
                    ComposeUtils.throwUninitialized("medicineStringFormatter");
                    throw null;
                }
                DisplaySettings displaySettings = medicineCard.displaySettings;
                Medicine medicine = medicineCard.medicine;
                SpannableStringBuilder nameBuilder = new SpannableStringBuilder();
                // The name is styled bold from its own start to its end, so the details appended
                // later stay unstyled.
                StyleSpan styleSpan = new StyleSpan(1);
                int nameStart = nameBuilder.length();
                nameBuilder.append(MedicineTexts.formatName(medicine, false, displaySettings));
                nameBuilder.setSpan(styleSpan, nameStart, nameBuilder.length(), 17);
                SpannableStringBuilder detailsBuilder = new SpannableStringBuilder();
                SpannableStringBuilder tagsBuilder = MedicineTexts.formatTags(medicine);
                String stockText = "";
                if (medicine.isStockManaged()) {
                    stockText = medicineStringFormatter.context.getString(R.string.medicine_stock_string, MedicineTexts.formatAmount(medicine.amount, MedicineTexts.unitOf(medicine)));
                }
                // With stock text S and tags T the result is "name (S T)". With only one of them
                // there is no inner space, and with neither nothing is appended.
                if (tagsBuilder.length() > 0 || stockText.length() > 0) {
                    detailsBuilder.append(" (");
                    detailsBuilder.append(stockText);
                    if (stockText.length() > 0 && tagsBuilder.length() > 0) {
                        detailsBuilder.append(" ");
                    }
                    detailsBuilder.append(tagsBuilder);
                    detailsBuilder.append(")");
                }
                nameBuilder.append(detailsBuilder);
                nameTextView.setText(nameBuilder);
                TextView datesTextView = (TextView) dialog.requireViewById(R.id.medicineDates);
                MedicineStringFormatter medicineStringFormatter2 = medicineFormatter.medicineStringFormatter;
                if (medicineStringFormatter2 == null) {
                    ComposeUtils.throwUninitialized("medicineStringFormatter");
                    throw null;
                }
                datesTextView.setText(medicineStringFormatter2.formatDates(medicine));
                CharSequence datesText = datesTextView.getText();
                // Only an empty, non-null text hides the dates view. The notes view below follows
                // the same rule.
                if (datesText != null && datesText.length() == 0) {
                    datesTextView.setVisibility(8);
                }
                TextView notesTextView = (TextView) dialog.requireViewById(R.id.medicineNotes);
                notesTextView.setText(medicine.notes);
                CharSequence notesText = notesTextView.getText();
                if (notesText != null && notesText.length() == 0) {
                    notesTextView.setVisibility(8);
                }
                TextView reminderTextView = (TextView) dialog.requireViewById(R.id.reminderText);
                reminderTextView.setText(medicineCard.reminderText);
                reminderTextView.setCompoundDrawablesWithIntrinsicBounds(ReminderIcons.iconFor(medicineCard.reminder.kind()), 0, 0, 0);
                return Unit.a;
            default:
                CoroutineUtils.throwOnFailure(obj);
                String str = (String) this.first;
                LocalDate localDate = (LocalDate) this.second;
                PreferenceHost preferenceHost = (StockSettingsFragment) this.receiver;
                Preference preferenceG = (EditTextPreference) preferenceHost.findPreference("stock_run_out_date");
                if (preferenceG != null) {
                    preferenceG.z(str);
                }
                Preference preferenceG2 = preferenceHost.findPreference("stock_run_out_to_calendar");
                if (preferenceG2 != null) {
                    // True only for a real date, meaning neither null nor LocalDate.MAX.
                    preferenceG2.A((localDate == null || localDate.equals(LocalDate.MAX)) ? false : true);
                }
                Preference preferenceG3 = preferenceHost.findPreference("create_out_of_stock_reminder");
                if (preferenceG3 != null) {
                    // True for any non-null date, LocalDate.MAX included.
                    preferenceG3.A(localDate != null);
                }
                return Unit.a;
        }
    }

    /**
     * Leaves receiver null. For kinds 3, 4 and 6, create fills it in from the invocation argument.
     */
    public SuspendTask(Object obj, Object obj2, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

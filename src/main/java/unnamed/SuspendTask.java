/*
 * Runs many short coroutine bodies from one SuspendLambda class, keyed by switchId. Constructors
 * capture the values a body needs. When the coroutine starts, create or invoke makes a fresh copy
 * bound to the new continuation, putting the launch argument into receiver for some kinds, and the
 * copy's body then runs once with Unit. Below switchId 15 the copy and run go through p, b and r
 * over receiver and argument; from 15 up they go through the kind switches over receiver, first
 * and second. No body suspends, so each runs to its end in a single resume.
 */
package unnamed;

import android.content.Context;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;

import androidx.preference.Preference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.preference.EditTextPreference;
import com.torterix.medtimer.R;
import com.torterix.medtimer.feature.ui.medicine.medicineSettings.StockSettingsFragment;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceFragmentCompat;
import java.util.function.Function;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * One class carries 15 coroutine bodies, chosen by switchId. p copies a task for a new
 * continuation, and r runs the chosen body.
 * <p>
 * Kinds 15 to 22 are the eight kinds of the class's piece (SuspendTask.2, moved in here), kept in
 * kind (the piece's number; switchId is kind + 15), first and second: their constructors take the piece's own kind byte
 * (0 to 7, as their callers pass it), and invoke, create(continuation, obj) and invokeSuspend run
 * them. 15: after a restore, 16: a medicine's no-reminders CSV line, 17: EventWriter.write, 18: the
 * older edit-event screen, 19: two ReminderSaveAction launches, 20: a ReminderList refill, 21: the
 * medicine info dialog, 22: the stock settings' run-out date preferences.
 * <p>
 * One suspend lambda shared by eight kinds, chosen by the byte. What receiver, first and second
 * hold depends on the kind, and each cast below must match the constructor used for that kind.
 */
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body: kinds 0 to 14 store it directly and the piece constructors store kind plus
     * 15, so every entry point tests switchId < 15 first.
     */
    public final byte switchId;
    /**
     * Holds the second captured value for kinds 0 to 14; the piece constructors leave it null.
     */
    public final Object argument;
    /**
     * Not final because p and create assign it after construction for kinds 3, 4, 6, 8, 11, 12 and
     * 13 and for piece kinds 3, 4 and 6, whose bodies read the launch argument from here.
     */
    public Object receiver;
    /**
     * Equals switchId for kinds 0 to 14; for the piece it keeps the 0 to 7 value that invoke,
     * create and invokeSuspend switch on.
     */
    public final byte kind;
    /**
     * first and second are filled only by the piece constructors and stay null for kinds 0 to 14.
     */
    public final Object first;
    public final Object second;

    /**
     * Always builds kind 4. The arity 2 passed to SuspendLambda matches the two-argument invoke,
     * and receiver is left for the caller to set.
     */
    public SuspendTask(Continuation continuation, Function1 callback) {
        super(2, continuation);
        this.switchId = (byte) 4;
        this.argument = callback;
        this.kind = this.switchId;
        this.first = null;
        this.second = null;
    }

    /**
     * Used for kinds whose two captured values come from the launch site: receiver holds the first
     * and argument the second, and p copies both unchanged.
     */
    public SuspendTask(Object dispatcher, Object function, Continuation continuation, byte switchId) {
        super(2, continuation);
        this.switchId = switchId;
        this.receiver = dispatcher;
        this.argument = function;
        this.kind = switchId;
        this.first = null;
        this.second = null;
    }

    /**
     * Used for kinds that take their receiver from the launch argument; receiver stays null until
     * p assigns it.
     */
    public SuspendTask(Object job, Continuation continuation, byte switchId) {
        super(2, continuation);
        this.switchId = switchId;
        this.argument = job;
        this.kind = switchId;
        this.first = null;
        this.second = null;
    }

    /**
     * Starts kinds 0 to 14 as a two-argument function, with p1 the launch argument and p2 the
     * continuation. Each case copies the task with p and runs r once with Unit. Cases 3, 4, 11 and
     * 13 return r's result; the rest return Unit. The cast on p1 requires a List for 8 and 12, a
     * SourceHolder for 4 and a CoroutineScope otherwise, and throws ClassCastException on any
     * other type.
     */
    public final Object b(Object p1, Object p2) {
        switch (this.switchId) {
            case 0:
                ((SuspendTask) p((Continuation) p2, (CoroutineScope) p1)).r(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((SuspendTask) p((Continuation) p2, (CoroutineScope) p1)).r(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((SuspendTask) p((Continuation) p2, (CoroutineScope) p1)).r(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((SuspendTask) p((Continuation) p2, (CoroutineScope) p1)).r(Unit.INSTANCE);
            case 4:
                return ((SuspendTask) p((Continuation) p2, (SourceHolder) p1)).r(Unit.INSTANCE);
            case 5:
                ((SuspendTask) p((Continuation) p2, (CoroutineScope) p1)).r(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((SuspendTask) p((Continuation) p2, (CoroutineScope) p1)).r(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ((SuspendTask) p((Continuation) p2, (CoroutineScope) p1)).r(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((SuspendTask) p((Continuation) p2, (List) p1)).r(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                ((SuspendTask) p((Continuation) p2, (CoroutineScope) p1)).r(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                ((SuspendTask) p((Continuation) p2, (CoroutineScope) p1)).r(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                return ((SuspendTask) p((Continuation) p2, (CoroutineScope) p1)).r(Unit.INSTANCE);
            case 12:
                ((SuspendTask) p((Continuation) p2, (List) p1)).r(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                return ((SuspendTask) p((Continuation) p2, (CoroutineScope) p1)).r(Unit.INSTANCE);
            default:
                ((SuspendTask) p((Continuation) p2, (CoroutineScope) p1)).r(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    /**
     * Copies a task of kinds 0 to 14 for a new continuation, keeping switchId. Kinds whose
     * receiver is the launch argument store obj there; the others copy receiver and argument and
     * ignore obj. Each cast checks that the captured values still have the types r expects, so a
     * task built with wrong types fails here rather than partway through its body.
     */
    public final Continuation p(Continuation continuation, Object obj) {
        switch (this.switchId) {
            case 0:
                return new SuspendTask(
                        (AppOptionsActions) this.receiver, (Uri) this.argument,
                        continuation, (byte) 0
                );
            case 1:
                return new SuspendTask(
                        (File) this.receiver, (EventExporter) this.argument,
                        continuation, (byte) 1
                );
            case 2:
                return new SuspendTask(
                        (OutputStreamWriter) this.receiver, (String) this.argument,
                        continuation, (byte) 2
                );
            case 3: {
                SuspendTask task = new SuspendTask(
                        (ReminderDeleter) this.argument, continuation, (byte) 3
                );
                task.receiver = obj;
                return task;
            }
            case 4: {
                SuspendTask task = new SuspendTask(
                        continuation, (Function1) this.argument
                );
                task.receiver = obj;
                return task;
            }
            case 5:
                return new SuspendTask(
                        (MutableState) this.receiver, (MutableState) this.argument,
                        continuation, (byte) 5
                );
            case 6: {
                SuspendTask task = new SuspendTask(
                        (LifecycleCoroutineScopeImpl) this.argument, continuation, (byte) 6
                );
                task.receiver = obj;
                return task;
            }
            case 7:
                return new SuspendTask(
                        (SwipeHolder) this.receiver, (MutableState) this.argument,
                        continuation, (byte) 7
                );
            case 8: {
                SuspendTask task = new SuspendTask(
                        (ReminderEventDao) this.argument, continuation, (byte) 8
                );
                task.receiver = obj;
                return task;
            }
            case 9:
                return new SuspendTask(
                        (BaseDataPreferenceFragment) this.receiver, (String) this.argument,
                        continuation, (byte) 9
                );
            case 10:
                return new SuspendTask(
                        (MonthController) this.receiver, (LocalDate) this.argument,
                        continuation, (byte) 10
                );
            case 11: {
                SuspendTask task = new SuspendTask(
                        (Function2) this.argument, continuation, (byte) 11
                );
                task.receiver = obj;
                return task;
            }
            case 12: {
                SuspendTask task = new SuspendTask(
                        (SelectionHolder) this.argument, continuation, (byte) 12
                );
                task.receiver = obj;
                return task;
            }
            case 13: {
                SuspendTask task = new SuspendTask(
                        (PageCursor) this.argument, continuation, (byte) 13
                );
                task.receiver = obj;
                return task;
            }
            // Reached for switchId 14, since b and create call p only below 15.
            default:
                return new SuspendTask(
                        (SwipeHolder) this.receiver, (Function1) this.argument,
                        continuation, (byte) 14
                );
        }
    }

    /**
     * Runs the body for kinds 0 to 14. Each body rethrows a failed resume value through
     * throwOnFailure before using it. The outer catch rethrows anything unchanged through
     * sneakyThrow, so checked exceptions such as an IOException from the file writes leave r
     * without a throws clause.
     */
    public final Object r(Object obj) {
        try {
            switch (this.switchId) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    BackupManager viewModel = ((AppOptionsActions) this.receiver).getViewModel();
                    Uri backupUri = (Uri) this.argument;
                    viewModel.getClass();
                    // Starts the restore of the captured Uri as BackupRestoreLambda in the
                    // lifecycle scope of the view model's lifecycleOwner, on its
                    // defaultDispatcher, and returns without waiting for it.
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(viewModel.lifecycleOwner), viewModel.defaultDispatcher,
                            CoroutineStart.DEFAULT, (Function2) new BackupRestoreLambda(backupUri, viewModel, null, (byte) 0)
                    );
                    return Unit.INSTANCE;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    // FileOutputStream replaces any existing file content, and the writer encodes
                    // as UTF-8.
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                            new FileOutputStream((File) this.receiver), StandardCharsets.UTF_8
                    );
                    EventExporter eventExporter = (EventExporter) this.argument;
                    try {
                        Context context = eventExporter.appContext;
                        TimeFormatter dateFormatter = eventExporter.dateFormatter;
                        // The header goes first: the export headers joined by semicolons, then a
                        // newline.
                        outputStreamWriter.write(
                                CollectionsKt.joinToString(MonthMath.exportHeaders(context), ";", "", "", -1, "...", null)
                                        .concat("\n")
                        );
                        // Writes one line per event with nine semicolon-separated fields: reminded
                        // time, medicine name, amount, processed time, tags joined by comma and
                        // space, interval, notes, then the reminded and processed instants as ISO
                        // text.
                        Iterator it = eventExporter.events.iterator();
                        while (it.hasNext()) {

                            ReminderEvent reminderEvent;
                            reminderEvent = (ReminderEvent) it.next();

                            Instant remindedAt = reminderEvent.remindedTimestamp;
                            Instant processedAt = reminderEvent.processedTimestamp;
                            DoseStatus doseStatus = reminderEvent.status;
                            dateFormatter.getClass();
                            Context formatterContext = dateFormatter.context;
                            String remindedText = TimeFormatter.format(formatterContext, remindedAt);
                            DoseStatus doseStatus2 = DoseStatus.TAKEN;
                            // Only a TAKEN event gets a processed time, here and in processedIso;
                            // any other status leaves both fields empty.
                            String processedText = doseStatus == doseStatus2 ?
                                    TimeFormatter.format(formatterContext, processedAt) : "";
                            String tagsText = CollectionsKt.joinToString(reminderEvent.tags, ", ", "", "", -1, "...", null);
                            String intervalText = TimeFormatter.formatMinutes(reminderEvent.lastIntervalReminderTimeInMinutes);
                            // ofEpochSecond(getEpochSecond()) drops the fraction, so an instant
                            // 12.7 seconds into a minute prints with 12 seconds and no fractional
                            // part.
                            String processedIso = doseStatus == doseStatus2 ?
                                    Instant.ofEpochSecond(processedAt.getEpochSecond()).toString() : "";

                            outputStreamWriter.write(
                                    String.format("%s;%s;%s;%s;%s;%s;%s;%s;%s\n", Arrays.copyOf(
                                            new Object[]{
                                                    remindedText,
                                                    reminderEvent.medicineName,
                                                    reminderEvent.amount,
                                                    processedText,
                                                    tagsText,
                                                    intervalText,
                                                    reminderEvent.notes,
                                                    Instant.ofEpochSecond(remindedAt.getEpochSecond()).toString(),
                                                    processedIso
                                            },
                                            9
                                    ))
                            );

                        }
                    } catch (Throwable error) {
                        // On any failure the writer is closed, with a close error attached as
                        // suppressed, and the original error is rethrown; the plain close below
                        // therefore runs only on success.
                        try {
                            throw error;
                        } finally {
                            CloseableKt.closeFinally(outputStreamWriter, error);
                        }
                    }
                    outputStreamWriter.close();
                    return Unit.INSTANCE;
                // Writes the captured string as it is; the writer is neither flushed nor closed
                // here.
                case 2:
                    ResultKt.throwOnFailure(obj);
                    ((OutputStreamWriter) this.receiver).write((String) this.argument);
                    return Unit.INSTANCE;
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    ReminderDeleter deleter = (ReminderDeleter) this.argument;
                    // Takes the previous delete job out of _deleteJob, leaving the slot null, and
                    // hands that job to the new DeleteJobAction.
                    Job previousJob = (Job) deleter._deleteJob.getAndSet(null);
                    AtomicReference atomicReference = deleter._deleteJob;
                    Job deleteJob = BuildersKt.launch(
                            scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new DeleteJobAction(previousJob, deleter, null, (byte) 6)
                    );
                    // Publishes the new job only into an empty slot. The result is true when it is
                    // stored and false once another job has filled the slot first. Either way the
                    // new job was already launched and keeps running.
                    do {
                        if (atomicReference.compareAndSet(null, deleteJob)) {
                            return true;
                        }
                    } while (atomicReference.get() == null);
                    return false;
                }
                case 4: {
                    ResultKt.throwOnFailure(obj);
                    // The holder must also be a ConnectionSource. The function is applied to its
                    // current value, and that value becomes the coroutine's result.
                    SourceHolder sourceHolder = (SourceHolder) this.receiver;
                    sourceHolder.getClass();
                    return ((Function1) this.argument).invoke(((ConnectionSource) sourceHolder).current());
                }
                case 5: {
                    ResultKt.throwOnFailure(obj);
                    // Reads the callback and the Boolean when the body runs, not at launch; a null
                    // Boolean throws at the unboxing before the callback runs.
                    Function1 callback = (Function1) ((MutableState) this.receiver).getValue();
                    MutableState progressFlow = (MutableState) this.argument;
                    Boolean enabled = (Boolean) progressFlow.getValue();
                    enabled.booleanValue();
                    callback.invoke(enabled);
                    return Unit.INSTANCE;
                }
                case 6: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    LifecycleCoroutineScopeImpl lifecycleHolder = (LifecycleCoroutineScopeImpl) this.argument;
                    Lifecycle lifecycle = lifecycleHolder.getLifecycle$lifecycle_common();
                    // DESTROYED is the only lifecycle state below INITIALIZED, so a destroyed
                    // lifecycle cancels the scope's job instead of gaining an observer.
                    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycle.addObserver(lifecycleHolder);
                    } else {
                        JobKt.cancel(scope.getCoroutineContext(), null);
                    }
                    return Unit.INSTANCE;
                }
                case 7:
                    ResultKt.throwOnFailure(obj);
                    // Sets the flag once the swipe state reads EndToStart; nothing here sets it
                    // back to false.
                    if (((State) ((SwipeHolder) this.receiver).machine.stateFlow).getValue() == SwipeToDismissBoxValue.EndToStart) {
                        ((MutableState) this.argument).setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                case 8: {
                    // Stores the items as an immutable list in data, and only after that sets
                    // loading to TRUE.
                    List list = (List) this.receiver;
                    ResultKt.throwOnFailure(obj);
                    ReminderEventDao miscellaneousRepository = (ReminderEventDao) this.argument;
                    ReminderLiveData reminderLiveData = miscellaneousRepository.liveData;
                    ImmutableList chartData = ExtensionsKt.toImmutableList(list);
                    reminderLiveData.getClass();
                    reminderLiveData.data.setValue(chartData);
                    reminderLiveData.loading.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                case 9:
                    ResultKt.throwOnFailure(obj);
                    BaseDataPreferenceFragment baseDataPreferenceFragment = (BaseDataPreferenceFragment) this.receiver;
                    // Order of steps: prepare with the owner id and the captured string, then
                    // navigation listeners for typeMap, then listeners for the preference map,
                    // then the data map read from the store, and last ResumableTask in the
                    // fragment's lifecycle scope.
                    baseDataPreferenceFragment.prepare(baseDataPreferenceFragment.ownerId, (String) this.argument);
                    try {
                        // findNavController throws IllegalStateException when the fragment has no
                        // NavController. Such an exception anywhere in this loop ends the loop,
                        // and listeners set before it stay attached.
                        NavController roomDatabase = NavHostFragment.findNavController(baseDataPreferenceFragment);
                        for (Map.Entry entry : baseDataPreferenceFragment.typeMap.entrySet()) {
                            Preference preference = baseDataPreferenceFragment.findPreference(
                                    (CharSequence) entry.getKey()
                            );
                            // A key with no matching preference throws NullPointerException here,
                            // which the IllegalStateException catch does not handle.
                            preference.getClass();
                            preference.setOnPreferenceClickListener(new PreferenceListener(
                                    roomDatabase, entry, baseDataPreferenceFragment
                            ));
                        }
                    } catch (IllegalStateException ignored) {
                        // Without a holder these preferences keep no listener.
                    }

                    for (Map.Entry entry : baseDataPreferenceFragment.getPreferenceMap().entrySet()) {

                        Preference preference = baseDataPreferenceFragment.findPreference(
                                (CharSequence) entry.getKey()
                        );
                        preference.getClass();
                        preference.setOnPreferenceClickListener(new PreferenceListener(
                                entry, baseDataPreferenceFragment, preference
                        ));
                    }
                    baseDataPreferenceFragment.setDataMap(
                            baseDataPreferenceFragment.getDataStore().readAll()
                    );
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(baseDataPreferenceFragment), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new ResumableTask(baseDataPreferenceFragment, null, (byte) 9)
                    );
                    return Unit.INSTANCE;
                case 10: {
                    ResultKt.throwOnFailure(obj);
                    MonthController monthController = (MonthController) this.receiver;
                    LocalDate localDate = (LocalDate) this.argument;
                    monthController.getClass();
                    MutableState monthStateHolder = monthController.monthState;
                    // Only a different date updates monthState and reloads; passing the date
                    // already held leaves state untouched and skips the reload.
                    if (!localDate.equals((LocalDate) monthStateHolder.getValue())) {
                        monthStateHolder.setValue(localDate);
                        monthController.reload();
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    // The scope's interceptor must be a CoroutineDispatcher: a scope without one
                    // fails the getClass check, and another interceptor type fails the cast.
                    CoroutineContext.Element contextElement = scope.getCoroutineContext().get(ContinuationInterceptor.Key);
                    contextElement.getClass();
                    CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) contextElement;
                    ReminderListLoader job = new ReminderListLoader(true);
                    job.U(null);
                    BlockingBody suspendBlock = new BlockingBody(
                            job, (Function2) this.argument, null, (byte) 21
                    );

                    // The UNDISPATCHED launch runs BlockingBody in this thread until its first
                    // suspension, before the wait below begins.
                    BuildersKt.launch(GlobalScope.INSTANCE, coroutineDispatcher, CoroutineStart.UNDISPATCHED, suspendBlock);
                    // While job.R() reports Incomplete, runBlocking on the captured dispatcher
                    // waits with ResumableTask, and its value is returned directly; exceptions
                    // other than InterruptedException propagate.
                    while (job.R() instanceof Incomplete) {
                        try {
                            return BuildersKt.runBlocking(
                                    coroutineDispatcher, new ResumableTask(job, null, (byte) 15)
                            );
                        } catch (Exception e) {
                            // An interrupted wait checks the job again.
                            if (!(e instanceof InterruptedException)) {
                                throw e;
                            }
                        }
                    }
                    // Reached only when job.R() was not Incomplete at the loop check. A
                    // CompletedExceptionally state rethrows its cause; anything else is unboxed
                    // and returned as the result.
                    Object state = job.R();
                    if (state instanceof Incomplete) {
                        throw new IllegalStateException("This job has not completed yet");
                    }
                    if (state instanceof CompletedExceptionally) {
                        throw ((CompletedExceptionally) state).cause;
                    }
                    return JobSupportKt.unboxState(state);
                }
                case 12: {
                    Iterable items = (List) this.receiver;
                    ResultKt.throwOnFailure(obj);
                    // Replaces the item list, then keeps only the selected keys that are still
                    // present among the new items' keys. Example: selected {a, b} with new keys
                    // {b, c} leaves {b}; selected {a} leaves an empty set.
                    SelectionHolder selectionHolder = (SelectionHolder) this.argument;
                    selectionHolder.selectedState.setValue(ExtensionsKt.toImmutableList(items));
                    Iterable selected = (Iterable) selectionHolder.getSelected();
                    Function keyMapper = selectionHolder.keyMapper;
                    ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (Object item : items) {
                        keys.add(keyMapper.apply(item));
                    }
                    LinkedHashSet remaining = (LinkedHashSet) CollectionsKt.intersect(selected, (Iterable) CollectionsKt.toSet(keys));
                    selectionHolder.selectedSet.setValue(remaining);
                    // hasSelection is only ever cleared here, never set to true.
                    if (selectionHolder.getSelected().isEmpty()) {
                        selectionHolder.hasSelection.setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    PageCursor pdfPageWriter = (PageCursor) this.argument;
                    // Finishes the open page, writes the whole document to outputFile, closes the
                    // document and marks the cursor closed. Any throwable becomes a failure
                    // result, so the body returns false instead of throwing. For example, a second
                    // call after a success finds closed set and returns false.
                    try {
                        if (pdfPageWriter.closed) {
                            throw new IllegalStateException("Cannot use as finish has been called.");
                        }
                        PdfDocument pdfDocumentFinishPage = pdfPageWriter.pdfDocument;
                        if (pdfDocumentFinishPage == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pdfDocument");
                            throw null;
                        }
                        pdfDocumentFinishPage.finishPage(pdfPageWriter.pageInfo());
                        PdfDocument pdfDocument = pdfPageWriter.pdfDocument;
                        if (pdfDocument == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pdfDocument");
                            throw null;
                        }
                        // The stream is closed even when writeTo throws; in that case the document
                        // stays open and closed stays false.
                        FileOutputStream fileOutputStream = new FileOutputStream(pdfPageWriter.outputFile);
                        try {
                            pdfDocument.writeTo(fileOutputStream);
                        } finally {
                            fileOutputStream.close();
                        }
                        PdfDocument pdfDocument2 = pdfPageWriter.pdfDocument;
                        if (pdfDocument2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pdfDocument");
                            throw null;
                        }
                        pdfDocument2.close();
                        pdfPageWriter.closed = true;
                        obj = Unit.INSTANCE;
                    } catch (Throwable error) {
                        obj = ResultKt.createFailure(error);
                    }
                    return true ^ (obj instanceof Result.Failure);
                }
                default: {
                    ResultKt.throwOnFailure(obj);
                    // Acts only while the swipe is not Settled. The direction comes from the sign
                    // of the velocity: -3.5 gives EndToStart, 2.0 gives StartToEnd, and 0 or NaN
                    // keeps Settled. The callback receives the choice in every case.
                    SwipeMachine swipeMachine = ((SwipeHolder) this.receiver).machine;
                    if (((State) swipeMachine.settleFlow).getValue() != SwipeToDismissBoxValue.Settled) {
                        Function1 callback = (Function1) this.argument;
                        SwipeToDismissBoxValue dismissValue = SwipeToDismissBoxValue.Settled;
                        if (((FloatState) swipeMachine.velocity).getFloatValue() != 0.0f && !Float.isNaN(((FloatState) swipeMachine.velocity).getFloatValue())) {
                            if (((FloatState) swipeMachine.velocity).getFloatValue() > 0.0f) {
                                dismissValue = SwipeToDismissBoxValue.StartToEnd;
                            } else {
                                dismissValue = SwipeToDismissBoxValue.EndToStart;
                            }
                        }

                        callback.invoke(dismissValue);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged; callers write throw
        // sneakyThrow(...) so the compiler treats the branch as ending there.
        throw (T) thrown;
    }

    /**
     * create copies piece kinds 0, 1, 2, 5 and 7 through this constructor, since all three of
     * their captured values come from the launch site; for example, b = 2 stores switchId 17.
     */
    public SuspendTask(Object obj, Object obj2, Object obj3, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.receiver = obj;
        this.first = obj2;
        this.second = obj3;
        this.switchId = (byte) (b + 15);
        this.argument = null;
    }

    /**
     * Starts the task as a two-argument function, with obj the launch argument and obj2 the
     * continuation. Below 15 it defers to b; otherwise it copies the task through create and runs
     * invokeSuspend with Unit. Only kind 4 returns the body's value, which is the Job of its
     * second launch; the other kinds return Unit. The launch argument must be a Pair for kind 3, a
     * MedicineCard for kind 6 and a CoroutineScope otherwise.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (this.switchId < 15) {
            return b(obj, obj2);
        }
        switch (this.kind) {
            case 0:
                SuspendTask suspendTask = (SuspendTask) create((Continuation) obj2, (CoroutineScope) obj);
                Unit unit = Unit.INSTANCE;
                suspendTask.invokeSuspend(unit);
                return unit;
            case 1:
                SuspendTask suspendTask2 = (SuspendTask) create((Continuation) obj2, (CoroutineScope) obj);
                Unit unit2 = Unit.INSTANCE;
                suspendTask2.invokeSuspend(unit2);
                return unit2;
            case 2:
                SuspendTask suspendTask3 = (SuspendTask) create((Continuation) obj2, (CoroutineScope) obj);
                Unit unit3 = Unit.INSTANCE;
                suspendTask3.invokeSuspend(unit3);
                return unit3;
            case 3:
                SuspendTask suspendTask4 = (SuspendTask) create((Continuation) obj2, (Pair) obj);
                Unit unit4 = Unit.INSTANCE;
                suspendTask4.invokeSuspend(unit4);
                return unit4;
            case 4:
                Unit unit5 = Unit.INSTANCE;
                return ((SuspendTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit5);
            case 5:
                SuspendTask suspendTask5 = (SuspendTask) create((Continuation) obj2, (CoroutineScope) obj);
                Unit unit6 = Unit.INSTANCE;
                suspendTask5.invokeSuspend(unit6);
                return unit6;
            case 6:
                SuspendTask suspendTask6 = (SuspendTask) create((Continuation) obj2, (MedicineCard) obj);
                Unit unit7 = Unit.INSTANCE;
                suspendTask6.invokeSuspend(unit7);
                return unit7;
            default:
                SuspendTask suspendTask7 = (SuspendTask) create((Continuation) obj2, (CoroutineScope) obj);
                Unit unit8 = Unit.INSTANCE;
                suspendTask7.invokeSuspend(unit8);
                return unit8;
        }
    }

    /**
     * The copy made when the coroutine starts: kinds 0 to 14 are copied by p, the piece's kinds by
     * create(continuation, obj).
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // completion has the static type Continuation, so create(completion, value) resolves to
        // the overload below rather than back to this method.
        return this.switchId < 15 ? p(completion, value) : create(completion, value);
    }

    /**
     * Copies a piece task for a new continuation. Kinds 3, 4 and 6 put obj in receiver; the others
     * copy receiver, first and second and ignore obj. Kind 4 passes first without a cast, since
     * its body only forwards it.
     */
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0:
                return new SuspendTask((BackupManager) this.receiver, (RestoreResult) this.first, (Ref.BooleanRef) this.second, continuation, (byte) 0);
            case 1:
                return new SuspendTask((OutputStreamWriter) this.receiver, (Medicine) this.first, (MedicineExporter) this.second, continuation, (byte) 1);
            case 2:
                return new SuspendTask((MutableState) this.receiver, (EventStore) this.first, (Function1) this.second, continuation, (byte) 2);
            case 3:
                SuspendTask suspendTask = new SuspendTask(continuation, (EventEditViews) this.first, (AppCompatDialog) this.second, (byte) 3);
                suspendTask.receiver = obj;
                return suspendTask;
            case 4:
                SuspendTask suspendTask2 = new SuspendTask(continuation, this.first, (EventRepository) this.second, (byte) 4);
                suspendTask2.receiver = obj;
                return suspendTask2;
            case 5:
                return new SuspendTask((AlarmVolumeController) this.receiver, (SnapshotStateList) this.first, (ImmutableList) this.second, continuation, (byte) 5);
            case 6:
                SuspendTask suspendTask3 = new SuspendTask(continuation, (MedicineFormatter) this.first, (AppCompatDialog) this.second, (byte) 6);
                suspendTask3.receiver = obj;
                return suspendTask3;
            default:
                return new SuspendTask((StockSettingsFragment) this.receiver, (String) this.first, (LocalDate) this.second, continuation, (byte) 7);
        }
    }

    /**
     * Runs the piece bodies, each after checking the resume value with throwOnFailure.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        if (this.switchId < 15) {
            return r(obj);
        }
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                BackupManager backupManager = (BackupManager) this.receiver;
                // The RestoreResult is dismissed only while fragmentHost is set. The result dialog
                // is shown in both cases, with its message chosen by the BooleanRef.
                if (backupManager.fragmentHost != null) {
                    ((RestoreResult) this.first).dismiss();
                }
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(backupManager.context);
                alertBuilder.setMessage(((Ref.BooleanRef) this.second).element ? R.string.restore_successful : R.string.restore_failed);
                alertBuilder.setPositiveButton(R.string.ok, new DialogDismissListener((byte) 0));
                alertBuilder.show();
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Writes a three-field line: the medicine name, an empty field and the
                // no-reminders text, so a name N gives N;; followed by that text.
                try {
                    ((OutputStreamWriter) this.receiver).write(String.format("%s;%s;%s\n", Arrays.copyOf(new Object[]{((Medicine) this.first).medicineName, "", ((MedicineExporter) this.second).context.getString(R.string.no_reminders)}, 3)));
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                EventWriter.write((MutableState) this.receiver, (EventStore) this.first, (Function1) this.second);
                return Unit.INSTANCE;
            case 3:
                // The Pair's first value is the DoseStatus; its second is a Boolean that hides the
                // toggle group when true.
                Pair indexedWord = (Pair) this.receiver;
                ResultKt.throwOnFailure(obj);
                EventEditViews eventEditViews = (EventEditViews) this.first;
                AppCompatDialog pickerDialog = (AppCompatDialog) this.second;
                DoseStatus doseStatus = (DoseStatus) indexedWord.getFirst();
                View viewRequireViewById = pickerDialog.requireViewById(R.id.takenText);
                viewRequireViewById.getClass();
                TextView textView = (TextView) viewRequireViewById;
                // The label follows the ordinal: 1 shows taken, 2 skipped, and 4 acknowledged,
                // with the amount hint cleared when that layout exists. Any other ordinal hides
                // the label (8 is View.GONE). Reordering DoseStatus would change this mapping.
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
                // Any status but RAISED wires both the taken timestamp and the date fields: flow
                // collection in the lifecycle scope, focus and text listeners, and the date field
                // made visible (0 is View.VISIBLE). RAISED hides both fields instead.
                if (indexedWord.getFirst() != DoseStatus.RAISED) {
                    Flow takenTimestampFlow = eventEditViews.getViewModel().takenTimestampFlow;
                    EditEventFieldUpdate editEventFieldUpdate = new EditEventFieldUpdate(eventEditViews, null, (byte) 2);
                    FlowKt.launchIn(FlowKt.onEach(takenTimestampFlow, editEventFieldUpdate), LifecycleOwnerKt.getLifecycleScope(eventEditViews));
                    EditText editText = eventEditViews.editEventTakenTimestamp;
                    if (editText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editEventTakenTimestamp");
                        throw null;
                    }
                    EditFieldHelper editFieldHelper = new EditFieldHelper(eventEditViews, (byte) 2);
                    EditFieldListener editFieldListener = new EditFieldListener(eventEditViews, (byte) 2);
                    editText.setOnFocusChangeListener(new FocusChangeHandler(editFieldHelper, eventEditViews, editFieldListener));
                    editText.addTextChangedListener(new TextChangeHandler(eventEditViews, editFieldHelper, editFieldListener, (byte) 1));
                    Flow takenDateFlow = eventEditViews.getViewModel().takenDateFlow;
                    EditEventFieldUpdate editEventFieldUpdate2 = new EditEventFieldUpdate(eventEditViews, null, (byte) 3);
                    FlowKt.launchIn(FlowKt.onEach(takenDateFlow, editEventFieldUpdate2), LifecycleOwnerKt.getLifecycleScope(eventEditViews));
                    EditText editText2 = eventEditViews.editEventTakenDate;
                    if (editText2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editEventTakenDate");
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
                        Intrinsics.throwUninitializedPropertyAccessException("editEventTakenTimestamp");
                        throw null;
                    }
                    view.setVisibility(8);
                    View view2 = eventEditViews.editEventTakenDate;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editEventTakenDate");
                        throw null;
                    }
                    view2.setVisibility(8);
                }
                if (((Boolean) indexedWord.getSecond()).booleanValue()) {
                    MaterialButtonToggleGroup materialButtonToggleGroup = eventEditViews.editEventToggleGroup;
                    if (materialButtonToggleGroup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editEventToggleGroup");
                        throw null;
                    }
                    materialButtonToggleGroup.setVisibility(8);
                } else {
                    // When the hide flag is false, ordinals 0 and 2 check the skipped button, 1
                    // checks the taken button, and any other ordinal hides the group.
                    int iOrdinal2 = ((DoseStatus) indexedWord.getFirst()).ordinal();
                    if (iOrdinal2 == 0 || iOrdinal2 == 2) {
                        MaterialButtonToggleGroup materialButtonToggleGroup2 = eventEditViews.editEventToggleGroup;
                        if (materialButtonToggleGroup2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editEventToggleGroup");
                            throw null;
                        }
                        materialButtonToggleGroup2.check(R.id.skippedToggleButton);
                    } else if (iOrdinal2 == 1) {
                        MaterialButtonToggleGroup materialButtonToggleGroup3 = eventEditViews.editEventToggleGroup;
                        if (materialButtonToggleGroup3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editEventToggleGroup");
                            throw null;
                        }
                        materialButtonToggleGroup3.check(R.id.takenToggleButton);
                    } else {
                        View viewRequireViewById2 = eventEditViews.editEventToggleGroup;
                        if (viewRequireViewById2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editEventToggleGroup");
                            throw null;
                        }
                        viewRequireViewById2.setVisibility(8);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                Object disposableScope = this.first;
                EventRepository eventRepository = (EventRepository) this.second;
                // Both ReminderSaveAction bodies are launched in the received scope, and neither
                // waits for the other. The second launch's Job is the value invoke returns for
                // this kind.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReminderSaveAction(disposableScope, eventRepository, null, (byte) 1));
                return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReminderSaveAction(disposableScope, eventRepository, null, (byte) 2));
            case 5:
                SnapshotStateList reminderList = (SnapshotStateList) this.first;
                ResultKt.throwOnFailure(obj);
                // Refills the list only while the controller's state is false; clear followed by
                // addAll replaces every item with the captured list.
                if (!((Boolean) ((AlarmVolumeController) this.receiver).state.getValue()).booleanValue()) {
                    reminderList.clear();
                    reminderList.addAll((ImmutableList) this.second);
                }
                return Unit.INSTANCE;
            case 6:
                MedicineCard medicineCard = (MedicineCard) this.receiver;
                ResultKt.throwOnFailure(obj);
                MedicineFormatter medicineFormatter = (MedicineFormatter) this.first;
                Dialog dialog = (AppCompatDialog) this.second;
                // requireViewById throws when the id is not in the dialog's layout, so the dialog
                // must already hold these views.
                TextView nameTextView = (TextView) dialog.requireViewById(R.id.medicineName);
                MedicineStringFormatter medicineStringFormatter = medicineFormatter.medicineStringFormatter;
                if (medicineStringFormatter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("medicineStringFormatter");
                    throw null;
                }
                DisplaySettings displaySettings = medicineCard.displaySettings;
                Medicine medicine = medicineCard.medicine;
                // Builds the title from the formatted name in bold (StyleSpan(1) is Typeface.BOLD)
                // plus an optional bracket. Example: stock text S and tags T give name (S T);
                // stock alone gives name (S); with neither, no bracket is added.
                SpannableStringBuilder nameBuilder = new SpannableStringBuilder();
                StyleSpan styleSpan = new StyleSpan(1);
                int nameStart = nameBuilder.length();
                nameBuilder.append(MedicineTexts.formatName(medicine, false, displaySettings));
                nameBuilder.setSpan(styleSpan, nameStart, nameBuilder.length(), 17);
                SpannableStringBuilder detailsBuilder = new SpannableStringBuilder();
                SpannableStringBuilder tagsBuilder = MedicineTexts.formatTags(medicineCard.tags);
                String stockText = "";
                // Stock text appears only when isStockManaged is true, built from the medicine's
                // amount and unit.
                if (medicine.isStockManaged()) {
                    stockText = medicineStringFormatter.context.getString(R.string.medicine_stock_string, StockFormatter.formatAmount(medicine.amount, StockFormatter.unitOf(medicine)));
                }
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
                    Intrinsics.throwUninitializedPropertyAccessException("medicineStringFormatter");
                    throw null;
                }
                datesTextView.setText(medicineStringFormatter2.formatDates(medicine));
                CharSequence datesText = datesTextView.getText();
                // An empty dates or notes text hides its view, while a null text leaves the view
                // visible.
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
                // Puts the reminder type's icon in the start (left) drawable slot, with none in
                // the other slots.
                reminderTextView.setCompoundDrawablesWithIntrinsicBounds(ReminderIcons.iconFor(medicineCard.reminder.getType()), 0, 0, 0);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                String str = (String) this.first;
                LocalDate localDate = (LocalDate) this.second;
                // The run-out summary takes the captured text. The calendar entry shows only for a
                // non-null date other than LocalDate.MAX, and the out-of-stock reminder entry
                // shows for any non-null date; so LocalDate.MAX shows the reminder entry but not
                // the calendar one. Any of these preferences that is not found is skipped.
                PreferenceFragmentCompat preferenceHost = (StockSettingsFragment) this.receiver;
                Preference preferenceG = (EditTextPreference) preferenceHost.findPreference("stock_run_out_date");
                if (preferenceG != null) {
                    preferenceG.setSummary(str);
                }
                Preference preferenceG2 = preferenceHost.findPreference("stock_run_out_to_calendar");
                if (preferenceG2 != null) {
                    preferenceG2.setVisible((localDate == null || localDate.equals(LocalDate.MAX)) ? false : true);
                }
                Preference preferenceG3 = preferenceHost.findPreference("create_out_of_stock_reminder");
                if (preferenceG3 != null) {
                    preferenceG3.setVisible(localDate != null);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Leaves receiver null. For kinds 3, 4 and 6, create fills it in from the invocation argument.
     * The continuation comes first, so this differs from the (Object, Object, Continuation, byte)
     * constructor of kinds 0 to 14.
     */
    public SuspendTask(Continuation continuation, Object obj, Object obj2, byte b) {
        super(2, continuation);
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.switchId = (byte) (b + 15);
        this.argument = null;
    }
}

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

/**
 * One class carries 15 coroutine bodies, chosen by switchId. p copies a task for a new
 * continuation, and r runs the chosen body.
 */
public final class SuspendTask extends yt3 implements g81 {
    public final byte switchId;
    public final Object argument;
    public Object receiver;

    /**
     * Used only for case 4, where argument is the callback and receiver is filled in later by p.
     */
    public SuspendTask(ed0 continuation, ContentLambda3 callback) {
        super(2, continuation);
        this.switchId = (byte) 4;
        this.argument = callback;
    }

    /**
     * Both receiver and argument are fixed at creation and copied by p.
     */
    public SuspendTask(Object dispatcher, Object function, ed0 continuation, byte switchId) {
        super(2, continuation);
        this.switchId = switchId;
        this.receiver = dispatcher;
        this.argument = function;
    }

    /**
     * receiver stays null until p stores the coroutine's input in it.
     */
    public SuspendTask(Object job, ed0 continuation, byte switchId) {
        super(2, continuation);
        this.switchId = switchId;
        this.argument = job;
    }

    /**
     * Makes a fresh task for p2 and runs it. Cases 3, 4, 11 and 13 return r's result, while the
     * others return h94.a.
     */
    @Override
    public final Object b(Object p1, Object p2) {
        switch (this.switchId) {
            case 0:
                ((SuspendTask) p((ed0) p2, (se0) p1)).r(h94.a);
                return h94.a;
            case 1:
                ((SuspendTask) p((ed0) p2, (se0) p1)).r(h94.a);
                return h94.a;
            case 2:
                ((SuspendTask) p((ed0) p2, (se0) p1)).r(h94.a);
                return h94.a;
            case 3:
                return ((SuspendTask) p((ed0) p2, (se0) p1)).r(h94.a);
            case 4:
                return ((SuspendTask) p((ed0) p2, (SourceHolder) p1)).r(h94.a);
            case 5:
                ((SuspendTask) p((ed0) p2, (se0) p1)).r(h94.a);
                return h94.a;
            case 6:
                ((SuspendTask) p((ed0) p2, (se0) p1)).r(h94.a);
                return h94.a;
            case 7:
                ((SuspendTask) p((ed0) p2, (se0) p1)).r(h94.a);
                return h94.a;
            case 8:
                ((SuspendTask) p((ed0) p2, (List) p1)).r(h94.a);
                return h94.a;
            case 9:
                ((SuspendTask) p((ed0) p2, (se0) p1)).r(h94.a);
                return h94.a;
            case 10:
                ((SuspendTask) p((ed0) p2, (se0) p1)).r(h94.a);
                return h94.a;
            case 11:
                return ((SuspendTask) p((ed0) p2, (se0) p1)).r(h94.a);
            case 12:
                ((SuspendTask) p((ed0) p2, (List) p1)).r(h94.a);
                return h94.a;
            case 13:
                return ((SuspendTask) p((ed0) p2, (se0) p1)).r(h94.a);
            default:
                ((SuspendTask) p((ed0) p2, (se0) p1)).r(h94.a);
                return h94.a;
        }
    }

    /**
     * The new task must keep this switchId so r runs the same body. Cases 3, 4, 6, 8, 11, 12 and
     * 13 put obj into receiver, and the rest copy receiver over.
     */
    @Override
    public final ed0 p(ed0 continuation, Object obj) {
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
                        continuation, (ContentLambda3) this.argument
                );
                task.receiver = obj;
                return task;
            }
            case 5:
                return new SuspendTask(
                        (ProgressFlow) this.receiver, (ProgressFlow) this.argument,
                        continuation, (byte) 5
                );
            case 6: {
                SuspendTask task = new SuspendTask(
                        (LifecycleHolder) this.argument, continuation, (byte) 6
                );
                task.receiver = obj;
                return task;
            }
            case 7:
                return new SuspendTask(
                        (SwipeHolder) this.receiver, (ProgressFlow) this.argument,
                        continuation, (byte) 7
                );
            case 8: {
                SuspendTask task = new SuspendTask(
                        (ReminderRepository2) this.argument, continuation, (byte) 8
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
                        (g81) this.argument, continuation, (byte) 11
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
                        (PdfPageWriter) this.argument, continuation, (byte) 13
                );
                task.receiver = obj;
                return task;
            }
            default:
                return new SuspendTask(
                        (SwipeHolder) this.receiver, (ContentLambda3) this.argument,
                        continuation, (byte) 14
                );
        }
    }

    @Override
    public final Object r(Object obj) {
        // Every failure is rethrown unchanged by sneakyThrow, checked exceptions included.
        try {
            switch (this.switchId) {
                case 0:
                    CoroutineUtils.throwOnFailure(obj);
                    BackupManager viewModel = ((AppOptionsActions) this.receiver).getViewModel();
                    Uri backupUri = (Uri) this.argument;
                    viewModel.getClass();
                    // The restore runs in the BackupManager's lifecycle scope, not in this
                    // coroutine, so this body returns before it finishes.
                    Coroutines.launch(
                            Coroutines.lifecycleScope(viewModel.lifecycleOwner), viewModel.defaultDispatcher,
                            new BackupRestoreLambda(backupUri, viewModel, null, (byte) 0), 2
                    );
                    return h94.a;
                case 1:
                    CoroutineUtils.throwOnFailure(obj);
                    // Writes a UTF-8 file with semicolon-separated fields: a header row, then one
                    // row per event.
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                            new FileOutputStream((File) this.receiver), StandardCharsets.UTF_8
                    );
                    EventExporter eventExporter = (EventExporter) this.argument;
                    try {
                        Context context = eventExporter.context;
                        TimeFormatter dateFormatter = eventExporter.dateFormatter;
                        outputStreamWriter.write(
                                ListCopier.joinToString(MonthMath.exportHeaders(context), ";", null, null, null, 62)
                                        .concat("\n")
                        );
                        Iterator it = eventExporter.events.iterator();
                        while (it.hasNext()) {

                            ReminderEvent reminderEvent;
                            reminderEvent = (ReminderEvent) it.next();

                            Instant remindedAt = reminderEvent.remindedTimestamp;
                            Instant processedAt = reminderEvent.processedTimestamp;
                            DoseStatus doseStatus = reminderEvent.status;
                            dateFormatter.getClass();
                            Context formatterContext = dateFormatter.context;
                            String remindedText = SaverHelper.formatDateTime(formatterContext, remindedAt);
                            DoseStatus doseStatus2 = DoseStatus.TAKEN;
                            // Processed times appear only for TAKEN events; any other status
                            // leaves those columns empty.
                            String processedText = doseStatus == doseStatus2 ?
                                    SaverHelper.formatDateTime(formatterContext, processedAt) : "";
                            String tagsText = ListCopier.joinToString(reminderEvent.tags, ", ", null, null, null, 62);
                            String intervalText = TimeFormatter.formatMinutes(reminderEvent.lastIntervalReminderTimeInMinutes);
                            LinkedHashMap formatCache = TimestampFormats.cache;
                            String processedIso = doseStatus == doseStatus2 ?
                                    Instant.ofEpochSecond(processedAt.getEpochSecond()).toString() : "";

                            // Nine fields per row. The last two are the reminded and processed
                            // times as ISO-8601 UTC, cut to whole seconds.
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
                        // On failure, the writer is closed with the error passed along, then the
                        // error propagates.
                        try {
                            throw error;
                        } finally {
                            Collections2.closeFinally(outputStreamWriter, error);
                        }
                    }
                    // This close runs only on success; the failure path closes the writer above.
                    outputStreamWriter.close();
                    return h94.a;
                case 2:
                    CoroutineUtils.throwOnFailure(obj);
                    ((OutputStreamWriter) this.receiver).write((String) this.argument);
                    return h94.a;
                case 3: {
                    CoroutineUtils.throwOnFailure(obj);
                    se0 scope = (se0) this.receiver;
                    ReminderDeleter deleter = (ReminderDeleter) this.argument;
                    // The previous delete job is taken out of the slot and handed to the new job.
                    uk1 previousJob = (uk1) deleter._deleteJob.getAndSet(null);
                    AtomicReference atomicReference = deleter._deleteJob;
                    wp3 deleteJob = Coroutines.launch(
                            scope, null,
                            new DeleteJobAction(previousJob, deleter, null, (byte) 6), 3
                    );
                    // Stores the new job only into an empty slot and retries while the slot stays
                    // empty. Returns false once another job is already stored.
                    do {
                        if (atomicReference.compareAndSet(null, deleteJob)) {
                            return true;
                        }
                    } while (atomicReference.get() == null);
                    return false;
                }
                case 4: {
                    CoroutineUtils.throwOnFailure(obj);
                    SourceHolder sourceHolder = (SourceHolder) this.receiver;
                    sourceHolder.getClass();
                    // The callback's result on the source's current value becomes this task's
                    // result. The holder must be a ConnectionSource.
                    return ((ContentLambda3) this.argument).invoke(((ConnectionSource) sourceHolder).current());
                }
                case 5: {
                    CoroutineUtils.throwOnFailure(obj);
                    ContentLambda3 callback = (ContentLambda3) ((ProgressFlow) this.receiver).getValue();
                    ProgressFlow progressFlow = (ProgressFlow) this.argument;
                    Boolean enabled = (Boolean) progressFlow.getValue();
                    // A null value throws here, before the callback runs.
                    enabled.booleanValue();
                    callback.invoke(enabled);
                    return h94.a;
                }
                case 6: {
                    CoroutineUtils.throwOnFailure(obj);
                    se0 scope = (se0) this.receiver;
                    LifecycleHolder lifecycleHolder = (LifecycleHolder) this.argument;
                    ps1 lifecycle = lifecycleHolder.lifecycle;
                    // Below INITIALIZED the holder is never handed to the lifecycle, and the scope
                    // is cancelled instead.
                    if (((ys1) lifecycle).i.compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycle.a(lifecycleHolder);
                    } else {
                        EditTextUtils.cancel(scope.f(), null);
                    }
                    return h94.a;
                }
                case 7:
                    CoroutineUtils.throwOnFailure(obj);
                    // Sets the flag only for EndToStart and never resets it to false here.
                    if (((MonthStateHolder) ((SwipeHolder) this.receiver).machine.stateFlow).getValue() == ju3.EndToStart) {
                        ((ProgressFlow) this.argument).setValue(Boolean.TRUE);
                    }
                    return h94.a;
                case 8: {
                    List list = (List) this.receiver;
                    CoroutineUtils.throwOnFailure(obj);
                    ReminderRepository2 miscellaneousRepository = (ReminderRepository2) this.argument;
                    ReminderLiveData reminderLiveData = miscellaneousRepository.liveData;
                    ChartData chartData = Collections2.toChartData(list);
                    reminderLiveData.getClass();
                    reminderLiveData.data.setValue(chartData);
                    // Both values are set on every call, even for an empty list.
                    reminderLiveData.loading.setValue(Boolean.TRUE);
                    return h94.a;
                }
                case 9:
                    CoroutineUtils.throwOnFailure(obj);
                    BaseDataPreferenceFragment baseDataPreferenceFragment = (BaseDataPreferenceFragment) this.receiver;
                    // prepare runs before any preference is looked up.
                    baseDataPreferenceFragment.prepare(baseDataPreferenceFragment.ownerId, (String) this.argument);
                    try {
                        HolderWrapper roomDatabase = SQLiteUtil.findHolder(baseDataPreferenceFragment);
                        for (Map.Entry entry : baseDataPreferenceFragment.typeMap.entrySet()) {
                            Preference preference = baseDataPreferenceFragment.findPreference(
                                    (CharSequence) entry.getKey()
                            );
                            // Every key in typeMap must have a preference, or getClass throws
                            // NullPointerException.
                            preference.getClass();
                            preference.m = new PreferenceListener(
                                    roomDatabase, entry, baseDataPreferenceFragment
                            );
                        }
                    } catch (IllegalStateException ignored) {
                        // Without a holder these preferences keep no listener.
                    }

                    for (Map.Entry entry : baseDataPreferenceFragment.getPreferenceMap().entrySet()) {

                        Preference preference = baseDataPreferenceFragment.findPreference(
                                (CharSequence) entry.getKey()
                        );
                        // Every key in the preference map must have a preference, or getClass
                        // throws NullPointerException.
                        preference.getClass();
                        preference.m = new PreferenceListener(
                                entry, baseDataPreferenceFragment, preference
                        );
                    }
                    baseDataPreferenceFragment.setDataMap(
                            baseDataPreferenceFragment.getDataStore().readAll()
                    );
                    // Launched in the fragment's lifecycle scope, so it outlives this coroutine.
                    Coroutines.launch(
                            Coroutines.lifecycleScope(baseDataPreferenceFragment), null,
                            new ResumableTask(baseDataPreferenceFragment, null, (byte) 9), 3
                    );
                    return h94.a;
                case 10: {
                    CoroutineUtils.throwOnFailure(obj);
                    MonthController monthController = (MonthController) this.receiver;
                    LocalDate localDate = (LocalDate) this.argument;
                    monthController.getClass();
                    MonthStateHolder monthStateHolder = monthController.monthState;
                    // Picking the same date does nothing: there is no state write and no reload.
                    if (!localDate.equals((LocalDate) monthStateHolder.getValue())) {
                        monthStateHolder.setValue(localDate);
                        monthController.reload();
                    }
                    return h94.a;
                }
                case 11: {
                    CoroutineUtils.throwOnFailure(obj);
                    se0 scope = (se0) this.receiver;
                    // The scope's context must hold a le0 under BidiContext.KEY. A missing entry
                    // throws at getClass, and a different type fails the cast.
                    ContextElement contextElement = scope.f().n(BidiContext.KEY);
                    contextElement.getClass();
                    le0 coroutineDispatcher = (le0) contextElement;
                    bl1 job = new ReminderListLoader(true);
                    job.U(null);
                    SuspendBlock suspendBlock = new SuspendBlock(
                            job, (g81) this.argument, null, (byte) 21
                    );

                    Coroutines.start(t91.h, coroutineDispatcher, ve0.UNDISPATCHED, suspendBlock);
                    // Waits while the job's state is still a pf1; any exception other than an
                    // interruption propagates.
                    while (job.R() instanceof pf1) {
                        try {
                            return EditTextUtils.runWith(
                                    coroutineDispatcher, new ResumableTask(job, null, (byte) 15)
                            );
                        } catch (Exception e) {
                            // An interrupted wait checks the job again.
                            if (!(e instanceof InterruptedException)) {
                                throw e;
                            }
                        }
                    }
                    Object state = job.R();
                    if (state instanceof pf1) {
                        CoroutineErrors.throwIllegalState("This job has not completed yet");
                        return null;
                    }
                    // A c80 state carries a failure, which is rethrown as is; any other state is
                    // unboxed as the result.
                    if (state instanceof c80) {
                        throw ((c80) state).a;
                    }
                    return ComposeUtils.unboxState(state);
                }
                case 12: {
                    Iterable items = (List) this.receiver;
                    CoroutineUtils.throwOnFailure(obj);
                    SelectionHolder selectionHolder = (SelectionHolder) this.argument;
                    // The selection shrinks to keys still present in the new items. For example,
                    // selected {a, b} with new keys {b, c} keeps {b}.
                    selectionHolder.selectedState.setValue(Collections2.toItemList(items));
                    Iterable selected = (Iterable) selectionHolder.getSelected();
                    Codec keyMapper = selectionHolder.keyMapper;
                    ArrayList keys = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
                    for (Object item : items) {
                        keys.add(keyMapper.apply(item));
                    }
                    LinkedHashSet remaining = ListCopier.intersect(selected, (Iterable) ListCopier.toSet(keys));
                    selectionHolder.selectedSet.setValue(remaining);
                    // hasSelection is only ever cleared here, never set to TRUE.
                    if (selectionHolder.getSelected().isEmpty()) {
                        selectionHolder.hasSelection.setValue(Boolean.FALSE);
                    }
                    return h94.a;
                }
                case 13: {
                    CoroutineUtils.throwOnFailure(obj);
                    se0 scope = (se0) this.receiver;
                    PdfPageWriter pdfPageWriter = (PdfPageWriter) this.argument;
                    // Any failure, including an earlier finish or an unset pdfDocument, becomes a
                    // false result instead of being thrown.
                    try {
                        if (pdfPageWriter.closed) {
                            throw new IllegalStateException("Cannot use as finish has been called.");
                        }
                        PdfDocument pdfDocumentFinishPage = pdfPageWriter.pdfDocument;
                        if (pdfDocumentFinishPage == null) {
                            ComposeUtils.throwUninitialized("pdfDocument");
                            throw null;
                        }
                        // The open page is finished before the document is written and closed.
                        pdfDocumentFinishPage.finishPage(pdfPageWriter.pageInfo());
                        PdfDocument pdfDocument = pdfPageWriter.pdfDocument;
                        if (pdfDocument == null) {
                            ComposeUtils.throwUninitialized("pdfDocument");
                            throw null;
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(pdfPageWriter.outputFile);
                        pdfDocument.writeTo(fileOutputStream);
                        PdfDocument pdfDocument2 = pdfPageWriter.pdfDocument;
                        if (pdfDocument2 == null) {
                            ComposeUtils.throwUninitialized("pdfDocument");
                            throw null;
                        }
                        pdfDocument2.close();
                        // Set only after close succeeds, so a failure above leaves closed false.
                        pdfPageWriter.closed = true;
                        obj = h94.a;
                    } catch (Throwable error) {
                        obj = new q83(error);
                    }
                    // Returns true when every step succeeded, and false when the error was
                    // captured in q83.
                    return true ^ (obj instanceof q83);
                }
                default: {
                    CoroutineUtils.throwOnFailure(obj);
                    SwipeMachine swipeMachine = ((SwipeHolder) this.receiver).machine;
                    // Reports nothing once settled. Otherwise a positive velocity reports
                    // StartToEnd, a negative one EndToStart, and zero or NaN reports Settled.
                    if (((MonthStateHolder) swipeMachine.settleFlow).getValue() != ju3.Settled) {
                        ContentLambda3 callback = (ContentLambda3) this.argument;
                        ju3 dismissValue = ju3.Settled;
                        if (((aq2) swipeMachine.velocity).g() != 0.0f && !Float.isNaN(((aq2) swipeMachine.velocity).g())) {
                            if (((aq2) swipeMachine.velocity).g() > 0.0f) {
                                dismissValue = ju3.StartToEnd;
                            } else {
                                dismissValue = ju3.EndToStart;
                            }
                        }

                        callback.invoke(dismissValue);
                    }
                    return h94.a;
                }
            }
        } catch (Throwable thrown) {
            // Rethrown without wrapping, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Runs one of many small screen actions as a no-argument Kotlin function: the byte given to the
 * constructor picks a branch of invoke(), and the receiver kept by FunctionReferenceImpl is cast
 * to whatever that branch needs. Several branches build and show an AlertDialog whose buttons
 * forward to other callbacks. Others launch coroutine work, write a preference and reload, update
 * state holders, or cancel a scope and close connections. Most branches return Unit.INSTANCE, and
 * a few hand back a computed value. Any Throwable raised inside is rethrown unchanged.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.torterix.medtimer.R;
import com.torterix.medtimer.feature.ui.medicine.EditMedicineFragment;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.contentcapture.ContentCaptureSessionCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import com.maltaisn.icondialog.IconDialog;
import com.maltaisn.icondialog.IconDialogSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Set;

public final class DialogTaskRunner extends FunctionReferenceImpl implements Function0 {
    /**
     * Selects the branch of invoke(): values 0 to 24 have their own cases, and every other value
     * falls to the default branch that shuts down an ia3.
     */
    public final byte actionId;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which keeps the receiver that
     * invoke() reads; the last byte becomes actionId.
     */
    public DialogTaskRunner(int arity, Object receiver, Class owner, String name, String signature, int flags, byte b) {
        super(arity, receiver, owner, name, signature, flags);
        this.actionId = b;
    }

    @Override
    public final Object invoke() {
        try {
            byte b = this.actionId;
            // receiver is typed Object, so each case casts it; a receiver of the wrong type for
            // the chosen actionId fails with ClassCastException.
            Object obj = this.receiver;
            switch (b) {
                case 0:
                    ScreenDependencies deps = (ScreenDependencies) obj;
                    Fragment fragmentManager = deps.fragmentManager;
                    // With no reminder loaded nothing happens and the screen stays open; otherwise
                    // navigateUp() is called once duplicate() has returned.
                    if (deps.reminder != null) {
                        Context applicationContext = fragmentManager.requireContext().getApplicationContext();
                        deps.store.duplicate(deps.reminder, deps.factory, deps.callbackA);
                        NavHostFragment.findNavController(fragmentManager).navigateUp();
                    }
                    return Unit.INSTANCE;
                case 1:
                    ScreenDependencies deps2 = (ScreenDependencies) obj;
                    Fragment fragmentManager2 = deps2.fragmentManager;
                    Reminder reminder = deps2.reminder;
                    if (reminder != null) {
                        ScreenStore store = deps2.store;
                        if (reminder != null) {
                            // The delete task is built before the dialog opens, but only the Yes
                            // button reaches it, through the TaggedLambda that holds it together
                            // with DeferredAction(deps2, 2).
                            UiTaskHost deleteTask = store.deleteTask(reminder, LifecycleOwnerKt.getLifecycleScope(fragmentManager2), deps2.callbackA);
                            Context dialogContext = fragmentManager2.requireContext();
                            dialogContext.getClass();
                            DeferredAction deferredAction = new DeferredAction(deps2, (byte) 2);
                            Function0 dismissAction = () -> Unit.INSTANCE;
                            TaggedLambda confirmAction = new TaggedLambda(deleteTask, deferredAction, (byte) 25);
                            Function0 cancelAction = dismissAction;
                            AlertDialog.Builder confirmDialog = new AlertDialog.Builder(dialogContext);
                            confirmDialog.setTitle(R.string.confirm);
                            confirmDialog.setMessage(R.string.are_you_sure_delete_reminder);
                            confirmDialog.setPositiveButton(R.string.yes, (dialog, which) -> confirmAction.invoke());
                            // Cancel, a tap outside and Back all run the same no-op, so dismissing
                            // the dialog never deletes the reminder.
                            confirmDialog.setNegativeButton(R.string.cancel, (dialog, which) -> cancelAction.invoke());
                            DialogInterface.OnCancelListener cancelListener = dialog -> cancelAction.invoke();
                            confirmDialog.setOnCancelListener(cancelListener);
                            confirmDialog.show();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("reminder");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                case 2:
                    View view = (View) obj;
                    // l1.j is called only on API 30 and above; the content capture part needs API
                    // 29 because ContentCaptureSession exists only from that level.
                    if (Build.VERSION.SDK_INT >= 30) {
                        l1.j(view);
                    }
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentCaptureSession session = p8.q(view);
                        ContentCaptureSessionCompat captureHelper;
                        if (session != null) {
                            captureHelper = ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view);
                        } else {
                            captureHelper = null;
                        }
                        // Returns the compat wrapper, or null when p8.q gives no session; below
                        // API 29 the result is always null.
                        return captureHelper;
                    }
                    return null;
                case 3:
                    BackupManager viewModel = ((AppOptionsActions) obj).getViewModel();
                    // Clears the in-progress flag before the choice dialog opens.
                    viewModel.setBackupInProgress(false);
                    AutomaticBackupOption currentOption = viewModel.getSettingsStore().state.getValue().getAutomaticBackupOption();
                    Context context = viewModel.context;
                    String[] stringArray = context.getResources().getStringArray(R.array.automatic_backup_options);
                    // getClass() acts as a null check: a null array throws NullPointerException
                    // here rather than inside the dialog.
                    stringArray.getClass();
                    // The ordinal is used as the pre-checked row, so the string array must list
                    // the options in the enum's declaration order; for example, ordinal 2 checks
                    // the third string.
                    int ordinal = currentOption.ordinal();
                    AlertDialog.Builder autoBackupDialog = new AlertDialog.Builder(context);
                    autoBackupDialog.setTitle(R.string.automatic_backup);
                    autoBackupDialog.setSingleChoiceItems((CharSequence[]) stringArray, ordinal, new DialogClickListener(viewModel, (byte) 0));
                    // A null listener still dismisses the dialog; picking a row is handled by
                    // DialogClickListener(viewModel, 0).
                    autoBackupDialog.setNegativeButton(R.string.cancel, null);
                    autoBackupDialog.show();
                    return Unit.INSTANCE;
                case 4:
                    BackupManager viewModel2 = ((AppOptionsActions) obj).getViewModel();
                    AlertDialog.Builder backupDialog = new AlertDialog.Builder(viewModel2.context);
                    backupDialog.setTitle(R.string.backup);
                    // One flag per entry of R.array.backup_types, both starting checked; the array
                    // has exactly two slots, so the resource is expected to list two types.
                    boolean[] checkedTypes = {true, true};
                    // Each toggle stores the row's new state at that row's position in
                    // checkedTypes.
                    backupDialog.setMultiChoiceItems(R.array.backup_types, checkedTypes, (dialog, which, isChecked) -> checkedTypes[which] = isChecked);
                    // OK launches a coroutine in the lifecycle scope of viewModel2.lifecycleOwner,
                    // so it is cancelled when that owner is destroyed; it receives the dialog's
                    // ListView, not checkedTypes.
                    backupDialog.setPositiveButton(R.string.ok, (dialog, which) -> BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewModel2.lifecycleOwner),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineStateMachine(viewModel2, ((AlertDialog) dialog).getListView(), null, (byte) 6)));
                    backupDialog.show();
                    return Unit.INSTANCE;
                case 5:
                    BackupManager viewModel3 = ((AppOptionsActions) obj).getViewModel();
                    AlertDialog.Builder restoreDialog = new AlertDialog.Builder(viewModel3.context);
                    restoreDialog.setTitle(R.string.restore);
                    restoreDialog.setMessage(R.string.restore_start);
                    // The dialog can be left with Back or Cancel; only OK goes further, through
                    // DialogClickListener(viewModel3, 1).
                    restoreDialog.setCancelable(true);
                    restoreDialog.setPositiveButton(R.string.ok, new DialogClickListener(viewModel3, (byte) 1));
                    restoreDialog.setNegativeButton(R.string.cancel, null);
                    restoreDialog.show();
                    return Unit.INSTANCE;
                case 6:
                    return ((vx3) obj).v0();
                case 7:
                    MedicineItem medicineMenu = (MedicineItem) obj;
                    Context context2 = medicineMenu.c.a;
                    // Yes runs MedicineMenuAction tag 1; Cancel, an outside tap and Back all run
                    // the no-op, so the medicine stays.
                    MedicineMenuAction deleteMedicine = new MedicineMenuAction(medicineMenu, (byte) 1);
                    Function0 keepMedicine = () -> Unit.INSTANCE;
                    AlertDialog.Builder deleteDialog = new AlertDialog.Builder(context2);
                    deleteDialog.setTitle(R.string.confirm);
                    deleteDialog.setMessage(R.string.are_you_sure_delete_medicine);
                    deleteDialog.setPositiveButton(R.string.yes, (dialog, which) -> deleteMedicine.invoke());
                    deleteDialog.setNegativeButton(R.string.cancel, (dialog, which) -> keepMedicine.invoke());
                    DialogInterface.OnCancelListener dismissListener = dialog -> keepMedicine.invoke();
                    deleteDialog.setOnCancelListener(dismissListener);
                    deleteDialog.show();
                    return Unit.INSTANCE;
                case 8:
                    MedicineItem medicineMenu2 = (MedicineItem) obj;
                    DoseRefresher doseRefresher = medicineMenu2.a;
                    MedicineMenuAction onUpdated = new MedicineMenuAction(medicineMenu2, (byte) 2);
                    doseRefresher.getClass();
                    // The work passed is duplicateWithoutReminders, and the callback is
                    // MedicineMenuAction tag 2.
                    doseRefresher.launchUpdate(onUpdated, doseRefresher::duplicateWithoutReminders);
                    return Unit.INSTANCE;
                case 9:
                    MedicineItem medicineMenu3 = (MedicineItem) obj;
                    DoseRefresher doseRefresher2 = medicineMenu3.a;
                    MedicineMenuAction onUpdated2 = new MedicineMenuAction(medicineMenu3, (byte) 0);
                    doseRefresher2.getClass();
                    // Same launchUpdate path as case 8, but the work is a DuplicateNameLambda and
                    // the callback uses tag 0.
                    doseRefresher2.launchUpdate(onUpdated2, new DuplicateNameLambda(doseRefresher2, null));
                    return Unit.INSTANCE;
                case 10:
                    EditMedicineFragment editMedicineFragment = (EditMedicineFragment) obj;
                    // Showing a dialog fragment after state is saved throws IllegalStateException,
                    // and the tag lookup stops a second tap from stacking another picker while one
                    // is showing.
                    if (!editMedicineFragment.getChildFragmentManager().isStateSaved() && editMedicineFragment.getChildFragmentManager().findFragmentByTag("medicine_icon") == null) {
                        IconDialogSettings.Builder settingsBuilder = new IconDialogSettings.Builder();
                        IconDialogSettings settings = settingsBuilder.build();
                        IconDialog iconDialog = new IconDialog();
                        iconDialog.setSettings(settings);
                        // Pre-selects the icon id currently held in the form's iconState.
                        iconDialog.setSelectedIconIds(java.util.Collections.singletonList(editMedicineFragment.getViewModel().form.iconState.getValue()));
                        iconDialog.show(editMedicineFragment.getChildFragmentManager(), "medicine_icon");
                    }
                    return Unit.INSTANCE;
                case 11:
                    // Gives each l21 element of changed a new state. With no node from owner.f(),
                    // all of them become Inactive. With a node whose u flag is set, those met on
                    // its ancestor path get that node's state or ActiveParent, and the rest get
                    // Inactive. With u false, none are updated here.
                    t21 transaction = (t21) obj;
                    ob2 invalidated = transaction.c;
                    ob2 changed = transaction.d;
                    y21 owner = transaction.a;
                    o31 activeNode = owner.f();
                    i31 inactive = i31.Inactive;
                    if (activeNode == null) {
                        // Every changed node becomes inactive.
                        Object[] slots = changed.b;
                        long[] metadata = changed.a;
                        // metadata holds one byte per slot, eight per long; length is
                        // metadata.length - 2, so with three longs words 0 and 1 are scanned and
                        // word 2 never is.
                        int length = metadata.length - 2;
                        if (length >= 0) {
                            int i = 0;
                            while (true) {
                                long j = metadata[i];
                                // A word that fails this mask test is skipped whole; the others
                                // are walked byte by byte from the low end.
                                if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                                    // i2 is 8 for every word before the last scanned one and 7 for
                                    // the last: for i < length the shifted sign bit is 0, and for
                                    // i == length, ~0 >>> 31 gives 1.
                                    int i2 = 8 - ((~(i - length)) >>> 31);
                                    for (int i3 = 0; i3 < i2; i3++) {
                                        // Only a byte below 128 leads to its slot being updated,
                                        // at index i * 8 + i3; for example, word 1, byte 3 is slot
                                        // 11.
                                        if ((j & 255) < 128) {
                                            ((l21) slots[(i << 3) + i3]).V(inactive);
                                        }
                                        j >>= 8;
                                    }
                                    // Only the last scanned word is short, so the scan ends there.
                                    if (i2 != 8) {
                                        break;
                                    }
                                }
                                if (i == length) {
                                    break;
                                }
                                i++;
                            }
                        }
                    } else if (activeNode.u) {
                        // S0() is called only when invalidated holds the node, and before R0()
                        // reads the state that all matched ancestors receive.
                        if (invalidated.c(activeNode)) {
                            activeNode.S0();
                        }
                        i31 activeState = activeNode.R0();
                        if (!activeNode.h.u) {
                            rg1.b("visitAncestors called on an unattached node");
                        }
                        r72 node = activeNode.h;
                        do1 layoutNode = activeNode.requireLayoutNode();
                        // Counts nodes with bit 1024 met so far, the current node included: while
                        // the count is 0 or 1 an element gets activeState, and from 2 on it gets
                        // ActiveParent.
                        int activeAncestors = 0;
                        while (layoutNode != null) {
                            // The inner walk along node.l runs only when the k field of this
                            // level's M.g shares a bit with 5120 (1024 | 4096); otherwise the
                            // whole level is passed over.
                            if ((((r72) layoutNode.M.g).k & 5120) != 0) {
                                for (; node != null; node = node.l) {
                                    int kindSet = node.j;
                                    if ((kindSet & 5120) != 0) {
                                        if ((kindSet & 1024) != 0) {
                                            activeAncestors++;
                                        }
                                        // Each matched element is removed from changed, so the
                                        // pass after the walk reaches only elements not found on
                                        // the path.
                                        if (node instanceof l21 && changed.c(node)) {
                                            if (activeAncestors <= 1) {
                                                ((l21) node).V(activeState);
                                            } else {
                                                ((l21) node).V(i31.ActiveParent);
                                            }
                                            changed.l(node);
                                        }
                                    }
                                }
                            }
                            // Moves up through u() and restarts from the f node of that level's M;
                            // when no level is left, layoutNode is null and the walk stops.
                            layoutNode = layoutNode.u();
                            if (layoutNode != null) {
                                h8 nodeChain = layoutNode.M;
                                if (nodeChain != null) {
                                    node = (kw3) nodeChain.f;
                                    continue;
                                }
                            }
                            node = null;
                        }
                        // Changed nodes that were not ancestors become inactive.
                        Object[] slots2 = changed.b;
                        long[] metadata2 = changed.a;
                        // Uses the same scan as the first loop; elements removed during the walk
                        // are no longer in changed, so only the others are reached.
                        int length2 = metadata2.length - 2;
                        if (length2 >= 0) {
                            int i6 = 0;
                            while (true) {
                                long j2 = metadata2[i6];
                                if ((((~j2) << 7) & j2 & -9187201950435737472L) != -9187201950435737472L) {
                                    int i7 = 8 - ((~(i6 - length2)) >>> 31);
                                    for (int i8 = 0; i8 < i7; i8++) {
                                        if ((j2 & 255) < 128) {
                                            ((l21) slots2[(i6 << 3) + i8]).V(inactive);
                                        }
                                        j2 >>= 8;
                                    }
                                    if (i7 != 8) {
                                        break;
                                    }
                                }
                                if (i6 == length2) {
                                    break;
                                }
                                i6++;
                            }
                        }
                    }
                    if (owner.f() == null || owner.c.R0() == inactive) {
                        owner.c();
                    }
                    // These run last, after every V() call, whichever branch was taken, including
                    // when activeNode.u is false.
                    invalidated.b();
                    changed.b();
                    transaction.e = false;
                    return Unit.INSTANCE;
                case 12:
                    return o31.V0(((t31) obj).C);
                // Cases 13 to 15 differ only in the byte given to h32: 3, 4 and 2.
                case 13:
                    ((ScopeLauncher) obj).launch(new h32((byte) 3));
                    return Unit.INSTANCE;
                case 14:
                    ((ScopeLauncher) obj).launch(new h32((byte) 4));
                    return Unit.INSTANCE;
                case 15:
                    ((ScopeLauncher) obj).launch(new h32((byte) 2));
                    return Unit.INSTANCE;
                case 16:
                    jg2 overlay = (jg2) obj;
                    // Removes view c from container d; case 17 does exactly the same.
                    overlay.d.removeView(overlay.c);
                    return Unit.INSTANCE;
                case 17:
                    jg2 overlay2 = (jg2) obj;
                    overlay2.d.removeView(overlay2.c);
                    return Unit.INSTANCE;
                case 18:
                    ((tj2) obj).d();
                    return Unit.INSTANCE;
                case 19:
                    ((tj2) obj).d();
                    return Unit.INSTANCE;
                case 20:
                    sg3 selection = (sg3) obj;
                    // Sets c to false and d to ov0.h, whereas case 21 fills d from the data.
                    selection.c.setValue(Boolean.FALSE);
                    selection.d.setValue(ov0.h);
                    return Unit.INSTANCE;
                case 21:
                    sg3 selection2 = (sg3) obj;
                    // Rebuilds d from the current list: each item goes through keyMapper.c, and
                    // results that map to the same key collapse into one set entry.
                    ImmutableList chartData = (ImmutableList) selection2.b.getValue();
                    rh2 keyMapper = selection2.a;
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(chartData, 10));
                    for (Object item : chartData) {
                        arrayList.add(keyMapper.c(item));
                    }
                    Set set = CollectionsKt.toSet(arrayList);
                    selection2.d.setValue(set);
                    return Unit.INSTANCE;
                case 22:
                    Emitter emitter = (Emitter) obj;
                    SharedPreferences.Editor editor = emitter.settings.preferences.edit();
                    editor.getClass();
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so the flag is already visible when emitter.load() runs.
                    editor.putBoolean("battery_warning_dismissed", true);
                    editor.apply();
                    emitter.load();
                    return Unit.INSTANCE;
                case 23:
                    Emitter emitter2 = (Emitter) obj;
                    SharedPreferences.Editor editor2 = emitter2.settings.preferences.edit();
                    editor2.getClass();
                    // Same pattern as case 22 for a different flag: apply() runs before load(), so
                    // load() already sees the flag.
                    editor2.putBoolean("exact_reminders_warning_shown", true);
                    editor2.apply();
                    emitter2.load();
                    return Unit.INSTANCE;
                case 24:
                    ReminderManager reminderManager = ((Emitter) obj).manager;
                    ManagerSelection value = NoSelection.INSTANCE;
                    // These getClass() calls only force a NullPointerException on a null value
                    // before the state is replaced.
                    reminderManager.getClass();
                    value.getClass();
                    ((MutableState) reminderManager.getReminderController()).setValue(value);
                    return Unit.INSTANCE;
                default:
                    // Reached for every actionId above 24. The scope is cancelled and e() called
                    // before the connections in e are closed; the fallback in e is closed only
                    // when present.
                    ia3 database = (ia3) obj;
                    CoroutineScope coroutineScope = database.a;
                    if (coroutineScope != null) {
                        CoroutineScopeKt.cancel(coroutineScope, null);
                        database.e();
                        fj connectionManager = database.e;
                        if (connectionManager != null) {
                            ((sq2) connectionManager.d).close();
                            Closeable fallback = (mt3) connectionManager.e;
                            if (fallback != null) {
                                fallback.close();
                            }
                            return Unit.INSTANCE;
                        }
                        // Reached when a is set but e is not; the throw after it is never reached,
                        // since this call always throws.
                        Intrinsics.throwUninitializedPropertyAccessException("connectionManager");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                    throw null;
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves invoke() unchanged; the throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check is made and the original object is thrown.
        throw (T) thrown;
    }
}

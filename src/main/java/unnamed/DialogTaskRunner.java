package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.torterix.medtimer.R;
import com.torterix.medtimer.feature.ui.medicine.EditMedicineFragment;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Set;

/**
 * Bound callable that runs one of many actions on its receiver i, chosen by actionId. Each case
 * casts i without a check, so the id given to the constructor must match the receiver's type.
 */
public final class DialogTaskRunner extends r81 implements q71 {
    public final byte actionId;

    public DialogTaskRunner(int arity, Object receiver, Class owner, String name, String signature, int flags, byte b) {
        super(arity, receiver, owner, name, signature, flags);
        this.actionId = b;
    }

    @Override
    public final Object invoke() {
        try {
            byte b = this.actionId;
            Object obj = this.i;
            switch (b) {
                case 0:
                    ScreenDependencies deps = (ScreenDependencies) obj;
                    androidx.fragment.app.m fragmentManager = deps.fragmentManager;
                    // With no reminder set, nothing happens and h94.a is still returned.
                    if (deps.reminder != null) {
                        Context applicationContext = fragmentManager.requireContext().getApplicationContext();
                        tr.c0(deps.factory, deps.callbackA, new r5(deps, applicationContext, null, (byte) 0), 2);
                        tx1.v(fragmentManager).d();
                    }
                    return h94.a;
                case 1:
                    ScreenDependencies deps2 = (ScreenDependencies) obj;
                    androidx.fragment.app.m fragmentManager2 = deps2.fragmentManager;
                    Reminder reminder = deps2.reminder;
                    if (reminder != null) {
                        vu1 store = deps2.store;
                        if (reminder != null) {
                            fl deleteTask = store.a(reminder, tr.U(fragmentManager2));
                            Context dialogContext = fragmentManager2.requireContext();
                            dialogContext.getClass();
                            DeferredAction deferredAction = new DeferredAction(deps2, (byte) 2);
                            c3 dismissAction = new c3((byte) 2);
                            // Yes is wired to a lambda holding the delete task and the deferred
                            // action.
                            TaggedLambda confirmAction = new TaggedLambda(deleteTask, deferredAction, (byte) 25);
                            hr1 cancelAction = new hr1(dismissAction, (byte) 3);
                            k02 confirmDialog = new k02(dialogContext);
                            confirmDialog.p(R.string.confirm);
                            confirmDialog.l(R.string.are_you_sure_delete_reminder);
                            confirmDialog.n(R.string.yes, new tj0(confirmAction, (byte) 0));
                            confirmDialog.m(R.string.cancel, new tj0(cancelAction, (byte) 1));
                            // cancelAction is also installed as the params' l listener, so that
                            // path and the Cancel button share one action.
                            uj0 cancelListener = new uj0(cancelAction);
                            ((k6) confirmDialog.b).l = cancelListener;
                            confirmDialog.k();
                        } else {
                            pj1.O("reminder");
                            throw null;
                        }
                    }
                    return h94.a;
                case 2:
                    View view = (View) obj;
                    // l1.j is called only on API 30 and up, and ContentCaptureSession is read only
                    // on API 29 and up. Older devices get null.
                    if (Build.VERSION.SDK_INT >= 30) {
                        l1.j(view);
                    }
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentCaptureSession session = p8.q(view);
                        ac0 captureHelper;
                        // The result is null when the view has no content-capture session.
                        if (session != null) {
                            captureHelper = new ac0(session, view);
                        } else {
                            captureHelper = null;
                        }
                        return captureHelper;
                    }
                    return null;
                case 3:
                    AppOptionsModel viewModel = ((AppOptionsActions) obj).getViewModel();
                    // The in-progress flag is cleared before the choice dialog opens.
                    viewModel.backupInProgress = false;
                    zo currentOption = ((z94) viewModel.settingsStore.e.h.getValue()).C;
                    Context context = viewModel.context;
                    String[] stringArray = context.getResources().getStringArray(R.array.automatic_backup_options);
                    stringArray.getClass();
                    // The option's ordinal becomes the preselected row, so
                    // automatic_backup_options must list its entries in the same order as the zo
                    // constants.
                    int ordinal = currentOption.ordinal();
                    k02 autoBackupDialog = new k02(context);
                    autoBackupDialog.p(R.string.automatic_backup);
                    autoBackupDialog.o((CharSequence[]) stringArray, ordinal, new DialogClickListener(viewModel, (byte) 0));
                    autoBackupDialog.m(R.string.cancel, null);
                    autoBackupDialog.k();
                    return h94.a;
                case 4:
                    AppOptionsModel viewModel2 = ((AppOptionsActions) obj).getViewModel();
                    k02 backupDialog = new k02(viewModel2.context);
                    backupDialog.p(R.string.backup);
                    // One flag per backup type, both starting ticked. The same array goes to cp,
                    // params.s and dp, so the OK handler reads the ticks made in the dialog. Keep
                    // its length equal to the backup_types item count.
                    boolean[] checkedTypes = {true, true};
                    k6 params = (k6) backupDialog.b;
                    params.n = params.a.getResources().getTextArray(R.array.backup_types);
                    params.w = new cp(checkedTypes);
                    params.s = checkedTypes;
                    params.t = true;
                    backupDialog.n(R.string.ok, new dp(viewModel2, checkedTypes, (byte) 0));
                    backupDialog.k();
                    return h94.a;
                case 5:
                    AppOptionsModel viewModel3 = ((AppOptionsActions) obj).getViewModel();
                    k02 restoreDialog = new k02(viewModel3.context);
                    restoreDialog.p(R.string.restore);
                    restoreDialog.l(R.string.restore_start);
                    ((k6) restoreDialog.b).k = true;
                    restoreDialog.n(R.string.ok, new DialogClickListener(viewModel3, (byte) 1));
                    restoreDialog.m(R.string.cancel, new bp((byte) 0));
                    restoreDialog.k();
                    return h94.a;
                case 6:
                    return ((vx3) obj).v0();
                case 7:
                    es0 medicineMenu = (es0) obj;
                    Context context2 = medicineMenu.c.a;
                    // Same confirm pattern as deleting a reminder: Yes runs deleteMedicine, while
                    // Cancel and the l listener both run keepMedicine.
                    ds0 deleteMedicine = new ds0(medicineMenu, (byte) 1);
                    ha0 keepMedicine = new ha0((byte) 21);
                    k02 deleteDialog = new k02(context2);
                    deleteDialog.p(R.string.confirm);
                    deleteDialog.l(R.string.are_you_sure_delete_medicine);
                    deleteDialog.n(R.string.yes, new tj0(deleteMedicine, (byte) 0));
                    deleteDialog.m(R.string.cancel, new tj0(keepMedicine, (byte) 1));
                    uj0 dismissListener = new uj0(keepMedicine);
                    ((k6) deleteDialog.b).l = dismissListener;
                    deleteDialog.k();
                    return h94.a;
                case 8:
                    es0 medicineMenu2 = (es0) obj;
                    DoseRefresher doseRefresher = medicineMenu2.a;
                    // Cases 8 and 9 run different work through launchUpdate on the same refresher.
                    // They differ in the ds0 tag that is passed back.
                    ds0 onUpdated = new ds0(medicineMenu2, (byte) 2);
                    doseRefresher.getClass();
                    doseRefresher.launchUpdate(onUpdated, new gt0(doseRefresher, null, (byte) 0));
                    return h94.a;
                case 9:
                    es0 medicineMenu3 = (es0) obj;
                    DoseRefresher doseRefresher2 = medicineMenu3.a;
                    ds0 onUpdated2 = new ds0(medicineMenu3, (byte) 0);
                    doseRefresher2.getClass();
                    doseRefresher2.launchUpdate(onUpdated2, new DuplicateNameLambda(doseRefresher2, null));
                    return h94.a;
                case 10:
                    EditMedicineFragment editMedicineFragment = (EditMedicineFragment) obj;
                    // The icon dialog opens only when N() is false and no fragment tagged
                    // medicine_icon exists, so repeated taps never stack a second one. The tag in
                    // the lookup and the tag in k must stay equal.
                    if (!editMedicineFragment.getChildFragmentManager().N() && editMedicineFragment.getChildFragmentManager().C("medicine_icon") == null) {
                        qe1 settingsBuilder = new qe1();
                        re1 settings = new re1(settingsBuilder.a, settingsBuilder.b, settingsBuilder.c, settingsBuilder.d, settingsBuilder.e, settingsBuilder.f, settingsBuilder.g, settingsBuilder.h, settingsBuilder.i);
                        me1 iconDialog = new me1();
                        iconDialog.y = settings;
                        iconDialog.z = sr.S(((ProgressCallback) editMedicineFragment.g().m.l).g());
                        iconDialog.k(editMedicineFragment.getChildFragmentManager(), "medicine_icon");
                    }
                    return h94.a;
                case 11:
                    // Applies one batch: nodes in changed get a new state, then both sets are
                    // emptied and e is cleared.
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
                        // metadata holds eight control bytes per long, and a byte below 128 marks
                        // an occupied slot. The scan visits words 0 to length, and the last of
                        // them only for 7 bytes. With 4 words, length is 2, so slots 0 to 22 are
                        // checked.
                        int length = metadata.length - 2;
                        if (length >= 0) {
                            int i = 0;
                            while (true) {
                                long j = metadata[i];
                                // The mask has the top bit of every byte set. The test equals it
                                // only when each byte has bit 7 set and bit 0 clear. Then no byte
                                // is below 128 and the word is skipped.
                                if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                                    // Eight bytes per word, but seven when i equals length: ~(i -
                                    // length) is then -1, and its sign bit shifts down to 1.
                                    int i2 = 8 - ((~(i - length)) >>> 31);
                                    for (int i3 = 0; i3 < i2; i3++) {
                                        // Byte i3 of word i belongs to slot 8 * i + i3.
                                        if ((j & 255) < 128) {
                                            ((l21) slots[(i << 3) + i3]).V(inactive);
                                        }
                                        j >>= 8;
                                    }
                                    // Only the final word is short, so the scan ends there.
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
                        if (invalidated.c(activeNode)) {
                            activeNode.S0();
                        }
                        i31 activeState = activeNode.R0();
                        if (!activeNode.h.u) {
                            rg1.b("visitAncestors called on an unattached node");
                        }
                        // Walks up from the active node's own entry through each ancestor layout
                        // node's chain. activeAncestors counts nodes with bit 1024. The first such
                        // node receives activeState, and any higher one gets ActiveParent.
                        r72 node = activeNode.h;
                        do1 layoutNode = tr.s0(activeNode);
                        int activeAncestors = 0;
                        while (layoutNode != null) {
                            // A layout node whose mask at M.g shares no bit with 5120 is skipped
                            // without walking its chain.
                            if ((((r72) layoutNode.M.g).k & 5120) != 0) {
                                for (; node != null; node = node.l) {
                                    int kindSet = node.j;
                                    if ((kindSet & 5120) != 0) {
                                        if ((kindSet & 1024) != 0) {
                                            activeAncestors++;
                                        }
                                        if (node instanceof l21 && changed.c(node)) {
                                            if (activeAncestors <= 1) {
                                                ((l21) node).V(activeState);
                                            } else {
                                                ((l21) node).V(i31.ActiveParent);
                                            }
                                            // Each node set here leaves changed, which keeps the
                                            // sweep below from marking it inactive. This walk must
                                            // therefore run before the sweep.
                                            changed.l(node);
                                        }
                                    }
                                }
                            }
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
                    // owner.c() runs when f() gives nothing or when owner.c ended up inactive.
                    if (owner.f() == null || owner.c.R0() == inactive) {
                        owner.c();
                    }
                    // Both sets are emptied and e is reset, so the next batch starts with no
                    // leftovers.
                    invalidated.b();
                    changed.b();
                    transaction.e = false;
                    return h94.a;
                case 12:
                    return o31.V0(((t31) obj).C);
                case 13:
                    ((ScopeLauncher) obj).launch(new h32((byte) 3));
                    return h94.a;
                case 14:
                    ((ScopeLauncher) obj).launch(new h32((byte) 4));
                    return h94.a;
                case 15:
                    ((ScopeLauncher) obj).launch(new h32((byte) 2));
                    return h94.a;
                case 16:
                    jg2 overlay = (jg2) obj;
                    overlay.d.removeView(overlay.c);
                    return h94.a;
                case 17:
                    jg2 overlay2 = (jg2) obj;
                    overlay2.d.removeView(overlay2.c);
                    return h94.a;
                case 18:
                    ((tj2) obj).d();
                    return h94.a;
                case 19:
                    ((tj2) obj).d();
                    return h94.a;
                case 20:
                    sg3 selection = (sg3) obj;
                    selection.c.setValue(Boolean.FALSE);
                    selection.d.setValue(ov0.h);
                    return h94.a;
                case 21:
                    sg3 selection2 = (sg3) obj;
                    // Selects everything: keyMapper maps each chart item to its key, and the keys
                    // go into d as a set, so duplicate keys collapse.
                    ChartData chartData = (ChartData) selection2.b.getValue();
                    rh2 keyMapper = selection2.a;
                    ArrayList arrayList = new ArrayList(b60.q0(chartData, 10));
                    for (Object item : chartData) {
                        arrayList.add(keyMapper.c(item));
                    }
                    Set set = a60.Y0(arrayList);
                    selection2.d.setValue(set);
                    return h94.a;
                case 22:
                    Emitter emitter = (Emitter) obj;
                    SharedPreferences.Editor editor = ((SharedPreferences) emitter.c.i).edit();
                    editor.getClass();
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so the flag is already visible when emitter.e() runs.
                    editor.putBoolean("battery_warning_dismissed", true);
                    editor.apply();
                    emitter.e();
                    return h94.a;
                case 23:
                    Emitter emitter2 = (Emitter) obj;
                    SharedPreferences.Editor editor2 = ((SharedPreferences) emitter2.c.i).edit();
                    editor2.getClass();
                    editor2.putBoolean("exact_reminders_warning_shown", true);
                    editor2.apply();
                    emitter2.e();
                    return h94.a;
                case 24:
                    ReminderManager reminderManager = ((Emitter) obj).k;
                    gt2 value = gt2.k;
                    reminderManager.getClass();
                    value.getClass();
                    ((eq2) reminderManager.reminderSink).setValue(value);
                    return h94.a;
                default:
                    ia3 database = (ia3) obj;
                    // Shutdown order: cancel the coroutine scope, call e(), close connection d,
                    // then close e if present. A missing scope or connectionManager reaches throw
                    // null, which raises NullPointerException if pj1.O returns.
                    cd0 coroutineScope = database.a;
                    if (coroutineScope != null) {
                        tr.E(coroutineScope, null);
                        database.e();
                        fj connectionManager = database.e;
                        if (connectionManager != null) {
                            ((sq2) connectionManager.d).close();
                            Closeable fallback = (mt3) connectionManager.e;
                            if (fallback != null) {
                                fallback.close();
                            }
                            return h94.a;
                        }
                        pj1.O("connectionManager");
                        throw null;
                    }
                    pj1.O("coroutineScope");
                    throw null;
            }
        } catch (Throwable thrown) {
            // The same throwable is rethrown unwrapped, so checked exceptions from close() reach
            // the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

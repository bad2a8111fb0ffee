package unnamed;

import androidx.compose.ui.Modifier;

import kotlinx.coroutines.flow.StateFlow;

import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.runtime.CompositionLocal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.torterix.medtimer.feature.ui.medicine.EditMedicineFragment;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.navigation.NavController;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 wraps a kind 1 instance in the theme. Kind 1 lays out the edit medicine screen.
 */
public final class EditMedicineContent implements Function2 {
    public final byte kind;
    public final EditMedicineFragment fragment;
    public final NavController holder;
    public final EditActions actions;

    public EditMedicineContent(EditMedicineFragment editMedicineFragment, NavController holderWrapper, EditActions editActions, byte b) {
        this.kind = b;
        this.fragment = editMedicineFragment;
        this.holder = holderWrapper;
        this.actions = editActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        EditActions actions = this.actions;
        NavController holder = this.holder;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // The second argument is false only when (changed & 3) == 2. For example, 2 allows
                // skipping, while 0, 1 and 3 run the body.
                if (((changed & 3) != 2 || !composer.getSkipping())) {
                    // The inner lambda is a kind 1 copy holding the same fragment, holder and
                    // actions.
                    AppThemeKt.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(447528853, true, new EditMedicineContent(this.fragment, holder, actions, (byte) 1), composer, 54), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                EditMedicineFragment editMedicineFragment = this.fragment;
                Lazy draft = editMedicineFragment.draft;
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (((changed2 & 3) != 2 || !composer2.getSkipping())) {
                    // The column carries the tag "screen_medicines".
                    Modifier tagged = TestTagKt.testTag(Modifier.Companion, "screen_medicines");
                    MeasurePolicy column = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
                    int compoundKey = composer2.getCompoundKeyHash();
                    CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer2, tagged);
                    ComposeUiNode.Companion.getClass();
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer2.useNode();
                    }
                    ComposeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer2, column);
                    ComposeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2, locals);
                    ComposeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2, Integer.valueOf(compoundKey));
                    ComposeSetter.applyKeyHash(composer2);
                    ComposeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer2, modifier);
                    // An empty medicine name is shown as "..." in the title bar.
                    String str = (String) ((State) editMedicineFragment.getViewModel().form.nameState).getValue();
                    if (str.length() == 0) {
                        str = "...";
                    }
                    // Every callback below follows one pattern: it is rebuilt only when its
                    // receiver instance changed or its slot still holds the empty marker, and it
                    // is reused otherwise. Each rememberedValue call reads the next slot in order,
                    // so adding, removing or reordering these blocks shifts every later cached
                    // callback.
                    boolean holderChanged = composer2.changedInstance(holder);
                    Object navigationClick = composer2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (holderChanged || navigationClick == empty) {
                        navigationClick = new HolderAction(holder, (byte) 0);
                        composer2.updateRememberedValue(navigationClick);
                    }
                    EditMedicineScreenKt.titleBar(str, null, (Function0) navigationClick, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(32418056, true, new ComposeLambda(actions, editMedicineFragment, (byte) 4), composer2, 54), composer2, 24576, 10);
                    // getViewModel is called separately for each callback, and each result is
                    // checked with its own changedInstance call.
                    DoseRefresher viewModel = editMedicineFragment.getViewModel();
                    // The draft is read here for the screen and read again below for updateDraft
                    // and createReminder, so those callbacks bind to whichever draft instance is
                    // current.
                    ReminderDraftState draftValue = (ReminderDraftState) draft.getValue();
                    DoseRefresher nameModel = editMedicineFragment.getViewModel();
                    boolean nameModelChanged = composer2.changedInstance(nameModel);
                    Object editName = composer2.rememberedValue();
                    if (nameModelChanged || editName == empty) {
                        editName = new ActionHandler(1, nameModel, DoseRefresher.class, "editName", "editName(Ljava/lang/String;)V", 0, (byte) 8);
                        composer2.updateRememberedValue(editName);
                    }
                    kotlin.Function editNameRef = (kotlin.Function) editName;
                    DoseRefresher deleteModel = editMedicineFragment.getViewModel();
                    boolean deleteModelChanged = composer2.changedInstance(deleteModel);
                    Object deleteReminder = composer2.rememberedValue();
                    if (deleteModelChanged || deleteReminder == empty) {
                        deleteReminder = new ActionHandler(1, deleteModel, DoseRefresher.class, "deleteReminder", "deleteReminder(I)V", 0, (byte) 9);
                        composer2.updateRememberedValue(deleteReminder);
                    }
                    kotlin.Function deleteReminderRef = (kotlin.Function) deleteReminder;
                    DoseRefresher amountModel = editMedicineFragment.getViewModel();
                    boolean amountModelChanged = composer2.changedInstance(amountModel);
                    Object editAmount = composer2.rememberedValue();
                    if (amountModelChanged || editAmount == empty) {
                        editAmount = new BiActionHandler(2, amountModel, DoseRefresher.class, "editReminderAmount", "editReminderAmount(ILjava/lang/String;)V", 0, (byte) 0);
                        composer2.updateRememberedValue(editAmount);
                    }
                    kotlin.Function editAmountRef = (kotlin.Function) editAmount;
                    DoseRefresher timeModel = editMedicineFragment.getViewModel();
                    boolean timeModelChanged = composer2.changedInstance(timeModel);
                    Object editTime = composer2.rememberedValue();
                    if (timeModelChanged || editTime == empty) {
                        editTime = new BiActionHandler(2, timeModel, DoseRefresher.class, "editReminderTime", "editReminderTime(II)V", 0, (byte) 1);
                        composer2.updateRememberedValue(editTime);
                    }
                    kotlin.Function editTimeRef = (kotlin.Function) editTime;
                    boolean fragmentChanged = composer2.changedInstance(editMedicineFragment);
                    Object openIconDialog = composer2.rememberedValue();
                    if (fragmentChanged || openIconDialog == empty) {
                        EditReference runner = new EditReference(0, editMedicineFragment, EditMedicineFragment.class, "openIconDialog", "openIconDialog()V", 0, (byte) 11);
                        composer2.updateRememberedValue(runner);
                        openIconDialog = runner;
                    }
                    kotlin.Function openIconDialogRef = (kotlin.Function) openIconDialog;
                    DoseRefresher notesModel = editMedicineFragment.getViewModel();
                    boolean notesModelChanged = composer2.changedInstance(notesModel);
                    Object editNotes = composer2.rememberedValue();
                    if (notesModelChanged || editNotes == empty) {
                        editNotes = new ActionHandler(1, notesModel, DoseRefresher.class, "editNotes", "editNotes(Ljava/lang/String;)V", 0, (byte) 10);
                        composer2.updateRememberedValue(editNotes);
                    }
                    kotlin.Function editNotesRef = (kotlin.Function) editNotes;
                    // updateDraft and createReminder are rebound whenever draft.getValue() returns
                    // a different instance.
                    ReminderDraftState updateTarget = (ReminderDraftState) draft.getValue();
                    boolean updateTargetChanged = composer2.changedInstance(updateTarget);
                    Object updateDraft = composer2.rememberedValue();
                    if (updateTargetChanged || updateDraft == empty) {
                        updateDraft = new ActionHandler(1, updateTarget, ReminderDraftState.class, "updateDraft", "updateDraft(Lcom/torterix/medtimer/feature/ui/medicine/NewReminderDraft;)V", 0, (byte) 7);
                        composer2.updateRememberedValue(updateDraft);
                    }
                    kotlin.Function updateDraftRef = (kotlin.Function) updateDraft;
                    ReminderDraftState createTarget = (ReminderDraftState) draft.getValue();
                    boolean createTargetChanged = composer2.changedInstance(createTarget);
                    Object createReminder = composer2.rememberedValue();
                    if (createTargetChanged || createReminder == empty) {
                        createReminder = new SupplierHandler(0, createTarget, ReminderDraftState.class, "createReminder", "createReminder()Z", 8);
                        composer2.updateRememberedValue(createReminder);
                    }
                    Function0 onCreateReminder = (Function0) createReminder;
                    Function1 onEditName = (Function1) editNameRef;
                    Function1 onDeleteReminder = (Function1) deleteReminderRef;
                    boolean holderChanged2 = composer2.changedInstance(holder);
                    Object reminderClick = composer2.rememberedValue();
                    if (holderChanged2 || reminderClick == empty) {
                        reminderClick = new ComposeLambda2(holder, (byte) 17);
                        composer2.updateRememberedValue(reminderClick);
                    }
                    Function2 onReminderClick = (Function2) reminderClick;
                    Function2 onEditAmount = (Function2) editAmountRef;
                    Function2 onEditTime = (Function2) editTimeRef;
                    Function0 onOpenIconDialog = (Function0) openIconDialogRef;
                    Function1 onEditNotes = (Function1) editNotesRef;
                    boolean fragmentChanged2 = composer2.changedInstance(editMedicineFragment);
                    Object fragmentAction = composer2.rememberedValue();
                    if (fragmentChanged2 || fragmentAction == empty) {
                        fragmentAction = new DeferredAction(editMedicineFragment, (byte) 19);
                        composer2.updateRememberedValue(fragmentAction);
                    }
                    Function0 onFragmentAction = (Function0) fragmentAction;
                    boolean actionsChanged = composer2.changedInstance(actions);
                    Object actionsHandler = composer2.rememberedValue();
                    if (actionsChanged || actionsHandler == empty) {
                        actionsHandler = new ValueHandler(actions, (byte) 22);
                        composer2.updateRememberedValue(actionsHandler);
                    }
                    Function1 onActionsValue = (Function1) actionsHandler;
                    boolean fragmentChanged3 = composer2.changedInstance(editMedicineFragment);
                    Object fragmentHandler = composer2.rememberedValue();
                    if (fragmentChanged3 || fragmentHandler == empty) {
                        fragmentHandler = new ValueHandler(editMedicineFragment, (byte) 23);
                        composer2.updateRememberedValue(fragmentHandler);
                    }
                    // Arguments must follow editMedicineScreen's parameter order, and 72 is passed
                    // as its changed mask.
                    EditMedicineScreenKt.editMedicineScreen(viewModel, draftValue, onEditName, onDeleteReminder, onReminderClick, onEditAmount, onEditTime, onOpenIconDialog, onEditNotes, onFragmentAction, onActionsValue, (Function1) fragmentHandler, onCreateReminder, (Function1) updateDraftRef, composer2, 72, 0);
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}

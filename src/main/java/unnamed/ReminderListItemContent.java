/*
 * Composable content for one lazy-list item, working in one of two modes fixed by the constructor
 * that runs. Mode 0 shows a dialog asking to confirm deleting the ReminderItem at the given index.
 * Mode 1 shows a day picker and an overview event card for the ItemKey at that index. Both modes
 * apply Compose's skip check first. Each callback is then cached with remember, so it is rebuilt
 * only when its inputs change.
 */
package unnamed;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.Function;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.platform.TestTagKt;

import com.torterix.medtimer.R;

import java.util.List;

public final class ReminderListItemContent implements Function4 {
    /**
     * The first constructor sets 1 and the second sets 0; invoke treats any value other than 0 as
     * mode 1.
     */
    public final byte mode;
    public final List items;
    /**
     * Holds a ReminderListState in mode 1 but a Function2 in mode 0, so each branch casts it
     * differently.
     */
    public final Object state;
    public final Function1 onConfirm;
    /**
     * Holds a Function1 in mode 1 and a Function2 in mode 0.
     */
    public final Function onCancel;
    public final Function2 onDismiss;
    /**
     * Holds a MapRemover in mode 1 and a ReminderFormState in mode 0.
     */
    public final Object viewModel;

    public ReminderListItemContent(List list, ReminderListState reminderListState, Function1 contentLambda3, Function1 contentLambda32, Function2 function2, MapRemover mapRemover) {
        this.mode = (byte) 1;
        this.items = list;
        this.state = reminderListState;
        this.onConfirm = contentLambda3;
        this.onCancel = contentLambda32;
        this.onDismiss = function2;
        this.viewModel = mapRemover;
    }

    /**
     * Mode 0 wiring: the first Function2 becomes onDismiss, the second is stored in state, and the
     * third is stored in onCancel.
     */
    public ReminderListItemContent(List chartData, Function1 contentLambda3, Function2 function2, Function2 function22, Function2 function23, ReminderFormState reminderViewModel) {
        this.mode = (byte) 0;
        this.items = chartData;
        this.onConfirm = contentLambda3;
        this.onDismiss = function2;
        this.state = function22;
        this.onCancel = function23;
        this.viewModel = reminderViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composerArg, Object changedArg) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        List list = this.items;
        // Compose returns this sentinel for a remember slot that was never written; each cache
        // check below compares against it.
        Object empty = Composer.Companion.getEmpty();
        Object stateObject = this.state;
        Object viewModelObject = this.viewModel;
        Function1 confirm = this.onConfirm;
        Function cancel = this.onCancel;
        switch (b) {
            case 0: {
                LazyItemScope layoutScope = (LazyItemScope) scope;
                int intValue = ((Number) index).intValue();
                Composer composer2 = (Composer) composerArg;
                int i = ((Number) changedArg).intValue();
                // If the caller supplied no change bits for the scope, the composer is asked: 4 is
                // recorded for changed and 2 for unchanged.
                if ((i & 6) == 0) {
                    i |= composer2.changed(layoutScope) ? 4 : 2;
                }
                // Same for the index in bits 0x30: 32 is recorded for changed and 16 for
                // unchanged.
                if ((i & 0x30) == 0) {
                    i |= composer2.changed(intValue) ? 32 : 16;
                }
                // Masking with 147 keeps both parameters' bits, bit 128 and the low bit. A value
                // of 146 (2 | 16 | 128) means both parameters are unchanged with the low bit
                // clear, and the item is then skipped if the composer allows it.
                if (!((i & 147) != 146 || !composer2.getSkipping())) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                // The index comes from the lazy list and is expected to lie within items.
                ReminderItem reminderItem = (ReminderItem) list.get(intValue);
                // Remember slots inside the group are read by position, so the order of these
                // remember calls must stay the same from one composition to the next.
                composer2.startReplaceGroup(517056318);
                // The confirm action is rebuilt only when confirm or the item instance changes.
                boolean changed = composer2.changed(confirm) | composer2.changedInstance(reminderItem);
                Object rememberedValue = composer2.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new ReminderActionLambda(confirm, reminderItem, (byte) 0);
                    composer2.updateRememberedValue(rememberedValue);
                }
                Function0 collector2 = (Function0) rememberedValue;
                Function2 stateCallback = (Function2) stateObject;
                Function2 cancelCallback = (Function2) cancel;
                ReminderFormState reminderViewModel = (ReminderFormState) viewModelObject;
                Function2 dismiss = this.onDismiss;
                // showDialog receives the cached confirm action, the prompt string, and a
                // remembered body lambda that carries the item plus dismiss, the state callback,
                // cancel and the form state.
                CoroutineUtils.showDialog(collector2, R.string.are_you_sure_delete_reminder,
                        ComposableLambdaKt.rememberComposableLambda(1020135961, true, new ReminderDeleteContent(reminderItem, dismiss, stateCallback, cancelCallback, reminderViewModel), composer2, 54),
                        composer2, 384, 0);
                // Closes the group opened above. The skip path returns before the group opens, so
                // it needs no matching end.
                composer2.endReplaceGroup();
                return unit;
            }
            default: {
                LazyItemScope layoutScope2 = (LazyItemScope) scope;
                int intValue2 = ((Number) index).intValue();
                Composer composer3 = (Composer) composerArg;
                int i2 = ((Number) changedArg).intValue();
                Function1 cancelLambda = (Function1) cancel;
                MapRemover mapRemover = (MapRemover) viewModelObject;
                ReminderListState reminderListState = (ReminderListState) stateObject;
                if ((i2 & 6) == 0) {
                    i2 |= composer3.changed(layoutScope2) ? 4 : 2;
                }
                if ((i2 & 0x30) == 0) {
                    i2 |= composer3.changed(intValue2) ? 32 : 16;
                }
                if (!((i2 & 147) != 146 || !composer3.getSkipping())) {
                    composer3.skipToGroupEnd();
                    return unit;
                }
                ItemKey itemKey = (ItemKey) list.get(intValue2);
                composer3.startReplaceGroup(-664578013);
                Integer day = itemKey.getDay();
                // The day callback is rebuilt only when the item instance changes.
                boolean changedDay = composer3.changedInstance(itemKey);
                Object dayCallback = composer3.rememberedValue();
                if (changedDay || dayCallback == empty) {
                    dayCallback = new RemoverLambda(mapRemover, itemKey, (byte) 0);
                    composer3.updateRememberedValue(dayCallback);
                }
                Sizes.dayPicker(day, (Function1) dayCallback, composer3);
                OverviewEventContent overviewEventContent = itemKey.getContent();
                EventState eventState = itemKey.getState();
                Integer groupId = itemKey.getGroupId();
                PriorityColor colorFor = PriorityColors.colorFor(itemKey.getPriority(), composer3);
                // Selection is tested by passing the item through the selector and looking up the
                // result in the selected set.
                boolean contains = reminderListState.getSelectedItems().contains(reminderListState.selector.isSelected(itemKey));
                boolean booleanValue = (Boolean) reminderListState.enabledState.getValue();
                // The action set depends on the item type: ItemVariantA and ScheduleNotification
                // each get an ActionQueue, and any other item gets null.
                boolean changed4 = composer3.changed(itemKey);
                Object rememberedValue4 = composer3.rememberedValue();
                if (changed4 || rememberedValue4 == empty) {
                    if (itemKey instanceof ItemVariantA) {
                        rememberedValue4 = new ActionQueue((ItemVariantA) itemKey);
                    } else if (itemKey instanceof ScheduleNotification) {
                        rememberedValue4 = new ActionQueue((ScheduleNotification) itemKey);
                    } else {
                        rememberedValue4 = null;
                    }
                    composer3.updateRememberedValue(rememberedValue4);
                }
                ReminderActionSet recordScope = (ReminderActionSet) rememberedValue4;
                // Tapping the card runs confirm for this item; the callback is rebuilt when either
                // input changes.
                boolean changed5 = composer3.changed(confirm) | composer3.changedInstance(itemKey);
                Object rememberedValue5 = composer3.rememberedValue();
                if (changed5 || rememberedValue5 == empty) {
                    rememberedValue5 = new ItemCallbackLambda(confirm, itemKey, (byte) 0);
                    composer3.updateRememberedValue(rememberedValue5);
                }
                Function0 confirmCallback = (Function0) rememberedValue5;
                // The select action depends on both the list state and the item.
                boolean changed6 = composer3.changedInstance(reminderListState) | composer3.changedInstance(itemKey);
                Object rememberedValue6 = composer3.rememberedValue();
                if (changed6 || rememberedValue6 == empty) {
                    rememberedValue6 = new ReminderActionLambda(reminderListState, itemKey, (byte) 4);
                    composer3.updateRememberedValue(rememberedValue6);
                }
                Function0 selectCallback = (Function0) rememberedValue6;
                // The cancel action is built from the Function1 stored in onCancel.
                boolean changed7 = composer3.changed(cancelLambda) | composer3.changedInstance(itemKey);
                Object rememberedValue7 = composer3.rememberedValue();
                if (changed7 || rememberedValue7 == empty) {
                    rememberedValue7 = new ItemCallbackLambda(cancelLambda, itemKey, (byte) 1);
                    composer3.updateRememberedValue(rememberedValue7);
                }
                Function0 cancelCallback = (Function0) rememberedValue7;
                Function2 dismiss = this.onDismiss;
                boolean changed8 = composer3.changed(dismiss) | composer3.changedInstance(itemKey);
                Object rememberedValue8 = composer3.rememberedValue();
                if (changed8 || rememberedValue8 == empty) {
                    // dismiss is wrapped as a Function1 for the card.
                    rememberedValue8 = new ItemTransformLambda(dismiss, itemKey, (byte) 10);
                    composer3.updateRememberedValue(rememberedValue8);
                }
                Function1 dismissCallback = (Function1) rememberedValue8;
                // Test tags are per index; for example, index 3 gives overview_event_3.
                String str = "overview_event_" + intValue2;
                // The modifier is wrapped through LayoutScope.timePicker with the item scope.
                Modifier modifier = LayoutScope.timePicker(layoutScope2, TestTagKt.testTag(Modifier.Companion, str));
                boolean changed9 = composer3.changedInstance(itemKey);
                Object rememberedValue9 = composer3.rememberedValue();
                if (changed9 || rememberedValue9 == empty) {
                    // A second remover callback for the same item, with flag 1 instead of the day
                    // callback's 0.
                    rememberedValue9 = new RemoverLambda(mapRemover, itemKey, (byte) 1);
                    composer3.updateRememberedValue(rememberedValue9);
                }
                // The card receives every cached callback; 8 is passed as its changed flags.
                OverviewEventCardKt.OverviewEventCard(overviewEventContent, eventState, groupId, colorFor, contains, booleanValue, recordScope, confirmCallback, selectCallback, cancelCallback, dismissCallback, modifier, (Function1) rememberedValue9, composer3, 8);
                // Closes the group opened above; the mode 1 skip path also returns before the
                // group opens.
                composer3.endReplaceGroup();
                return unit;
            }
        }
    }
}

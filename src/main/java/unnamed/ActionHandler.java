/*
 * Runs one of many one-argument callbacks bound to a receiver object: the mode byte, fixed at
 * construction, selects which of 27 numbered branches or the default branch invoke runs. Each
 * branch casts the stored receiver and the argument to the types it expects, so a mode must be
 * paired with a matching receiver or invoke fails with a ClassCastException. Most branches push
 * the argument into state held by the receiver, such as view models, layout coordinators,
 * fragments or UI nodes, and return Unit. Mode 1 returns the looked-up queue item, and mode 25
 * returns a Boolean telling whether a key event was consumed. The branches share no state with
 * each other beyond the receiver they were built with.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import androidx.collection.MutableLongObjectMap;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.key.Key_androidKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.torterix.medtimer.MainActivity;
import com.torterix.medtimer.R;
import com.torterix.medtimer.feature.ui.overview.OverviewFragment;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Function reference whose behaviour is chosen by a mode byte instead of by a separate class per
 * callback; the bound receiver inherited from FunctionReferenceImpl is the object every branch
 * acts on.
 */
public final class ActionHandler extends FunctionReferenceImpl implements Function1 {
    /**
     * Selects the branch in invoke; 0 to 26 have their own cases and any other value runs the
     * default branch.
     */
    public final byte mode;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which keeps boundReceiver as
     * the receiver field read in invoke; mode is stored last and never changes.
     */
    public ActionHandler(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, byte mode) {
        super(arity, boundReceiver, owner, name, signature, flags);
        this.mode = mode;
    }

    /**
     * Returns Unit for every mode except 1, which returns a QueueItem, and 25, which returns
     * Boolean.TRUE only when the key event was handled.
     */
    @Override
    public final Object invoke(Object argument) {
        // Result for mode 25 only; it stays false unless a character is committed or an editor
        // command runs.
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (this.mode) {
            case 0:
                boolean focused = ((Boolean) argument).booleanValue();
                ClickableNode clickableNode = (ClickableNode) receiver;
                MutableLongObjectMap pressed = clickableNode.pressInteractions;
                // Losing focus cancels every press still tracked for this node before the map is
                // cleared; gaining focus only notifies the node.
                if (!focused) {
                    // Release events are emitted only when an interaction source exists, but the
                    // press map and pending press are cleared in both cases.
                    if (!(clickableNode.interactionSource == null)) {
                        Object[] elements = pressed.values;
                        long[] metadata = pressed.metadata;
                        // The scan stops at the group with index metadata.length - 2; for example
                        // a metadata array of length 3 scans groups 0 and 1.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int groupIndex = 0;
                            while (true) {
                                long group = metadata[groupIndex];
                                // Scan the hash table's control bytes for occupied slots
                                if (((~group << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                                    long slots = group;
                                    // Worked from the arithmetic: for groupIndex below lastGroup
                                    // the shifted value is 0, giving 8 slots, and for groupIndex
                                    // equal to lastGroup it is 1, giving 7 slots, after which the
                                    // break at slotCount != 8 ends the scan.
                                    int slotCount = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                                    int slot = 0;
                                    while (slot < slotCount) {
                                        // A slot whose low control byte is below 128 holds a live
                                        // entry; each one gets its own coroutine that emits an
                                        // interaction for the stored press, built with task
                                        // variant 0.
                                        if ((slots & 255) < 128) {
                                            // Values are stored 8 per group, so slot 3 of group 2
                                            // reads elements[19].
                                            BuildersKt.launch(clickableNode.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InteractionEmitTask(clickableNode, (PressInteraction.Press) elements[(groupIndex << 3) + slot], null, (byte) 0));
                                        }
                                        slots >>= 8;
                                        slot++;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (groupIndex == lastGroup) {
                                    break;
                                }
                                groupIndex++;
                            }
                        }
                        // A press that is still waiting to be reported is emitted separately, with
                        // task variant 1, so it is not silently dropped when focus leaves.
                        PressInteraction.Press pendingEvent = clickableNode.pendingInteraction;
                        if (pendingEvent != null) {
                            BuildersKt.launch(clickableNode.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InteractionEmitTask(clickableNode, pendingEvent, null, (byte) 1));
                        }
                    }
                    // Clearing happens after the launches above have captured their press objects,
                    // so the coroutines still hold the presses they need.
                    pressed.clear();
                    clickableNode.pendingInteraction = null;
                    clickableNode.onUnfocused();
                } else {
                    clickableNode.onFocused();
                }
                return unit;
            case 1:
                // Casts the Number argument to int and returns the receiver's entry at that index.
                return (QueueItem) ((PendingQueue) receiver).get(((Number) argument).intValue());
            case 2:
                ((ItemCoordinates) argument).getClass();
                ((ScrollMutex) receiver).getClass();
                return unit;
            case 3:
                ((ItemCoordinates) argument).getClass();
                ((ScrollMutex) receiver).getClass();
                return unit;
            case 4:
                LayoutCoordinates layoutResult = (LayoutCoordinates) argument;
                layoutResult.getClass();
                LayoutCoordinator coordinator = (LayoutCoordinator) receiver;
                coordinator.getClass();
                // Stores the new coordinates as the start result, then refresh recomputes from the
                // start and end results; mode 26 runs the same steps.
                coordinator.startResult = layoutResult;
                coordinator.refresh();
                return unit;
            case 5:
                LayoutCoordinates layoutResult2 = (LayoutCoordinates) argument;
                layoutResult2.getClass();
                LayoutCoordinator coordinator2 = (LayoutCoordinator) receiver;
                coordinator2.getClass();
                // Same as mode 4 but for the end result; the default branch repeats this for
                // unmapped modes.
                coordinator2.endResult = layoutResult2;
                coordinator2.refresh();
                return unit;
            case 6:
                String query = (String) argument;
                query.getClass();
                SearchDelegate searchDelegate = (SearchDelegate) receiver;
                searchDelegate.getClass();
                DoseRefresher refresher = searchDelegate.refresher;
                refresher.getClass();
                // Queries are not run inline: each one is wrapped in a task and handed to runTask
                // with the same options, so mode 6 matches mode 10 except that it reaches the
                // refresher through the search delegate.
                QueryTask queryTask = new QueryTask(refresher, query, null, (byte) 1);
                refresher.runTask(new TaskOptions((byte) 25), queryTask);
                return unit;
            case 7:
                ReminderSelection selection = (ReminderSelection) argument;
                selection.getClass();
                ReminderState state = ((ReminderScreenModel) receiver).state;
                ((MutableStateFlow) state.selection).setValue(selection);
                ((MutableStateFlow) state.dialogShown).setValue(Boolean.FALSE);
                return unit;
            case 8:
                String query2 = (String) argument;
                query2.getClass();
                DoseRefresher refresher2 = (DoseRefresher) receiver;
                refresher2.getClass();
                // Query task variant 0, unlike the variant 1 used by modes 6 and 10.
                QueryTask queryTask2 = new QueryTask(refresher2, query2, null, (byte) 0);
                refresher2.runTask(new TaskOptions((byte) 25), queryTask2);
                return unit;
            case 9:
                int index = ((Number) argument).intValue();
                DoseRefresher refresher3 = (DoseRefresher) receiver;
                refresher3.getClass();
                // Same scheduling path as the query modes, but the task carries an integer index
                // instead of a query string.
                IndexTask indexTask = new IndexTask(refresher3, index, null, (byte) 0);
                refresher3.runTask(new TaskOptions((byte) 25), indexTask);
                return unit;
            case 10:
                String query3 = (String) argument;
                query3.getClass();
                DoseRefresher refresher4 = (DoseRefresher) receiver;
                refresher4.getClass();
                QueryTask queryTask3 = new QueryTask(refresher4, query3, null, (byte) 1);
                refresher4.runTask(new TaskOptions((byte) 25), queryTask3);
                return unit;
            case 11:
                Uri uri = (Uri) argument;
                uri.getClass();
                MainViewModel mainViewModel = (MainViewModel) receiver;
                MainViewModel.Companion screenConfig = MainViewModel.Companion;
                mainViewModel.getClass();
                try {
                    // If no installed activity can handle the VIEW intent for this URI, the
                    // exception is swallowed and the call does nothing.
                    mainViewModel.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException ignored) {
                }
                return unit;
            case 12:
                ((Set) argument).getClass();
                ReminderRescheduler reminderRescheduler = (ReminderRescheduler) receiver;
                ReentrantLock reentrantLock = reminderRescheduler.lock;
                reentrantLock.lock();
                Iterable snapshot;
                // The observers are copied into a list while the lock is held and iterated after
                // it is released, so observers added or removed concurrently cannot disturb the
                // iteration.
                try {
                    snapshot = CollectionsKt.toList((Iterable) reminderRescheduler.observers.values());
                } finally {
                    reentrantLock.unlock();
                }
                Iterator iterator = snapshot.iterator();
                if (iterator.hasNext()) {
                    ((ChangeObserver) iterator.next()).getClass();
                    throw null;
                }
                return unit;
            case 13:
                ((ErrorSink) receiver).onError((Throwable) argument);
                return unit;
            case 14:
                NavHostFragment navHostFragment = (NavHostFragment) argument;
                navHostFragment.getClass();
                MainActivity mainActivity = (MainActivity) receiver;
                int stateVersion = MainActivity.stability;
                // The host is stored before the listener is added, so the listener and later code
                // can reach it through the activity.
                mainActivity.navHostFragment = navHostFragment;
                navHostFragment.getNavController().addOnDestinationChangedListener(new DestinationListener(mainActivity, (byte) 1));
                // A navigation requested before the host existed is carried out once here; the
                // flag is cleared first so a second host callback does not navigate again.
                if (mainActivity.pendingOverviewNavigation) {
                    mainActivity.pendingOverviewNavigation = false;
                    mainActivity.navigateToTab(navHostFragment.getNavController(), R.id.overviewTab);
                }
                return unit;
            case 15:
                ReminderSelection selection2 = (ReminderSelection) argument;
                selection2.getClass();
                ReminderState state2 = ((ReminderScreenModel) receiver).state;
                ((MutableStateFlow) state2.selection).setValue(selection2);
                ((MutableStateFlow) state2.dialogShown).setValue(Boolean.FALSE);
                return unit;
            case 16:
                IdProvider idProvider = (IdProvider) argument;
                idProvider.getClass();
                OverviewFragment overviewFragment = (OverviewFragment) receiver;
                overviewFragment.getClass();
                // Event items whose status is RAISED, PENDING or LOCATION fall through to the
                // medicine dialog like plain reminders; any other event status opens the event
                // editor keyed by its event id.
                boolean isEventItem = idProvider instanceof ReminderEventItem;
                EventState stateHolder4 = EventState.RAISED;
                if (isEventItem) {
                    ReminderEventItem eventItem = (ReminderEventItem) idProvider;
                    if (!(eventItem.getStatus() == stateHolder4 || eventItem.getStatus() == EventState.PENDING || eventItem.getStatus() == EventState.LOCATION)) {
                        int eventId = eventItem.a.reminderEventId;
                        EditEventDialog editEventDialog = new EditEventDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("reminder_event_id", eventId);
                        editEventDialog.setArguments(bundle);
                        editEventDialog.show(overviewFragment.getParentFragmentManager(), "EditEventDialog");
                        return unit;
                    }
                }
                // Reached for items that are not ReminderEventItem and for event items with one of
                // the three statuses above; only the reminder id is passed to the dialog.
                int reminderId = idProvider.getReminderId();
                ShowMedicineDialog showMedicineDialog = new ShowMedicineDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("reminder_id", reminderId);
                showMedicineDialog.setArguments(bundle2);
                showMedicineDialog.show(overviewFragment.getParentFragmentManager(), "ShowMedicineDialog");
                return unit;
            case 17:
                LocalDate localDate = (LocalDate) argument;
                localDate.getClass();
                Emitter emitter = (Emitter) receiver;
                // Editing mode is switched off and the event creator is reset to the empty filter
                // before the new date is selected, so the selection does not start from a stale
                // creator.
                emitter.editing = false;
                ReminderManager reminderManager = emitter.manager;
                EmptyFilter defaultRange = EmptyFilter.INSTANCE;
                reminderManager.getClass();
                defaultRange.getClass();
                ((MutableState) reminderManager.getReminderEventCreator()).setValue(defaultRange);
                emitter.selectDate(localDate);
                return unit;
            case 18:
                Integer tag = (Integer) argument;
                tag.getClass();
                SettingsViewModel emitter2 = (SettingsViewModel) receiver;
                emitter2.getClass();
                SettingsViewModel reminderManager2 = emitter2;
                // Toggles the tag: with selection {1, 3}, tag 3 gives {1} and tag 2 gives {1, 2,
                // 3}.
                emitter2.setSelection(reminderManager2.getSelection().contains(tag) ? SetsKt.minus(reminderManager2.getSelection(), tag) : SetsKt.plus(reminderManager2.getSelection(), tag));
                // Reads getSelection again after setSelection, so what is saved is whatever the
                // setter left in place.
                emitter2.store.saveFilterTags(reminderManager2.getSelection());
                return unit;
            case 19:
                int eventId2 = ((Number) argument).intValue();
                Fragment statisticsFragment = (Fragment) receiver;
                statisticsFragment.getClass();
                EditEventDialog editEventDialog2 = new EditEventDialog();
                Bundle bundle3 = new Bundle();
                bundle3.putInt("reminder_event_id", eventId2);
                editEventDialog2.setArguments(bundle3);
                editEventDialog2.show(statisticsFragment.getParentFragmentManager(), "EditEventDialog");
                return unit;
            case 20:
                DoseState doseState = (DoseState) argument;
                doseState.getClass();
                StatisticsViewModel statisticsViewModel = (StatisticsViewModel) receiver;
                statisticsViewModel.getClass();
                NotificationActions actions = statisticsViewModel.state;
                // Only an actual change is handled, so picking the current page does not rewrite
                // preferences or re-emit the flow.
                if (doseState != ((MutableStateFlow) actions.stateFlow).getValue()) {
                    ReminderState settings = statisticsViewModel.settings;
                    settings.getClass();
                    SharedPreferences.Editor editor = ((SharedPreferences) settings.preferences).edit();
                    editor.getClass();
                    // The enum ordinal is what gets persisted, so reordering DoseState values
                    // changes what a saved preference restores to.
                    editor.putInt("active_statistics_fragment", doseState.ordinal());
                    // apply writes asynchronously; the state flow is updated right after, without
                    // waiting for the write.
                    editor.apply();
                    ((MutableStateFlow) actions.stateFlow).setValue(doseState);
                }
                return unit;
            case 21:
                int days = ((Number) argument).intValue();
                StatisticsViewModel statisticsViewModel2 = (StatisticsViewModel) receiver;
                NotificationActions actions2 = statisticsViewModel2.state;
                // Like mode 20, the day count is saved under its own key and published only when
                // it differs from the current value.
                if (days != statisticsViewModel2.days.getValue()) {
                    SharedPreferences.Editor editor2 = ((SharedPreferences) statisticsViewModel2.settings.preferences).edit();
                    editor2.getClass();
                    editor2.putInt("analysis_days", days);
                    editor2.apply();
                    statisticsViewModel2.days.setValue(days);
                }
                return unit;
            case 22:
                String filterText = (String) argument;
                filterText.getClass();
                ReminderTableViewModel statisticsViewModel3 = (ReminderTableViewModel) receiver;
                statisticsViewModel3.getClass();
                QueryState queryState = statisticsViewModel3.filter;
                queryState.getClass();
                // The null first argument together with the text is passed to update; only the
                // filter text comes from the caller.
                queryState.update(null, filterText);
                return unit;
            case 23:
                // The argument is unpacked into a packed long position before use.
                long position = ComposeForwarders.packedValue(argument);
                TapHandlerNode tapNode = (TapHandlerNode) receiver;
                tapNode.getClass();
                Object resultHandler = CompositionLocalConsumerModifierNodeKt.currentValueOf(tapNode, HandlerLocals.RESULT_HANDLER);
                // A tap is acted on only when the composition local supplies a result handler;
                // otherwise it is ignored and no coroutine starts.
                if (resultHandler != null) {
                    TapAction tapAction = new TapAction(tapNode, position);
                    BuildersKt.launch(tapNode.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TapTask(tapNode, position, resultHandler, tapAction, null));
                }
                return unit;
            case 24:
                Function1 callback = (Function1) argument;
                ((ToolbarState) receiver).callbacks.register(callback);
                return unit;
            case 25:
                KeyEvent keyEvent = ComposeForwarders.nativeKeyEvent(argument);
                TextInputNode inputNode = (TextInputNode) receiver;
                UndoTracker undoTracker = inputNode.undoTracker;
                boolean editable = inputNode.editable;
                CommitTextCommand commitText = null;
                // Only key-down events (action 0) whose Unicode value is not an ISO control
                // character are candidates for typed text; everything else goes to the command
                // mapping below.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyTracker deadKeyTracker = inputNode.deadKeyTracker;
                    deadKeyTracker.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // The top bit of getUnicodeChar marks a combining accent; the masked value is
                    // kept and nothing is committed for this key.
                    if ((unicodeChar & Integer.MIN_VALUE) != 0) {
                        // Dead key: remember the accent and combine it with the next character
                        deadKeyTracker.pendingDeadChar = Integer.valueOf(unicodeChar & Integer.MAX_VALUE);
                        codePoint = null;
                    } else {
                        Integer pendingDeadChar = deadKeyTracker.pendingDeadChar;
                        if (pendingDeadChar != null) {
                            deadKeyTracker.pendingDeadChar = null;
                            // If the stored accent and this character do not combine, getDeadChar
                            // returns 0 and the plain character is committed, so the accent is
                            // dropped rather than inserted.
                            int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar.intValue(), unicodeChar);
                            Integer combined = null;
                            if (deadChar != 0) {
                                combined = Integer.valueOf(deadChar);
                            }
                            codePoint = Integer.valueOf(combined != null ? combined.intValue() : unicodeChar);
                        } else {
                            codePoint = Integer.valueOf(unicodeChar);
                        }
                    }
                    if (codePoint != null) {
                        // appendCodePoint writes a surrogate pair for code points above the Basic
                        // Multilingual Plane, so the committed string can be two chars long.
                        commitText = new CommitTextCommand(new StringBuilder().appendCodePoint(codePoint.intValue()).toString(), 1);
                    }
                }
                // A typed character on a non-editable field returns false and never reaches the
                // command mapping, because that path runs only when no text was produced.
                if (commitText != null) {
                    if (editable) {
                        // After committing, the pending undo change is cleared so the typed
                        // character is not merged into an earlier undo step.
                        inputNode.applyCommands(CollectionsKt.listOf(commitText));
                        undoTracker.pendingChange = null;
                        z = true;
                    }
                } else if (QrUtils.getEventType(keyEvent) == 2) {
                    KeyMapping reminderEventAutoMigrationSpec = KeyMapping.PLATFORM;
                    int modifiers = ListBuilder.modifierState(keyEvent);
                    EditorCommand command = null;
                    // Lookup is a cascade: first the line and select-line keys, then backspace and
                    // enter, then word and paragraph moves, then shortcuts and single-key moves; a
                    // later table is consulted only while command is still null, so the first
                    // match wins.
                    if (modifiers != 9) {
                        if (modifiers == 1) {
                            long lineKey = Key_androidKt.Key(keyEvent.getKeyCode());
                            if (KeyCodes.matches(lineKey, KeyCodes.LEFT)) {
                                command = EditorCommand.LINE_LEFT;
                            } else if (KeyCodes.matches(lineKey, KeyCodes.RIGHT)) {
                                command = EditorCommand.LINE_RIGHT;
                            } else if (KeyCodes.matches(lineKey, KeyCodes.UP)) {
                                command = EditorCommand.HOME;
                            } else if (KeyCodes.matches(lineKey, KeyCodes.DOWN)) {
                                command = EditorCommand.END;
                            } else if (KeyCodes.matches(lineKey, KeyCodes.BACKSPACE)) {
                                command = EditorCommand.DELETE_FROM_LINE_START;
                            }
                        }
                    } else {
                        long selectLineKey = Key_androidKt.Key(keyEvent.getKeyCode());
                        if (KeyCodes.matches(selectLineKey, KeyCodes.LEFT)) {
                            command = EditorCommand.SELECT_LINE_LEFT;
                        } else if (KeyCodes.matches(selectLineKey, KeyCodes.RIGHT)) {
                            command = EditorCommand.SELECT_LINE_RIGHT;
                        } else if (KeyCodes.matches(selectLineKey, KeyCodes.UP)) {
                            command = EditorCommand.SELECT_HOME;
                        } else if (KeyCodes.matches(selectLineKey, KeyCodes.DOWN)) {
                            command = EditorCommand.SELECT_END;
                        }
                    }
                    // Backspace and Enter are checked against their own modifier sets here, so for
                    // example a modifier state of 12 deletes one character while 2 or 10 deletes a
                    // word.
                    if (command == null) {
                        KeyMapping keyMapping = KeyMapping.COMMON;
                        int editModifiers = ListBuilder.modifierState(keyEvent);
                        long editKey = Key_androidKt.Key(keyEvent.getKeyCode());
                        if (KeyCodes.matches(editKey, KeyCodes.BACKSPACE)) {
                            if (editModifiers == 0 || editModifiers == 8 || editModifiers == 12) {
                                command = EditorCommand.DELETE_PREV_CHAR;
                            } else if (editModifiers == 2 || editModifiers == 10) {
                                command = EditorCommand.DELETE_PREV_WORD;
                            }
                        } else if ((KeyCodes.matches(editKey, KeyCodes.ENTER) || KeyCodes.matches(editKey, KeyCodes.NUMPAD_ENTER))
                                && (editModifiers == 0 || editModifiers == 8 || editModifiers == 2 || editModifiers == 10)) {
                            command = EditorCommand.NEW_LINE;
                        }
                        // Word, paragraph and line-edge commands are looked up by modifier state:
                        // 10 gives selecting variants, 2 moving or deleting variants, 8 line-edge
                        // selection and 1 delete to line end.
                        if (command == null) {
                            int wordModifiers = ListBuilder.modifierState(keyEvent);
                            if (wordModifiers == 10) {
                                long wordKey = Key_androidKt.Key(keyEvent.getKeyCode());
                                if (KeyCodes.matches(wordKey, KeyCodes.LEFT) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_LEFT)) {
                                    command = EditorCommand.SELECT_LEFT_WORD;
                                } else if (KeyCodes.matches(wordKey, KeyCodes.RIGHT) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_RIGHT)) {
                                    command = EditorCommand.SELECT_RIGHT_WORD;
                                } else if (KeyCodes.matches(wordKey, KeyCodes.UP) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_UP)) {
                                    command = EditorCommand.SELECT_PREV_PARAGRAPH;
                                } else if (KeyCodes.matches(wordKey, KeyCodes.DOWN) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_DOWN)) {
                                    command = EditorCommand.SELECT_NEXT_PARAGRAPH;
                                }
                            } else if (wordModifiers == 2) {
                                long wordKey2 = Key_androidKt.Key(keyEvent.getKeyCode());
                                if (KeyCodes.matches(wordKey2, KeyCodes.LEFT) || KeyCodes.matches(wordKey2, KeyCodes.NUMPAD_LEFT)) {
                                    command = EditorCommand.LEFT_WORD;
                                } else if (KeyCodes.matches(wordKey2, KeyCodes.RIGHT) || KeyCodes.matches(wordKey2, KeyCodes.NUMPAD_RIGHT)) {
                                    command = EditorCommand.RIGHT_WORD;
                                } else if (KeyCodes.matches(wordKey2, KeyCodes.UP) || KeyCodes.matches(wordKey2, KeyCodes.NUMPAD_UP)) {
                                    command = EditorCommand.PREV_PARAGRAPH;
                                } else if (KeyCodes.matches(wordKey2, KeyCodes.DOWN) || KeyCodes.matches(wordKey2, KeyCodes.NUMPAD_DOWN)) {
                                    command = EditorCommand.NEXT_PARAGRAPH;
                                } else if (KeyCodes.matches(wordKey2, KeyCodes.BACKSPACE_SHORTCUT)) {
                                    command = EditorCommand.DELETE_PREV_CHAR;
                                } else if (KeyCodes.matches(wordKey2, KeyCodes.DELETE)) {
                                    command = EditorCommand.DELETE_NEXT_WORD;
                                } else if (KeyCodes.matches(wordKey2, KeyCodes.DESELECT_SHORTCUT)) {
                                    command = EditorCommand.DESELECT;
                                }
                            } else if (wordModifiers == 8) {
                                long lineEdgeKey = Key_androidKt.Key(keyEvent.getKeyCode());
                                if (KeyCodes.matches(lineEdgeKey, KeyCodes.LINE_START) || KeyCodes.matches(lineEdgeKey, KeyCodes.NUMPAD_LINE_START)) {
                                    command = EditorCommand.SELECT_LINE_START;
                                } else if (KeyCodes.matches(lineEdgeKey, KeyCodes.LINE_END) || KeyCodes.matches(lineEdgeKey, KeyCodes.NUMPAD_LINE_END)) {
                                    command = EditorCommand.SELECT_LINE_END;
                                }
                            } else if (wordModifiers == 1 && KeyCodes.matches(Key_androidKt.Key(keyEvent.getKeyCode()), KeyCodes.DELETE)) {
                                command = EditorCommand.DELETE_TO_LINE_END;
                            }
                            // The last table covers copy, paste, cut, select all, undo and redo
                            // shortcuts, selection by character or page, and unmodified keys; with
                            // modifier state 10 only UNDO_SHORTCUT matches, and it maps to REDO.
                            if (command == null) {
                                Object fallback = keyMapping.fallback;
                                int baseModifiers = ListBuilder.modifierState(keyEvent);
                                if (baseModifiers != 10) {
                                    if (baseModifiers == 2) {
                                        long shortcutKey = Key_androidKt.Key(keyEvent.getKeyCode());
                                        if (KeyCodes.matches(shortcutKey, KeyCodes.COPY_SHORTCUT) || KeyCodes.matches(shortcutKey, KeyCodes.INSERT) || KeyCodes.matches(shortcutKey, KeyCodes.NUMPAD_INSERT)) {
                                            command = EditorCommand.COPY;
                                        } else if (KeyCodes.matches(shortcutKey, KeyCodes.PASTE_SHORTCUT)) {
                                            command = EditorCommand.PASTE;
                                        } else if (KeyCodes.matches(shortcutKey, KeyCodes.CUT_SHORTCUT)) {
                                            command = EditorCommand.CUT;
                                        } else if (KeyCodes.matches(shortcutKey, KeyCodes.SELECT_ALL_SHORTCUT)) {
                                            command = EditorCommand.SELECT_ALL;
                                        } else if (KeyCodes.matches(shortcutKey, KeyCodes.REDO_SHORTCUT)) {
                                            command = EditorCommand.REDO;
                                        } else if (KeyCodes.matches(shortcutKey, KeyCodes.UNDO_SHORTCUT)) {
                                            command = EditorCommand.UNDO;
                                        }
                                    } else if (baseModifiers == 8) {
                                        long selectKey = Key_androidKt.Key(keyEvent.getKeyCode());
                                        if (KeyCodes.matches(selectKey, KeyCodes.LEFT) || KeyCodes.matches(selectKey, KeyCodes.NUMPAD_LEFT)) {
                                            command = EditorCommand.SELECT_LEFT_CHAR;
                                        } else if (KeyCodes.matches(selectKey, KeyCodes.RIGHT) || KeyCodes.matches(selectKey, KeyCodes.NUMPAD_RIGHT)) {
                                            command = EditorCommand.SELECT_RIGHT_CHAR;
                                        } else if (KeyCodes.matches(selectKey, KeyCodes.UP) || KeyCodes.matches(selectKey, KeyCodes.NUMPAD_UP)) {
                                            command = EditorCommand.SELECT_UP;
                                        } else if (KeyCodes.matches(selectKey, KeyCodes.DOWN) || KeyCodes.matches(selectKey, KeyCodes.NUMPAD_DOWN)) {
                                            command = EditorCommand.SELECT_DOWN;
                                        } else if (KeyCodes.matches(selectKey, KeyCodes.PAGE_UP) || KeyCodes.matches(selectKey, KeyCodes.NUMPAD_PAGE_UP)) {
                                            command = EditorCommand.SELECT_PAGE_UP;
                                        } else if (KeyCodes.matches(selectKey, KeyCodes.PAGE_DOWN) || KeyCodes.matches(selectKey, KeyCodes.NUMPAD_PAGE_DOWN)) {
                                            command = EditorCommand.SELECT_PAGE_DOWN;
                                        } else if (KeyCodes.matches(selectKey, KeyCodes.LINE_START) || KeyCodes.matches(selectKey, KeyCodes.NUMPAD_LINE_START)) {
                                            command = EditorCommand.SELECT_LINE_START;
                                        } else if (KeyCodes.matches(selectKey, KeyCodes.LINE_END) || KeyCodes.matches(selectKey, KeyCodes.NUMPAD_LINE_END)) {
                                            command = EditorCommand.SELECT_LINE_END;
                                        } else if (KeyCodes.matches(selectKey, KeyCodes.INSERT) || KeyCodes.matches(selectKey, KeyCodes.NUMPAD_INSERT)) {
                                            command = EditorCommand.PASTE;
                                        }
                                    } else if (baseModifiers == 0) {
                                        long plainKey = Key_androidKt.Key(keyEvent.getKeyCode());
                                        if (KeyCodes.matches(plainKey, KeyCodes.LEFT) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_LEFT)) {
                                            command = EditorCommand.LEFT_CHAR;
                                        } else if (KeyCodes.matches(plainKey, KeyCodes.RIGHT) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_RIGHT)) {
                                            command = EditorCommand.RIGHT_CHAR;
                                        } else if (KeyCodes.matches(plainKey, KeyCodes.UP) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_UP)) {
                                            command = EditorCommand.UP;
                                        } else if (KeyCodes.matches(plainKey, KeyCodes.DOWN) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_DOWN)) {
                                            command = EditorCommand.DOWN;
                                        } else if (KeyCodes.matches(plainKey, KeyCodes.CENTER)) {
                                            command = EditorCommand.CENTER;
                                        } else if (KeyCodes.matches(plainKey, KeyCodes.PAGE_UP) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_PAGE_UP)) {
                                            command = EditorCommand.PAGE_UP;
                                        } else if (KeyCodes.matches(plainKey, KeyCodes.PAGE_DOWN) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_PAGE_DOWN)) {
                                            command = EditorCommand.PAGE_DOWN;
                                        } else if (KeyCodes.matches(plainKey, KeyCodes.LINE_START) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_LINE_START)) {
                                            command = EditorCommand.LINE_START;
                                        } else if (KeyCodes.matches(plainKey, KeyCodes.LINE_END) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_LINE_END)) {
                                            command = EditorCommand.LINE_END;
                                        } else if (KeyCodes.matches(plainKey, KeyCodes.ENTER) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_ENTER)) {
                                            command = EditorCommand.NEW_LINE;
                                        } else if (KeyCodes.matches(plainKey, KeyCodes.BACKSPACE)) {
                                            command = EditorCommand.DELETE_PREV_CHAR;
                                        } else if (KeyCodes.matches(plainKey, KeyCodes.DELETE)) {
                                            command = EditorCommand.DELETE_NEXT_CHAR;
                                        } else if (KeyCodes.matches(plainKey, KeyCodes.PASTE)) {
                                            command = EditorCommand.PASTE;
                                        } else if (KeyCodes.matches(plainKey, KeyCodes.CUT)) {
                                            command = EditorCommand.CUT;
                                        } else if (KeyCodes.matches(plainKey, KeyCodes.COPY)) {
                                            command = EditorCommand.COPY;
                                        } else if (KeyCodes.matches(plainKey, KeyCodes.TAB)) {
                                            command = EditorCommand.TAB;
                                        }
                                    }
                                } else if (KeyCodes.matches(Key_androidKt.Key(keyEvent.getKeyCode()), KeyCodes.UNDO_SHORTCUT)) {
                                    command = EditorCommand.REDO;
                                }
                            }
                        }
                    }
                    // Commands flagged editsText are ignored on read-only fields, while moves,
                    // selection and copy still run; an ignored command leaves the result false.
                    if (command != null && (!command.editsText || editable)) {
                        Ref.BooleanRef resultFlag = new Ref.BooleanRef();
                        // Starts as true and is passed into CommandLambda, which can change it
                        // before its value becomes the return value.
                        resultFlag.element = true;
                        CommandLambda commandLambda = new CommandLambda(command, inputNode, resultFlag, (byte) 26);
                        EditorValue editorValue;
                        // The edit works on a snapshot of the current value, offset mapping,
                        // layout result and undo tracker; the node's value is only replaced
                        // through onValueChange below.
                        EditState editState = new EditState(editorValue = inputNode.value, inputNode.offsetMapping, inputNode.layoutHolder.getLayoutResult(), undoTracker);
                        commandLambda.invoke(editState);
                        boolean sameSelection = TextRanges.equal(editState.selection, editorValue.selection);
                        AnnotatedText editedText = editState.text;
                        // onValueChange fires only when the command changed the selection or the
                        // text, so pure no-op commands do not notify listeners.
                        if (!sameSelection || !Intrinsics.areEqual(editedText, editorValue.text)) {
                            inputNode.onValueChange.invoke(EditorValue.copy(editorValue, editedText, editState.selection, 4));
                        }
                        // Marked as changed even when the value stayed the same, after any command
                        // that passed the check above.
                        inputNode.inputState.changed = true;
                        z = resultFlag.element;
                    }
                }
                return Boolean.valueOf(z);
            case 26:
                LayoutCoordinates layoutResult3 = (LayoutCoordinates) argument;
                layoutResult3.getClass();
                LayoutCoordinator coordinator3 = (LayoutCoordinator) receiver;
                coordinator3.getClass();
                coordinator3.startResult = layoutResult3;
                coordinator3.refresh();
                return unit;
            default:
                LayoutCoordinates layoutResult4 = (LayoutCoordinates) argument;
                layoutResult4.getClass();
                LayoutCoordinator coordinator4 = (LayoutCoordinator) receiver;
                coordinator4.getClass();
                coordinator4.endResult = layoutResult4;
                coordinator4.refresh();
                return unit;
        }
    }
}

/*
 * A single Function0 that switches on a byte tag to pick one of twenty-nine numbered callbacks or
 * a default one. Each callback reads its inputs from the state and argument objects fixed at
 * construction. The tag decides how those two objects are cast, so an instance built with a tag
 * whose case expects other types fails with ClassCastException when invoked. Most cases perform a
 * side effect and return Unit. Others return a computed value, such as a rect, a report, a binder,
 * a packed value or a flag, or return null when a precondition fails.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Rect;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.timepicker.MaterialTimePicker;

import com.torterix.medtimer.R;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class TaggedLambda implements Function0 {

    /**
     * Values 0 to 28 have their own cases; every other value, including the 29 set by the boolean
     * constructor, reaches the default branch.
     */
    public final byte tag;
    /**
     * The state and argument objects are untyped and are cast inside invoke according to the tag,
     * so their runtime types must match what that tag's case expects.
     */
    public final Object state;
    public final Object argument;

    public TaggedLambda(Object state, Object argument, byte code) {
        this.tag = code;
        this.state = state;
        this.argument = argument;
    }

    /**
     * The boolean parameter is never read; it only gives this overload its own signature, which
     * fixes the tag at 29 and so always selects the entry-trimming default branch.
     */
    public TaggedLambda(EntryStack state, StackEntry argument, boolean placeholder) {
        this.tag = 29;
        this.state = state;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0: {
                ((AccessibilityStateObserver) state).update((AccessibilityManager) argument);
                return Unit.INSTANCE;
            }
            case 1: {
                return FocusableView.handleKeyEvent((FocusableView) state, (KeyEvent) argument);
            }
            // Compares each axis's current value with the one recorded on the previous call. If
            // either axis moved, it refreshes both observed bounds, invalidates the view, and
            // stores the ranges for the scrolled node before notifying its subtree. It then
            // records the current values as the new baseline.
            case 2: {
                ScrollObservation current = (ScrollObservation) state;
                AccessibilityBridge event = (AccessibilityBridge) argument;
                ScrollAxisRange xState = current.horizontalRange;
                ScrollAxisRange yState = current.verticalRange;
                Float xOrigin = current.oldHorizontal;
                Float yOrigin = current.oldVertical;
                // The delta is 0 when the axis or its previous value is missing; e.g. a first call
                // with oldHorizontal null gives dx 0, while a current value of 30 against an old
                // value of 10 gives dx 20.
                float dx = xState != null && xOrigin != null ? ((Number) xState.valueSource.invoke()).floatValue() - xOrigin.floatValue() : 0f;
                float dy = yState != null && yOrigin != null ? ((Number) yState.valueSource.invoke()).floatValue() - yOrigin.floatValue() : 0f;
                if (dx != 0f || dy != 0f) {
                    int pointerIndex = event.virtualIdOf(current.semanticsId);
                    NodeEntry startPointer = (NodeEntry) event.currentNodes().lookup(event.firstObservedId);
                    if (startPointer != null) {
                        // An IllegalStateException from the bounds lookup or the observer update
                        // is swallowed, so a failure here does not stop invalidation or the range
                        // updates below.
                        try {
                            BoundsObserver startProperty = event.firstObserver;
                            if (startProperty != null) {
                                startProperty.update(event.boundsOf(startPointer));
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    NodeEntry endPointer = (NodeEntry) event.currentNodes().lookup(event.secondObservedId);
                    if (endPointer != null) {
                        try {
                            BoundsObserver endProperty = event.secondObserver;
                            if (endProperty != null) {
                                endProperty.update(event.boundsOf(endPointer));
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    event.view.invalidate();
                    // Range recording and the subtree notification happen only when the node found
                    // by this virtual id has both a semantics entry and an element.
                    NodeEntry activePointer = (NodeEntry) event.currentNodes().lookup(pointerIndex);
                    if (activePointer != null) {
                        SemanticsEntry pressed = activePointer.entry;
                        if (pressed != null) {
                            LayoutElement slider = pressed.element;
                            if (slider != null) {
                                if (xState != null) {
                                    event.horizontalRanges.put(pointerIndex, xState);
                                }
                                if (yState != null) {
                                    event.verticalRanges.put(pointerIndex, yState);
                                }
                                event.notifySubtreeChanged(slider);
                            }
                        }
                    }
                }
                // The baseline is refreshed even when nothing moved, so the next call measures its
                // delta from this value.
                if (xState != null) {
                    // The cast here requires valueSource to yield a Float, whereas the delta above
                    // accepts any Number.
                    current.oldHorizontal = (Float) xState.valueSource.invoke();
                }
                if (yState != null) {
                    current.oldVertical = (Float) yState.valueSource.invoke();
                }
                return Unit.INSTANCE;
            }
            // Evaluates the wrapped function now and stores its result in the shared reference,
            // where the caller reads it after this returns.
            case 3: {
                Ref.ObjectRef ac = (Ref.ObjectRef) state;
                ac.element = ((Function0) argument).invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                ValueSink sink = (ValueSink) state;
                sink.submit(argument);
                return Unit.INSTANCE;
            }
            // Assembles the tags dialog state from two view models: a FilterViewModel scoped to
            // the fragment and a SettingsViewModel scoped to its activity. It then wires the
            // adapter, launches a coroutine in the view lifecycle scope, and shows the dialog
            // under the tag "tags".
            case 5: {
                Fragment fragment = (Fragment) argument;
                TagsDialogState sharedViewModel = new TagsDialogState();
                ViewModelStore store = fragment.getViewModelStore();
                ViewModelProvider.Factory ctx = fragment.getDefaultViewModelProviderFactory();
                CreationExtras store2 = fragment.getDefaultViewModelCreationExtras();
                ViewModelProvider store3 = new ViewModelProvider(store, ctx, store2);
                KClass aClass = Reflection.getOrCreateKotlinClass(FilterViewModel.class);
                String str = aClass.getQualifiedName();
                // A null qualified name means a local or anonymous class; that case is reported
                // and the branch returns null instead of Unit.
                if (str != null) {
                    // The key follows ViewModelProvider's default-key format, so later default
                    // lookups of this class in the same store return the same instance.
                    sharedViewModel.filterViewModel = (FilterViewModel) store3.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + str, aClass);
                    FragmentActivity activity = fragment.requireActivity();
                    ViewModelStore store4 = activity.getViewModelStore();
                    ViewModelProvider.Factory ctx2 = activity.getDefaultViewModelProviderFactory();
                    CreationExtras store5 = activity.getDefaultViewModelCreationExtras();
                    ViewModelProvider shared = new ViewModelProvider(store4, ctx2, store5);
                    KClass aClass2 = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
                    String str2 = aClass2.getQualifiedName();
                    if (str2 != null) {
                        SettingsViewModel vm = (SettingsViewModel) shared.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + str2, aClass2);
                        // Tags and filter come from the activity-scoped settings model, so
                        // fragments of the same activity that fetch it by default key get that
                        // same instance.
                        sharedViewModel.tags = vm.tags;
                        sharedViewModel.filter = vm;
                        sharedViewModel.adapter = new TagListAdapter(new TaggedHandler(sharedViewModel, (byte) 8), null);
                        // getViewLifecycleOwner throws while the fragment has no view, so this
                        // case must run only after the view has been created.
                        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaggedCoroutine(sharedViewModel, null, (byte) 16));
                        new TagsDialog(sharedViewModel).show(fragment.getParentFragmentManager(), "tags");
                        return Unit.INSTANCE;
                    } else {
                        ErrorLog.reportArgumentError("Local and anonymous classes can not be ViewModels");
                    }
                } else {
                    ErrorLog.reportArgumentError("Local and anonymous classes can not be ViewModels");
                }
                return null;
            }
            // Shows a confirmation dialog that cannot be dismissed by back or outside taps. The
            // export controller is reached only through the positive button's handler, so its
            // action runs only after the user confirms.
            case 6: {
                Context context = (Context) state;
                ExportController action = (ExportController) argument;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setTitle(R.string.confirm);
                builder.setMessage(R.string.are_you_sure_delete_events);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.yes, new TaggedClickHandler(action, (byte) 0));
                builder.setNegativeButton(R.string.cancel, new TaggedCancelHandler((byte) 0));
                builder.show();
                return Unit.INSTANCE;
            }
            // Recomputes the cached outline from the shape, using the current draw size and layout
            // direction and passing the draw host as the third argument.
            case 7: {
                ShapeOutlineCache boxMeasure = (ShapeOutlineCache) state;
                DrawHost measureScope = (DrawHost) argument;
                boxMeasure.outline = boxMeasure.shape.createOutline(measureScope.drawContext.currentSize(), measureScope.getLayoutDirection(), measureScope);
                return Unit.INSTANCE;
            }
            // Writes the new value only when its selection range or its composition differs from
            // the stored one. An update that changes the content but keeps both of these equal
            // therefore leaves the state untouched.
            case 8: {
                EditorValue updateValue = (EditorValue) state;
                MutableState entry = (MutableState) argument;
                if (!SelectionRanges.sameRange(updateValue.selection, ((EditorValue) entry.getValue()).selection) || !Intrinsics.areEqual(updateValue.composition, ((EditorValue) entry.getValue()).composition)) {
                    entry.setValue(updateValue);
                }
                return Unit.INSTANCE;
            }
            // A null registry returns the argument unchanged. Otherwise the argument is ignored:
            // each transform runs in list order on one session seeded with the registry's value,
            // and the session result is stored back and returned. With no transforms, the stored
            // value is returned as is.
            case 9: {
                ListenerRegistry enumEntries = (ListenerRegistry) state;
                ClassificationText default0 = (ClassificationText) argument;
                if (enumEntries != null) {
                    List transforms = enumEntries.transforms;
                    boolean empty = transforms.isEmpty();
                    default0 = enumEntries.value;
                    if (!empty) {
                        TextEditSession session = new TextEditSession(default0);
                        int size = transforms.size();
                        for (int index = 0; index < size; index++) {
                            ((Consumer) transforms.get(index)).accept(session);
                        }
                        default0 = session.result;
                    }
                    enumEntries.value = default0;
                }
                return default0;
            }
            // Launches the task without waiting and returns TRUE at once, so the caller sees
            // success before the task has run.
            case 10: {
                CoroutineScope scope = (CoroutineScope) state;
                PendingTarget preference = (PendingTarget) argument;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaggedTask(preference, null, (byte) 0));
                return Boolean.TRUE;
            }
            // Prefers a non-null rect from the supplied function. Otherwise it returns a rect at
            // offset 0 sized to the anchor's measured size, but only while the anchor's
            // coordinates are attached, and null if they are not.
            case 11: {
                Function0 lineEnd = (Function0) state;
                AnchorNode layoutAnchor = (AnchorNode) argument;
                if (lineEnd != null) {
                    Rect result = (Rect) lineEnd.invoke();
                    if (result != null) {
                        return result;
                    }
                }
                if (!layoutAnchor.coordinatesState().attached) {
                    layoutAnchor = null;
                }
                if (layoutAnchor != null) {
                    return RectFactory.fromOffsetAndSize(0L, SizeConversions.toSize(layoutAnchor.measuredSize));
                }
                return null;
            }
            // Only queues the work item; nothing runs here.
            case 12: {
                ObserverHost scrollState = (ObserverHost) state;
                WorkItem scale = (WorkItem) argument;
                scrollState.pending.enqueue(scale);
                return Unit.INSTANCE;
            }
            case 13: {
                State month = (State) state;
                MutableState day = (MutableState) argument;
                day.setValue(month.getValue());
                return Unit.INSTANCE;
            }
            // Scans the slot table group by group for the tracked object, matching the object
            // itself or a KeyedScope whose key is that object. A match on a group's object key
            // records the group alone, and a match on a slot records the group and the slot index.
            // Each reader is closed in a finally block. When found, scopes collected from that
            // location are joined with the composer's extra scopes; otherwise the report carries
            // an empty list.
            case 14: {
                ScopeInspector state0 = (ScopeInspector) state;
                Object track = argument;
                CompositionRecord composer = state0.composer;
                SlotStore slots = composer.slotTable;
                SlotCursor reader = slots.openReader();
                GroupLocation scopeKey = null;
                Object found = null;
                int group = 0;
                search:
                {
                    matched:
                    {
                        try {
                            int next;
                            groups:
                            for (; group < slots.groupCount; group = next) {
                                noKeyMatch:
                                {
                                    // A group's object key is checked before its slots, so a key
                                    // match ends the search without reading any of that group's
                                    // slots.
                                    if (reader.hasObjectKey(group)) {
                                        Object obj = reader.objectKey(group);
                                        if (obj != track) {
                                            KeyedScope keyed = obj instanceof KeyedScope ? (KeyedScope) obj : null;
                                            if ((keyed != null ? keyed.key : null) != track) {
                                                break noKeyMatch;
                                            }
                                        }
                                        scopeKey = new GroupLocation(group, null);
                                        break matched;
                                    }
                                }
                                int[] groupData = reader.groups;
                                int dataStart = SlotLayout.dataAnchor(groupData, group);
                                next = group + 1;
                                // Slot count is the next group's data anchor (offset 4 of its
                                // five-int record) minus this group's start, or the slot total for
                                // the last group; e.g. a start of 12 and a next anchor of 15 give
                                // 3 slots.
                                int slotCount = (next < reader.groupsSize ? groupData[next * 5 + 4] : reader.slotsSize) - dataStart;
                                int i = 0;
                                while (i < slotCount) {
                                    Object obj = reader.slotAt(group, i);
                                    if (obj != track) {
                                        KeyedScope ref = obj instanceof KeyedScope ? (KeyedScope) obj : null;
                                        if ((ref != null ? ref.key : null) != track) {
                                            i++;
                                            continue;
                                        }
                                    }
                                    scopeKey = new GroupLocation(group, i);
                                    found = scopeKey;
                                    break groups;
                                }
                            }
                            // Leaving the loop without a match skips both assignments below, so
                            // found stays null.
                            break search;
                        } finally {
                            reader.close();
                        }
                    }
                    // Reached only through break matched, so a key match sets found here, while a
                    // slot match has already set it before breaking out of the loop.
                    found = scopeKey;
                }

                List managedScopes;
                if (found != null) {
                    int groupIndex = scopeKey.group;
                    // A null slot means the match was on the group's object key rather than on one
                    // of its slots.
                    Integer index = scopeKey.slot;
                    SlotCursor rangeReader = slots.openReader();
                    ArrayList collected;
                    try {
                        collected = PathOperation.collectScopes(rangeReader, groupIndex, index);
                    } finally {
                        rangeReader.close();
                    }
                    managedScopes = ListCopier.concat(collected, composer.extraScopes());
                } else {
                    managedScopes = EmptyLists.EMPTY;
                }
                return new ScopeReport(managedScopes, composer.owner);
            }
            // Evaluates the range supplier at call time, maps the range through the lens, and
            // wraps the packed long result.
            case 15: {
                RangeMapper lens = (RangeMapper) state;
                IntSpan range = (IntSpan) ((Function0) argument).invoke();
                long focusFrame = ColorSpaceConversions.pack(lens.map(range));
                return new PackedValue(focusFrame);
            }
            case 16: {
                SubscriberHost animationObserver = (SubscriberHost) state;
                Subscription state1 = (Subscription) argument;
                animationObserver.subscribers.detach(state1);
                return Unit.INSTANCE;
            }
            case 17: {
                Consumer actions = (Consumer) state;
                MutableState entryScope = (MutableState) argument;
                actions.accept(((EditorValue) entryScope.getValue()).content.text);
                return Unit.INSTANCE;
            }
            case 18: {
                // Cases 18 to 20 each compute a value and leave it in the shared reference for the
                // caller to read afterwards.
                Ref.ObjectRef menuItemModel = (Ref.ObjectRef) state;
                InsetSource insets = (InsetSource) argument;
                menuItemModel.element = FlowOps.resolve(insets, ResolvePolicy.DEFAULT);
                return Unit.INSTANCE;
            }
            case 19: {
                Ref.ObjectRef layoutNodeEntity = (Ref.ObjectRef) state;
                SnapshotSource layoutNode = (SnapshotSource) argument;
                layoutNodeEntity.element = layoutNode.snapshot();
                return Unit.INSTANCE;
            }
            case 20: {
                Ref.ObjectRef value = (Ref.ObjectRef) state;
                NotificationChannelSetup cutout = (NotificationChannelSetup) argument;
                value.element = FlowOps.resolve(cutout, ResolvePolicy.DEFAULT);
                return Unit.INSTANCE;
            }
            case 21: {
                CompositionRecord hostState = (CompositionRecord) state;
                // Applies the command's target, payload and anchor, with the final flag always
                // passed as true.
                ChangeCommand command = (ChangeCommand) argument;
                hostState.applyChange(command.target, command.payload, command.anchor, true);
                return Unit.INSTANCE;
            }
            case 22: {
                NodeTracker majorTick = (NodeTracker) state;
                ModifierNode modifier = (ModifierNode) argument;
                majorTick.track(modifier);
                return Unit.INSTANCE;
            }
            // Visits each node in the chain whose kind bits include 8, and walks it and its
            // delegates with an explicit stack. Each semantics source writes into the config held
            // in the reference, and a merging source first replaces that config with a new one
            // marked as merging.
            case 23: {
                LayoutElement valueContainer = (LayoutElement) state;
                Ref.ObjectRef string = (Ref.ObjectRef) argument;
                NodeChain nodes = valueContainer.nodeChain;
                // The tail's aggregated childKinds is checked first, so a chain with no bit-8 node
                // skips the walk entirely.
                if ((((ModifierNode) nodes.tail).childKinds & 8) != 0) {
                    ModifierNode node = (ChainHead) nodes.head;
                    while (node != null) {
                        if ((node.kinds & 8) != 0) {
                            ModifierNode current0 = node;
                            NodeVector earlyPaths = null;
                            while (current0 != null) {
                                if (current0 instanceof SemanticsSource) {
                                    SemanticsSource previousParent = (SemanticsSource) current0;
                                    if (previousParent.mergesDescendants()) {
                                        // A merging source starts a fresh config, so after the
                                        // walk the reference holds the config created by the last
                                        // merging source visited.
                                        SemanticsConfig targetHandler = new SemanticsConfig();
                                        string.element = targetHandler;
                                        targetHandler.merging = true;
                                    }
                                    // The cast requires a config to be in the reference already,
                                    // either supplied by the caller or created by an earlier
                                    // merging source.
                                    if (previousParent.clearsDescendants()) {
                                        ((SemanticsConfig) string.element).clearing = true;
                                    }
                                    previousParent.applyTo((SemanticsSink) string.element);
                                } else if ((current0.kinds & 8) != 0 && (current0 instanceof DelegateHolder)) {
                                    ModifierNode delegate = ((DelegateHolder) current0).delegate;
                                    int elementPriority = 0;
                                    // The first bit-8 delegate becomes the next node to visit.
                                    // Once a second one appears, the held node and every later
                                    // match are pushed onto the lazily created earlyPaths instead.
                                    while (delegate != null) {
                                        if ((delegate.kinds & 8) != 0) {
                                            elementPriority++;
                                            if (elementPriority == 1) {
                                                current0 = delegate;
                                            } else {
                                                if (earlyPaths == null) {
                                                    earlyPaths = new NodeVector(new ModifierNode[16]);
                                                }
                                                if (current0 != null) {
                                                    earlyPaths.add(current0);
                                                    current0 = null;
                                                }
                                                earlyPaths.add(delegate);
                                            }
                                        }
                                        delegate = delegate.next;
                                    }
                                    // A single matching delegate is processed directly without using the stack
                                    if (elementPriority == 1) {
                                        continue;
                                    }
                                }
                                // Continues with the next node taken from earlyPaths; when that
                                // yields null, the walk for this chain node ends.
                                current0 = Coroutines.popOrNull(earlyPaths);
                            }
                        }
                        node = node.child;
                    }
                }
                return Unit.INSTANCE;
            }
            case 24: {
                OptionSource locationOption = (OptionSource) state;
                OptionText adapterText = (OptionText) argument;
                return new ViewHolderBinder(locationOption, EmptyMappings.EMPTY, adapterText);
            }
            case 25: {
                UiTaskHost uiState = (UiTaskHost) state;
                DeferredAction action0 = (DeferredAction) argument;
                // Launches a job in the host's own scope and context that carries the host and the
                // action, and returns without waiting for it.
                BuildersKt.launch((CoroutineScope) uiState.scope, (CoroutineContext) uiState.context, CoroutineStart.DEFAULT, new TaggedJob(uiState, action0, null, (byte) 27));
                return Unit.INSTANCE;
            }
            // Opens a time picker preset to the current hour and minute, in 24-hour mode when the
            // device setting asks for it. To get a fragment manager, it unwraps ContextWrapper
            // layers until it reaches a FragmentActivity. If the chain has no FragmentActivity,
            // the error is reported and null is returned without showing the picker.
            case 26: {
                Context count = (Context) state;
                Consumer text0 = (Consumer) argument;
                LocalTime now = LocalTime.now();
                TaggedTimeListener listener = new TaggedTimeListener(text0, (byte) 6);
                int is24HourFormat = DateFormat.is24HourFormat(count) ? 1 : 0;
                MaterialTimePicker dialog = TimePickers.create(now.getHour(), now.getMinute(), null, is24HourFormat, listener);
                // For example, a ContextThemeWrapper around an activity is unwrapped once, while a
                // plain non-wrapper context ends the search at once.
                while (!(count instanceof FragmentActivity)) {
                    if (!(count instanceof ContextWrapper)) {
                        ErrorLog.reportStateError("Manual dose time picker requires a FragmentActivity host");
                        return null;
                    }
                    count = ((ContextWrapper) count).getBaseContext();
                }
                dialog.show(((FragmentActivity) count).getSupportFragmentManager(), "time_picker");
                return Unit.INSTANCE;
            }
            case 27: {
                Consumer determiner = (Consumer) state;
                TriggerEvent triggerContext = (TriggerEvent) argument;
                determiner.accept(triggerContext);
                return Unit.INSTANCE;
            }
            case 28: {
                Consumer updateText = (Consumer) state;
                ReminderItem reminders = (ReminderItem) argument;
                // Only the reminder's amount is forwarded to the consumer.
                updateText.accept(reminders.amount);
                return Unit.INSTANCE;
            }
            default: {
                EntryStack manager = (EntryStack) state;
                StackEntry descriptor = (StackEntry) argument;
                // Holding the lock across both the read and the write stops another trim from
                // replacing the list in between. For example, [a, b, c] trimmed at b becomes [a].
                // The first equal entry ends the copy, and an entry not in the list leaves a full
                // copy.
                synchronized (manager.lock) {
                    StateSlot editors = manager.entries;
                    Iterable gate = (Iterable) editors.getValue();
                    List result0 = new ArrayList();
                    // Keeps the entries before the given one, dropping it and everything after
                    for (Object item : gate) {
                        if (Intrinsics.areEqual(item, descriptor)) {
                            break;
                        }
                        result0.add(item);
                    }
                    editors.updateState(null, result0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Runs one of five bodies over a pair of captured objects, and the kind byte picks which. Kind 0
 * and the default forward their values with the fixed changed bits ChangedBits.update(49). Kinds 1
 * and 3 ask composer.R whether to render and call U otherwise. Kind 2 fills a ToolbarState with
 * text-classification items for the current selection. It reuses a cached classification result
 * only when that result still matches the selected text and start.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.List;

public final class ClassificationLambda implements Function2 {

    public final byte kind;
    public final Object first;
    public final Object second;

    public ClassificationLambda(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds the same state as the other constructor, with the arguments in a different order. The
     * int is not stored.
     */
    public ClassificationLambda(byte kind, int unused, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        byte kind1 = kind;
        boolean defaultFlag = false;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind1) {
            case 0: {
                IconSlot iconSlot = (IconSlot) first;
                Drawable drawable = (Drawable) second;
                Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                int integer = ChangedBits.update(49);
                iconSlot.drawIcon(drawable, composer, integer);
                return unit;
            }

            case 1: {
                ContentSlot slot = (ContentSlot) first;
                ActionItem actionItem = (ActionItem) second;
                Composer composer = (Composer) o;
                int integer = (Integer) o2;
                // The content renders when composer.R accepts. Its second argument is true unless
                // the two low flag bits equal 2. For example, flags 6 gives 6 & 3 = 2, which is
                // false, and flags 1 gives true.
                if (composer.R(integer & 1, (integer & 3) != 2 ? true : defaultFlag)) {
                    slot.render(actionItem, composer, 6);
                } else {
                    composer.U();
                }
                return unit;
            }

            case 2: {
                ClassificationState state = (ClassificationState) first;
                se0 orchestrator = (se0) second;
                ToolbarState host = (ToolbarState) o;
                Context context = (Context) o2;

                boolean isDark = state.isDark();
                ClassificationText classified = state.text();

                String classifiedText = null;
                if (classified != null) {
                    classifiedText = classified.text;
                }

                // The selection is held in transformed offsets, so each 32-bit half of the packed
                // range is mapped back through mapInverse and repacked. For example, packed (3 <<
                // 32) | 7 maps 3 and 7 separately.
                TextRange selectionRange = null;
                TextRange overlayRange = state.selection;
                if (overlayRange != null) {
                    long packed = overlayRange.a;
                    IntMapper intMapper = state.offsetMapper;
                    selectionRange = new TextRange(IntSizeUtils.pack(
                            intMapper.mapInverse((int)(packed >> 32)),
                            intMapper.mapInverse((int)(packed & 0xFFFFFFFFL))
                    ));
                }

                TextSuggestionHelper helper = state.suggestionHelper;
                ClassificationAction action = new ClassificationAction(state, orchestrator, context, (byte) 27);
                ProviderKey localKey = ClassificationHost.local;
                // The cached-result path needs text, a selection and a helper. Without the helper,
                // only the base action is added, plus the text actions when both text and a
                // selection exist.
                if (classifiedText != null && selectionRange != null && helper != null) {
                    long selStart = selectionRange.a;
                    Object lock = helper.lock;
                    BooleanFlag flag = helper.localeSource;
                    ClassificationResult result = null;

                    // The flag is cleared with update(null) whether or not the cache matched, so a
                    // cached result is offered at most once per setting. A match needs TextRange.b
                    // to accept the selection start against the cached range, and the text must be
                    // equal.
                    if (flag.isSet()) {
                        ClassificationResult cached = (ClassificationResult) helper.resultState.getValue();
                        if (cached != null && TextRange.b(selStart, cached.range) && ComposeUtils.areEqual(classifiedText, cached.text)) {
                            result = cached;
                        }
                        flag.update(null);
                    }

                    // Without a usable result, only the base action is added before the text
                    // actions.
                    if (result == null) {
                        action.addTo(host);
                    } else {
                        ArrayList<Drawable> drawables = result.icons;
                        TextClassification classification = result.classification;
                        // If the classification has actions, an item for action 0 with icon 0 goes
                        // in before the base action. Otherwise an item with index -1 is added, but
                        // only when there is an icon or a label and also an intent or a click
                        // listener.
                        if (!classification.getActions().isEmpty()) {
                            Drawable d0 = drawables.get(0);
                            RemoteActionItem entry = new RemoteActionItem(lock, classification, 0, d0);
                            host.items.add(entry);
                        } else if ((classification.getIcon() != null || !TextUtils.isEmpty(classification.getLabel())) &&
                                (classification.getIntent() != null || classification.getOnClickListener() != null)) {
                            Drawable icon = classification.getIcon();
                            RemoteActionItem entry = new RemoteActionItem(lock, classification, -1, icon);
                            host.items.add(entry);
                        }

                        action.addTo(host);
                        List<RemoteAction> remoteActions = classification.getActions();
                        int size = remoteActions.size();
                        // Action 0 was already added above, so the loop adds items from index 1
                        // on. drawables needs an icon for every action index, or get(i) throws
                        // IndexOutOfBoundsException.
                        for (int i = 0; i < size; i++) {
                            RemoteAction action2 = remoteActions.get(i);
                            if (i > 0) {
                                Drawable drawable = drawables.get(i);
                                RemoteActionItem entry = new RemoteActionItem(lock, classification, i, drawable);
                                host.items.add(entry);
                            }
                        }
                    }
                    // Text actions are appended last, after any classification items.
                    CalendarContent.addTextActions(host, context, isDark, classifiedText, selectionRange.a);
                } else {
                    action.addTo(host);
                    if (classifiedText != null && selectionRange != null) {
                        CalendarContent.addTextActions(host, context, isDark, classifiedText, selectionRange.a);
                    }
                }
                return unit;
            }

            case 3: {
                ProgressFlow flow = (ProgressFlow) first;
                ContentSlot slot = (ContentSlot) second;
                Composer composer = (Composer) o;
                int integer = (Integer) o2;
                if (composer.R(integer & 1, (integer & 3) != 2)) {
                    // The RecordState is created once and stored in the composer slot, so later
                    // compositions reuse it instead of building a new one.
                    Object obj = composer.M();
                    if (obj == EmptyMarker2.value) {
                        obj = new RecordState(flow, (byte) 14);
                        composer.j0(obj);
                    }
                    ContentLambda3 factory = (ContentLambda3) obj;

                    s72 raw = ComposeUtils.withCallback(p72.a, factory);
                    LayoutPolicy policy = ColorScheme2.boxPolicy(IconSlot.boxAlignment, false);
                    int keyHash = Long.hashCode(composer.T);
                    bs2 patch = composer.m();
                    s72 combined = FlowBuilderKt.materialize(composer, raw);
                    o90.d.getClass();
                    // The node is created when composer.S is set and reused otherwise. Then the
                    // measure policy, local map and key hash are set, the node is marked updated
                    // and the modifier is set, all before the slot content is invoked inside it.
                    composer.d0();
                    if (composer.S) {
                        composer.l(do1.Z);
                    } else {
                        composer.m0();
                    }
                    ComposeSetter.set(BidiContext.measurePolicySetter, composer, policy);
                    ComposeSetter.set(BidiContext.localMapSetter, composer, patch);
                    ComposeSetter.set(BidiContext.keyHashSetter, composer, keyHash);
                    ComposeSetter.markUpdated(composer);
                    ComposeSetter.set(BidiContext.modifierSetter, composer, combined);
                    ComposeHelper.invokeContent(0, slot, composer, true);
                } else {
                    composer.U();
                }
                return unit;
            }

            default: {
                CalendarSlot calendarSlot = (CalendarSlot) first;
                ContentSlot slot = (ContentSlot) second;
                Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                // Uses the same fixed changed bits as kind 0 and ignores the incoming Integer
                // beyond its null check.
                int integer = ChangedBits.update(49);
                kc4.a(calendarSlot, slot, composer, integer);
                return unit;
            }
        }
    }
}

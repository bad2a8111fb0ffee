/*
 * Reacts to three kinds of events for a text view model, chosen by the kind byte. Kind 0 adds a
 * copy of the current layout result, with its style passed through Slot.copy, to a caller's list.
 * Kind 1 installs or updates a substitution text, and any other kind sets whether that
 * substitution is shown. Kind 1 and the other kinds share the view model's stateHolder. After
 * changing it, they invalidate semantics, measurement and draw, in that order.
 */
package unnamed;

import java.util.List;

public final class FragmentStateLambda implements ListenerKey {
    public final ViewModel viewModel;
    public final byte kind;

    public FragmentStateLambda(ViewModel viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    // unnamed.ListenerKey
    public final Object invoke(Object obj) {
        byte switching_field = this.kind;
        ViewModel viewModel = this.viewModel;
        boolean z = false;
        switch (switching_field) {
            case 0:
                List addStateGroup = (List) obj;
                ItemState currentState = viewModel.getCurrentState().layoutResult;
                if (currentState != null) {
                    ItemStyle itemStyle = currentState.input;
                    // Only the style is replaced; the other input fields, the paragraphs and the
                    // size are carried over unchanged.
                    ItemStyle i = new ItemStyle(itemStyle.text, Slot.copy(viewModel.style, ColorLongs.defaultColor, 0L, null, 0L, 0, 0L, 16777214), itemStyle.placeholders, itemStyle.maxLines, itemStyle.softWrap, itemStyle.overflow, itemStyle.density, itemStyle.layoutDirection, itemStyle.fontResolver, itemStyle.constraints);
                    long c = currentState.size;
                    currentState = new ItemState(i, currentState.paragraphs, c);
                    addStateGroup.add(currentState);
                }
                // This returns true only when a layout result existed and was added. A missing
                // layout result adds nothing and returns false.
                if (currentState != null) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 1:
                ClipText medicineName = (ClipText) obj;
                StateHolder alarmColor = viewModel.stateHolder;
                EmptyLists summaryGroups = EmptyLists.INSTANCE;
                // The first substitution creates the holder with the original text and builds its
                // summary from the view model's current style settings and density. Later calls
                // with an equal text change nothing except the invalidations below.
                if (alarmColor == null) {
                    StateHolder stateHolder = new StateHolder(viewModel.text, medicineName);
                    Summary summary = new Summary(medicineName, viewModel.style, viewModel.fontResolver, viewModel.overflow, viewModel.softWrap, viewModel.maxLines, viewModel.minLines, summaryGroups);
                    summary.setDensity(viewModel.getCurrentState().density);
                    stateHolder.summary = summary;
                    viewModel.stateHolder = stateHolder;
                } else if (!Equality.areEqual(medicineName, alarmColor.substitution)) {
                    alarmColor.substitution = medicineName;
                    Summary summary2 = alarmColor.summary;
                    if (summary2 != null) {
                        // A holder without a summary only records the new text.
                        summary2.update(medicineName, viewModel.style, viewModel.fontResolver, viewModel.overflow, viewModel.softWrap, viewModel.maxLines, viewModel.minLines, summaryGroups);
                    }
                }
                SQLiteUtil.invalidateSemantics(viewModel);
                FlowBuilderKt.invalidateMeasurement(viewModel);
                Collections2.invalidateDraw(viewModel);
                return Boolean.TRUE;
            default:
                boolean z2 = ((Boolean) obj).booleanValue();
                StateHolder viewModel2 = viewModel.stateHolder;
                if (viewModel2 != null) {
                    ListenerKey listenerKey = viewModel.onStateChange;
                    if (listenerKey != null) {
                        // The listener runs before showingSubstitution is written, so it sees the
                        // holder with the previous flag value.
                        listenerKey.invoke(viewModel2);
                    }
                    // stateHolder is read again after the listener returns, so a holder the
                    // listener cleared is not written to.
                    StateHolder textStyle = viewModel.stateHolder;
                    if (textStyle != null) {
                        textStyle.showingSubstitution = z2;
                    }
                    SQLiteUtil.invalidateSemantics(viewModel);
                    FlowBuilderKt.invalidateMeasurement(viewModel);
                    Collections2.invalidateDraw(viewModel);
                    z = true;
                }
                // With no holder, the flag is ignored and false is returned.
                return Boolean.valueOf(z);
        }
    }
}

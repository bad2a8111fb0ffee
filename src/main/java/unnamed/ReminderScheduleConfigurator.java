/*
 * Semantics node for an editable text field: configure publishes the field's text, selection,
 * content type and accessibility actions, and replaceText swaps in new text. configure reads the
 * mutable fields (value, transformed text, keyboard settings, enabled) each time it runs, so they
 * must be set before it is called. Most actions are FieldSemanticsAction or FieldSemanticsCallback
 * objects bound to this node with a selector byte. Several of them are published only when enabled
 * is true or the selection is not collapsed.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;

public final class ReminderScheduleConfigurator extends NodeBase implements SemanticsConfigurer {
    public boolean enabled;
    public OffsetTranslator offsetMapping;
    public SelectionController selectionManager;
    public KeyboardSettings keyboardSettings;
    public FocusController focusRequester;
    public TransformedValue transformedText;
    public FieldValue value;
    public FieldState state;

    // Replaces the whole text, through the open input session if there is one
    public static void replaceText(FieldState fieldState, String str, boolean z) {
        if (!z) {
            return;
        }
        TextInputSession session = fieldState.inputSession;
        ValueListener listener = fieldState.onValueChange;
        if (session != null) {
            // With a session, the edit goes through the edit processor as a delete-all followed by
            // a commit of str. The resulting value is sent to both the session and the listener.
            List list = ListHelpers.listOf(new TextEditCommand[]{new DeleteAllEdit(), new CommitTextEdit(str, 1)});
            FieldValue newValue = fieldState.editProcessor.applyCommands(list);
            session.updateState(null, newValue);
            listener.accept(newValue);
            return;
        }
        // Without a session only the listener is told, with a range from the text length to the
        // text length, so "abc" gives 3..3.
        int length;
        listener.accept(new FieldValue(4, RangeUtils.rangeOf(length = str.length(), length), str));
    }

    @Override
    public final void configure(SemanticsSettings config) {
        // Text, transformed text and selection are read from the current value on every call, so
        // the published semantics match the state at configure time.
        ClassificationText classificationText = this.value.text;
        PropertyRef[] propertyRefs = SemanticsSetters.properties;
        PropertyRef inputTextRef = propertyRefs[18];
        config.set(SemanticsKeys.INPUT_TEXT, classificationText);
        ClassificationText classificationText2 = this.transformedText.text;
        PropertyRef editableTextRef = propertyRefs[19];
        config.set(SemanticsKeys.EDITABLE_TEXT, classificationText2);
        long selection = this.value.selection;
        PropertyRef selectionRef = propertyRefs[20];
        config.set(SemanticsKeys.SELECTION_RANGE, new TextRange(selection));
        AutofillDataType dataType = AutofillDataTypes.TEXT;
        PropertyRef dataTypeRef = propertyRefs[9];
        config.set(SemanticsKeys.CONTENT_DATA_TYPE, dataType);
        ClassificationText classificationText3 = this.value.text;
        // The autofill value is the plain-text form of the current text.
        AutofillData dataValue = new AutofillData(AutofillValue.forText(TextConversions.toPlainText(classificationText3)));
        PropertyRef dataValueRef = propertyRefs[10];
        config.set(SemanticsKeys.CONTENT_DATA_VALUE, dataValue);
        FieldSemanticsAction layoutAction = new FieldSemanticsAction(this, (byte) 0);
        config.set(SemanticsActionKeys.GET_TEXT_LAYOUT_RESULT, new LabeledAction(null, layoutAction));
        // The keyboard type chooses the content kind: 6 gives EMAIL, 7 or 8 give PASSWORD, 4 gives
        // PHONE, and any other type sets none.
        int keyboardType = this.keyboardSettings.keyboardType;
        if (keyboardType == 6) {
            ContentKind.Companion.getClass();
            SemanticsSetters.setContentKind(config, ContentKindValues.EMAIL);
        } else if (keyboardType != 7 && keyboardType != 8) {
            if (keyboardType == 4) {
                ContentKind.Companion.getClass();
                SemanticsSetters.setContentKind(config, ContentKindValues.PHONE);
            }
        } else {
            ContentKind.Companion.getClass();
            SemanticsSetters.setContentKind(config, ContentKindValues.PASSWORD);
        }
        // Only a disabled field gets the DISABLED marker. IS_EDITABLE below is set in both cases
        // from the same flag.
        if (!this.enabled) {
            config.set(SemanticsKeys.DISABLED, Unit.INSTANCE);
        }
        boolean z = this.enabled;
        PropertyRef editableRef = propertyRefs[28];
        config.set(SemanticsKeys.IS_EDITABLE, Boolean.valueOf(z));
        SemanticsSetters.setFillAction(config, new FieldSemanticsAction(this, (byte) 1));
        // Set-text and insert-at-cursor are offered only for enabled fields. The insert action
        // also captures config itself.
        if (z) {
            FieldSemanticsAction setTextAction = new FieldSemanticsAction(this, (byte) 2);
            config.set(SemanticsActionKeys.SET_TEXT, new LabeledAction(null, setTextAction));
            FieldSemanticsAction insertAction = new FieldSemanticsAction(this, config);
            config.set(SemanticsActionKeys.INSERT_TEXT_AT_CURSOR, new LabeledAction(null, insertAction));
        }
        NodeCallback selectionAction = new NodeCallback(this, (byte) 4);
        config.set(SemanticsActionKeys.SET_SELECTION, new LabeledAction(null, selectionAction));
        int imeAction = this.keyboardSettings.imeAction;
        FieldSemanticsCallback imeCallback = new FieldSemanticsCallback(this, (byte) 6);
        config.set(SemanticsKeys.IME_ACTION, new ImeActionValue(imeAction));
        config.set(SemanticsActionKeys.ON_IME_ACTION, new LabeledAction(null, imeCallback));
        FieldSemanticsCallback clickAction = new FieldSemanticsCallback(this, (byte) 7);
        config.set(SemanticsActionKeys.ON_CLICK, new LabeledAction(null, clickAction));
        FieldSemanticsCallback longClickAction = new FieldSemanticsCallback(this, (byte) 1);
        config.set(SemanticsActionKeys.ON_LONG_CLICK, new LabeledAction(null, longClickAction));
        // Copy needs a non-empty selection, and cut also needs the field to be enabled. Paste
        // below depends only on enabled.
        if (!TextRange.isCollapsed(this.value.selection)) {
            FieldSemanticsCallback copyAction = new FieldSemanticsCallback(this, (byte) 2);
            config.set(SemanticsActionKeys.COPY_TEXT, new LabeledAction(null, copyAction));
            if (z) {
                FieldSemanticsCallback cutAction = new FieldSemanticsCallback(this, (byte) 3);
                config.set(SemanticsActionKeys.CUT_TEXT, new LabeledAction(null, cutAction));
            }
        }
        if (z) {
            FieldSemanticsCallback pasteAction = new FieldSemanticsCallback(this, (byte) 5);
            config.set(SemanticsActionKeys.PASTE_TEXT, new LabeledAction(null, pasteAction));
        }
    }

    @Override
    public final boolean isDynamic() {
        return true;
    }
}

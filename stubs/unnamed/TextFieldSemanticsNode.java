package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;

import java.util.function.Consumer;

/**
 * Stand-in for compose-foundation's CoreTextFieldSemanticsModifierNode (a foundation newer than the
 * served 1.7.5; unnamed/ReminderScheduleConfigurator.java is a copy of another version of it, out of
 * the build): the fields that its setSelection semantics action (MultiContentLambda kind 4) reads.
 */
public final class TextFieldSemanticsNode {
    public boolean enabled;
    public OffsetMapping offsetMapping = OffsetMapping.Companion.getIdentity();
    public TextValue value;
    public ClassificationState classificationState = new ClassificationState();
    public FieldState textState = new FieldState();

    /** The text field's state: where a new value goes. */
    public static final class FieldState {
        public Consumer<TextValue> onValueChange = value -> { };
    }
}

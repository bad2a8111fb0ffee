package unnamed;

/**
 * Stand-in for compose-ui's TextFieldValue as MultiContentLambda kind 4 reads it (its text, the
 * selection packed as start in the high and end in the low 32 bits, the composition). The served
 * TextFieldValue takes its TextRange (an inline class) only through constructors Java can't call.
 */
public final class TextValue {
    public final Text text;
    public final long selection;
    public final Object composition;

    public TextValue(Text text, long selection, Object composition) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }

    /** The field's text (AnnotatedString's plain content). */
    public static final class Text {
        public final String content;

        public Text(String content) {
            this.content = content;
        }
    }
}

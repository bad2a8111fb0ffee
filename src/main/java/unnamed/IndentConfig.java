/*
 * Holds the newline and indent strings used for output, plus a pretty flag, and checks both
 * strings when constructed. COMPACT uses empty strings, and PRETTY uses a newline with a two-space
 * indent.
 */
package unnamed;

public final class IndentConfig {
    public static final IndentConfig COMPACT = new IndentConfig("", "", false);
    public static final IndentConfig PRETTY = new IndentConfig("\n", "  ", true);
    public final String newline;
    public final String indent;
    public final boolean pretty;

    public IndentConfig(String newline, String indent, boolean pretty) {
        // Any mix of carriage returns and line feeds passes, including the empty string; any other
        // character throws.
        if (!newline.matches("[\r\n]*")) {
            CoroutineErrors.throwIllegalArgument("Only combinations of \\n and \\r are allowed in newline.");
            throw null;
        }
        // Only spaces and tabs pass, so a tab followed by a space is accepted while dashes throw.
        if (indent.matches("[ \t]*")) {
            this.newline = newline;
            this.indent = indent;
            this.pretty = pretty;
        } else {
            CoroutineErrors.throwIllegalArgument("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        }
    }
}

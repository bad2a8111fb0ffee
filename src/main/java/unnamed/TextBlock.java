package unnamed;

/** A block of text across the page's width (the events export's time line). */
public final class TextBlock {
    private TextBlock() {
    }

    public static void write(TextRenderer renderer, String text, TextStyle style) {
        TextRenderer.drawFullWidth(renderer, text, style);
    }
}

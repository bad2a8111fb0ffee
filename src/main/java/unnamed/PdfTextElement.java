package unnamed;

/**
 * Until simplyPdfDocument is set, draw does nothing and measure and resolveWidth return 0.
 */
public final class PdfTextElement {
    public final int maxWidth;
    public hl3 simplyPdfDocument;
    public final String text;
    public final r14 font;
    /**
     * Font size and line spacing both default to 10.
     */
    public byte fontSize = 10;
    public byte lineSpacing = 10;

    public PdfTextElement(String text, r14 font, int maxWidth) {
        text.getClass();
        font.getClass();
        this.text = text;
        this.font = font;
        this.maxWidth = maxWidth;
    }

    public final void draw(int yPosition) {
        if (this.simplyPdfDocument != null) {
            hl3 document = this.simplyPdfDocument;
            if (document == null) {
                pj1.O("simplyPdfDocument");
                throw null;
            }
            document.e().v(this.text, this.font, resolveWidth(), this.fontSize, this.lineSpacing, yPosition, this, true);
        }
    }

    public final int measure() {
        if (this.simplyPdfDocument != null) {
            hl3 document = this.simplyPdfDocument;
            if (document == null) {
                pj1.O("simplyPdfDocument");
                throw null;
            }
            // Same call as draw, but at y 0 with the final flag false; returns its int result.
            return document.e().v(this.text, this.font, resolveWidth(), this.fontSize, this.lineSpacing, 0, this, false);
        }
        return 0;
    }

    public final int resolveWidth() {
        if (this.simplyPdfDocument != null) {
            int i = this.maxWidth;
            // Integer.MAX_VALUE means the document's h() width is used instead.
            if (i == Integer.MAX_VALUE) {
                hl3 document = this.simplyPdfDocument;
                if (document == null) {
                    pj1.O("simplyPdfDocument");
                    throw null;
                }
                return document.h();
            }
            return i;
        }
        return 0;
    }
}

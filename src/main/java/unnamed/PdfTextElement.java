/*
 * Lays out a block of text on a PDF page through the renderer of the attached PageCursor. draw
 * renders the text at a vertical position, and measure makes the same drawTextBlock call with the
 * render flag off and returns its int result. resolveWidth supplies the width for both calls.
 * Until simplyPdfDocument is set, all three methods do nothing and yield 0.
 */
package unnamed;

public final class PdfTextElement {
    /**
     * Integer.MAX_VALUE means "use the page's content width", as resolveWidth shows.
     */
    public final int maxWidth;
    /**
     * Must be assigned before draw or measure has any effect.
     */
    public PageCursor simplyPdfDocument;
    public final String text;
    public final TextStyle font;
    /**
     * fontSize and lineSpacing both default to 10 and are passed to drawTextBlock as they are.
     */
    public byte fontSize = 10;
    public byte lineSpacing = 10;

    public PdfTextElement(String text, TextStyle font, int maxWidth) {
        text.getClass();
        font.getClass();
        this.text = text;
        this.font = font;
        this.maxWidth = maxWidth;
    }

    /**
     * Silently skips drawing when no document is attached.
     */
    public final void draw(int yPosition) {
        if (this.simplyPdfDocument != null) {
            PageCursor document = this.simplyPdfDocument;
            if (document == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("simplyPdfDocument");
                throw null;
            }
            // The final true tells drawTextBlock to render at yPosition.
            document.renderer().drawTextBlock(this.text, this.font, resolveWidth(), this.fontSize, this.lineSpacing, yPosition, this, true);
        }
    }

    public final int measure() {
        if (this.simplyPdfDocument != null) {
            PageCursor document = this.simplyPdfDocument;
            if (document == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("simplyPdfDocument");
                throw null;
            }
            // Passes y 0 and false, so the call is used only for its returned value.
            return document.renderer().drawTextBlock(this.text, this.font, resolveWidth(), this.fontSize, this.lineSpacing, 0, this, false);
        }
        return 0;
    }

    /**
     * Returns the fixed maxWidth, or the document's content width when maxWidth is
     * Integer.MAX_VALUE. For example, a maxWidth of 300 gives 300 and a maxWidth of
     * Integer.MAX_VALUE gives getContentWidth(). With no document attached it returns 0.
     */
    public final int resolveWidth() {
        if (this.simplyPdfDocument != null) {
            int i = this.maxWidth;
            if (i == Integer.MAX_VALUE) {
                PageCursor document = this.simplyPdfDocument;
                if (document == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("simplyPdfDocument");
                    throw null;
                }
                return document.getContentWidth();
            }
            return i;
        }
        return 0;
    }
}

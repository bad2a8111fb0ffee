/*
 * Lays out and draws wrapped text blocks on PDF pages through the page cursor held as the source.
 * It moves the cursor down after each block and starts a new page when a block would cross the
 * bottom limit. drawTextBlock builds StaticLayouts for an optional bullet and for the text, moves
 * the canvas to the block's spot and returns the block's height. With draw false it only measures,
 * without drawing or moving the cursor. applyPaintFlag turns underline and strike-through on and
 * off.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class TextRenderer extends PdfComposer {
    public TextRenderer(Object obj) {
        super(obj);
    }

    /** The styles of the events table's header row and of its body. */
    public static final TextStyle headerStyle = PdfLayout.TEXT;
    public static final TextStyle bodyStyle = PdfLayout.DETAIL_PLAIN;

    /** Opens a PDF export document (the events table). */
    public static PageCursor createDocument(android.content.Context context, java.io.File file) {
        return PdfLayout.create(context, file);
    }

    public static void applyPaintFlag(TextPaint paint, int flagValue, boolean enabled) {
        if (enabled) {
            paint.setFlags(paint.getFlags() | flagValue);
            return;
        }
        // The flag bits are cleared by XOR only when all of them are set, so a partly set
        // multi-bit value is left as it is. For the single-bit values 8 and 16 used below, this
        // simply clears the bit.
        if ((paint.getFlags() & flagValue) == flagValue) {
            paint.setFlags(paint.getFlags() ^ flagValue);
        }
    }

    public static void drawFullWidth(TextRenderer renderer, String text, TextStyle style) {
        int width = ((PageCursor) renderer.source).getContentWidth();
        renderer.getClass();
        text.getClass();
        style.getClass();
        // Uses the full content width of the page with no padding, offset or element, and draws at
        // once.
        renderer.drawTextBlock(text, style, width, 0, 0, 0, null, true);
    }

    public final int drawTextBlock(String text, TextStyle style, int width, int padding, int top, int left, PdfTextElement element, boolean draw) {
        PageCursor page = (PageCursor) this.source;
        text.getClass();
        style.getClass();
        int inElement = 1;
        TextPaint textPaint = new TextPaint(1);
        textPaint.setColor(Color.parseColor(style.color));
        textPaint.setTextSize(style.size);
        textPaint.setTypeface(style.typeface);
        if (element == null) {
            inElement = 0;
        }
        String str = style.bulletSymbol;
        int i2 = 0;
        StaticLayout staticLayout2 = null;
        // A non-blank bullet gets its own layout and pushes the text right by its measured width
        // plus 10, which narrows the text. Example: width 500, a bullet 12 wide and padding 4 give
        // a text layout width of 500 - 22 - 8 = 470.
        if (str != null && !kotlin.text.StringsKt.isBlank(str)) {
            String str2 = style.bulletSymbol;
            if (str2.length() > 0) {
                staticLayout2 = StaticLayout.Builder.obtain(style.takeBulletSymbol(), 0, 0, textPaint, page.getContentWidth()).setText(style.takeBulletSymbol()).setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(false).build();
                i2 = (int) (textPaint.measureText(style.bulletSymbol) + 10.0f);
            }
        }
        int i3 = width - i2;
        StaticLayout staticLayout3 = StaticLayout.Builder.obtain(text, 0, 0, textPaint, i3 - (padding << 1)).setText(text).setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(false).build();
        staticLayout3.getClass();
        int i5;
        // A block outside an element gets a 5-unit gap above it. The gap is dropped when the
        // cursor sits at the top margin, so a page does not begin with blank space.
        if (inElement != 0) {
            i5 = 0;
        } else {
            i5 = 5;
        }
        if (page.currentY == page.getTopMargin()) {
            i5 = 0;
        }
        if (draw) {
            int height = staticLayout3.getHeight() + i5;
            // The page-break check counts only the text height and the gap, not the top offset or
            // the bullet's height.
            if (page.getBottomLimit() < height + page.currentY) {
                PageCursor.startNewPage(page);
                page.advance(page.newPageOffset);
            }
        }
        getCanvas().save();
        Canvas canvas = getCanvas();
        float f = left + padding;
        float f2;
        // Inside an element, the top offset is halved and the page's left margin is not added. A
        // standalone block is shifted by the left margin.
        if (inElement != 0) {
            f2 = top / 2.0f;
        } else {
            f += (float) page.getLeftMargin();
            f2 = top;
        }
        canvas.translate(f, f2 + (page.currentY + i5));
        if (draw && staticLayout2 != null) {
            staticLayout2.draw(getCanvas());
        }
        // The underline and strike-through flags are set after the bullet is drawn, so they apply
        // only to the text, and both are cleared again at the end.
        applyPaintFlag(textPaint, 8, style.underline);
        applyPaintFlag(textPaint, 16, style.strikethrough);
        getCanvas().translate(i2, 0.0f);
        // The returned height includes the gap and the top offset, so callers can stack blocks
        // without measuring again.
        int height2 = staticLayout3.getHeight() + i5 + top;
        if (draw) {
            staticLayout3.draw(getCanvas());
        }
        getCanvas().restore();
        if (draw && inElement == 0) {
            // Only a standalone block that was drawn moves the cursor, by its height plus 5.
            page.advance(height2 + 5);
        }
        applyPaintFlag(textPaint, 8, false);
        applyPaintFlag(textPaint, 16, false);
        return height2;
    }
}

package unnamed;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.io.File;

/**
 * A PDF document being written (A4 pages, android.graphics.pdf.PdfDocument) with its current page
 * and the vertical cursor on it; text goes on through TextRenderer and flows onto new pages.
 */
public final class PageCursor {
    static final int PAGE_WIDTH = 595;
    static final int PAGE_HEIGHT = 842;
    static final int MARGIN = 36;

    public final PdfDocument pdfDocument = new PdfDocument();
    public final File outputFile;
    /** Set once the document is written and closed (SuspendTask kind 13, the PDF finish). */
    public boolean closed;
    public PdfDocument.Page page;
    public Canvas canvas;
    public int currentY;
    /** What TextRenderer moves down on a page it starts (the table export moves the top margin itself). */
    public int newPageOffset = MARGIN;
    private int pageNumber = 0;

    public PageCursor(File file) {
        this.outputFile = file;
        startNewPage(this);
        advance(newPageOffset);
    }

    public int getContentWidth() {
        return PAGE_WIDTH - 2 * MARGIN;
    }

    public int getTopMargin() {
        return MARGIN;
    }

    public int getLeftMargin() {
        return MARGIN;
    }

    public int getBottomLimit() {
        return PAGE_HEIGHT - MARGIN;
    }

    public void advance(int height) {
        this.currentY += height;
    }

    /** Finishes the current page (if any) and starts the next one, cursor at its top edge: callers move it below the top margin. */
    public static void startNewPage(PageCursor cursor) {
        if (cursor.page != null) {
            cursor.pdfDocument.finishPage(cursor.page);
        }
        cursor.pageNumber++;
        cursor.page = cursor.pdfDocument.startPage(new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, cursor.pageNumber).create());
        cursor.canvas = cursor.page.getCanvas();
        cursor.currentY = 0;
    }

    /** The page itself, as the table export reads it (lazyCanvas, layout). */
    public final kotlin.Lazy lazyCanvas = kotlin.LazyKt.lazyOf(this);
    public final android.graphics.Paint paint = new android.graphics.Paint();

    public PageCursor getLayout() {
        return this;
    }

    public Canvas canvas() {
        return canvas;
    }

    public int contentWidth() {
        return getContentWidth();
    }

    public int left() {
        return getLeftMargin();
    }

    public int bottom() {
        return getBottomLimit();
    }

    public int getCursorY() {
        return currentY;
    }

    public TextRenderer textBlock() {
        return renderer();
    }

    public TextRenderer renderer() {
        return new TextRenderer(this);
    }

    /** The page being written, which SuspendTask kind 13 finishes before it writes the document. */
    public PdfDocument.Page pageInfo() {
        return page;
    }
}

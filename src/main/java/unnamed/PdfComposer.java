package unnamed;

import android.graphics.Canvas;

/**
 * Base of the PDF text renderer: source is the PageCursor (the document and its current page) that
 * it draws on. (The first commit names this base ExportTask, like the export base.)
 */
public abstract class PdfComposer {
    public Object source;

    public PdfComposer(Object source) {
        this.source = source;
    }

    public final Canvas getCanvas() {
        return ((PageCursor) source).canvas;
    }
}

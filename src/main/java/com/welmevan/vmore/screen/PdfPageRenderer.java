/*
 * A static helper with no state: each call opens one page, draws it and closes it before
 * returning.
 */
package com.welmevan.vmore.screen;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;

/**
 * Draws one page of a PDF for PDFViewerActivity. Kept in Java: the Kotlin compiler of this build
 * (old class-file reader) cannot see the members of PdfRenderer.Page.
 */
final class PdfPageRenderer {

    private PdfPageRenderer() {
    }

    /** The page at index, drawn on white at the given width; the height keeps the page's shape. */
    static Bitmap render(PdfRenderer renderer, int index, int width) {
        PdfRenderer.Page page = renderer.openPage(index);
        try {
            // The height follows the page's shape using int division, e.g. a width of 1080 and a
            // 612 by 792 page give 1080*792/612 = 1397.
            Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
            // New ARGB_8888 bitmaps start transparent, so white is filled first as the page
            // background.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } finally {
            page.close();
        }
    }
}

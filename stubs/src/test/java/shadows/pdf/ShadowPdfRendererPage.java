// Stand-in for the native side of android.graphics.pdf.PdfRenderer.Page (a Robolectric shadow): size
// from the PDF page; render draws the page with Apache PDFBox into the whole destination bitmap (the
// app passes no clip and no matrix, so only that case is drawn; others are refused).
package shadows.pdf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;

import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {
    private ShadowPdfRenderer renderer;
    private int index;
    private boolean closed;

    @Implementation
    protected void __constructor__(PdfRenderer owner, int index) {
        this.renderer = Shadow.extract(owner);
        this.index = index;
    }

    @Implementation
    protected int getWidth() {
        return (int) mediaBox().getWidth();
    }

    @Implementation
    protected int getHeight() {
        return (int) mediaBox().getHeight();
    }

    /**
     * renderMode is never read, whereas PdfRenderer.Page.render throws IllegalArgumentException
     * for any mode other than display or print.
     */
    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        if (closed) {
            throw new IllegalStateException("Already closed");
        }
        if (destClip != null || transform != null) {
            throw new UnsupportedOperationException("clip and transform are not drawn by this stand-in");
        }
        if (destination.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new IllegalArgumentException("Unsupported pixel format");
        }
        int width = destination.getWidth();
        int height = destination.getHeight();
        BufferedImage image;
        try {
            float scale = width / mediaBox().getWidth();
            image = new PDFRenderer(renderer.document).renderImage(index, scale);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        BufferedImage sized = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = sized.createGraphics();
        g.drawImage(image, 0, 0, width, height, null);
        g.dispose();
        int[] pixels = new int[width * height];
        sized.getRGB(0, 0, width, height, pixels, 0, width);
        destination.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    @Implementation
    protected void close() {
        if (closed) {
            throw new IllegalStateException("Already closed");
        }
        closed = true;
        renderer.pageClosed();
    }

    @Implementation
    protected void finalize() {
    }

    private PDRectangle mediaBox() {
        return renderer.document.getPage(index).getMediaBox();
    }
}

// Stand-in for the native side of android.graphics.pdf.PdfRenderer, which the Robolectric host lacks
// (a Robolectric shadow): the file behind the descriptor is read with Apache PDFBox, and its pages are
// rendered by PDFBox (see ShadowPdfRendererPage).
package shadows.pdf;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    private PdfRenderer realRenderer;
    PDDocument document;
    private ParcelFileDescriptor input;
    private boolean closed;
    private boolean pageOpen;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        if (input == null) {
            throw new NullPointerException("input cannot be null");
        }
        // The descriptor stays open (the stream is not closed); close() closes it, as the real one does.
        document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
        this.input = input;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        throwIfClosed();
        if (pageOpen) {
            throw new IllegalStateException("Current page not closed");
        }
        if (index < 0 || index >= document.getNumberOfPages()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        pageOpen = true;
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer),
                ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() throws IOException {
        throwIfClosed();
        closed = true;
        document.close();
        input.close();
    }

    @Implementation
    protected void finalize() {
    }

    void pageClosed() {
        pageOpen = false;
    }

    private void throwIfClosed() {
        if (closed) {
            throw new IllegalStateException("Already closed");
        }
    }
}

package c.d.b.t0;

import c.d.b.j;
import c.d.b.k;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.OutputStream;

/**
 * Replacement (stubs/) for iText 5's PdfWriter, handing on to com.itextpdf.text.pdf.PdfWriter.
 */
public class x2 {
    /** The iText writer handed on to. */
    public final PdfWriter writer;
    private final j document;

    private x2(j document, PdfWriter writer) {
        this.document = document;
        this.writer = writer;
    }

    /** Binds a writer for the document to the stream (PdfWriter.getInstance). */
    public static x2 E(j document, OutputStream out) throws k {
        try {
            return new x2(document, PdfWriter.getInstance(document.document, out));
        } catch (DocumentException ex) {
            throw new k(ex);
        }
    }

    /**
     * Opens the writer; in iText that happens by opening its document, so this does that (once).
     */
    public void e() {
        document.e();
    }

    /** Closes the writer; a no-op when the document's close() has already finished it. */
    public void close() {
        writer.close();
    }
}

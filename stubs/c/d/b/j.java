package c.d.b;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;

/**
 * Replacement (stubs/) for iText 5's Document, handing on to com.itextpdf.text.Document.
 */
public class j {
    /** The iText document handed on to. */
    public final Document document;

    public j(f0 pageSize) {
        document = new Document(pageSize.toRectangle());
    }

    /** Opens the document (and so its writer); a second call does nothing. */
    public void e() {
        if (!document.isOpen()) {
            document.open();
        }
    }

    /** Adds a phrase, table or other element; iText's refusal comes back as k. */
    public boolean c(Holder element) throws k {
        try {
            return document.add(element.element());
        } catch (DocumentException ex) {
            throw new k(ex);
        }
    }

    /** Closes the document, which finishes the PDF and closes the writer's stream. */
    public void close() {
        document.close();
    }
}

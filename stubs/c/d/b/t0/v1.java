package c.d.b.t0;

import c.d.b.e0;
import com.itextpdf.text.pdf.PdfPCell;

/**
 * Replacement (stubs/) for iText 5's PdfPCell, handing on to com.itextpdf.text.pdf.PdfPCell.
 */
public class v1 {
    /**
     * Stands for the cell's column layout; g is the horizontal alignment (Element.ALIGN_*, 1 =
     * centre).
     */
    public static class Layout {
        /** Horizontal alignment, Element.ALIGN_LEFT unless set. */
        public int g = com.itextpdf.text.Element.ALIGN_LEFT;
    }

    /** The iText cell handed on to. */
    public final PdfPCell cell;
    /** Horizontal alignment holder, applied when the cell is added to a table. */
    public final Layout t = new Layout();

    public v1(e0 phrase) {
        cell = new PdfPCell(phrase.phrase);
    }

    /** Vertical alignment (Element.ALIGN_TOP 4, ALIGN_MIDDLE 5, ALIGN_BOTTOM 6). */
    public void J(int verticalAlignment) {
        cell.setVerticalAlignment(verticalAlignment);
    }

    /** Sets the same padding on every side of the cell. */
    public void setPadding(float padding) {
        cell.setPadding(padding);
    }
}

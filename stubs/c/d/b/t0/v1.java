/** Replacement (stubs/) for iText 5's PdfPCell, handing on to com.itextpdf.text.pdf.PdfPCell. */
package c.d.b.t0;

import c.d.b.e0;
import com.itextpdf.text.pdf.PdfPCell;

public class v1 {
    /** Stands for the cell's column layout; g is the horizontal alignment (Element.ALIGN_*, 1 = centre). */
    public static class Layout {
        public int g = com.itextpdf.text.Element.ALIGN_LEFT;
    }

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

    public void setPadding(float padding) {
        cell.setPadding(padding);
    }
}

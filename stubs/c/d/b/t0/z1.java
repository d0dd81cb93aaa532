package c.d.b.t0;

import c.d.b.Holder;
import c.d.b.k;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfPTable;

/**
 * Replacement (stubs/) for iText 5's PdfPTable, handing on to com.itextpdf.text.pdf.PdfPTable.
 */
public class z1 implements Holder {
    /** The iText table handed on to. */
    public final PdfPTable table;
    /**
     * Width percentage of the page's usable width (iText default 80), applied when the table is
     * added.
     */
    public float m = 80;

    public z1(int columns) {
        table = new PdfPTable(columns);
    }

    /** Relative column widths; a count other than the column count throws k and changes nothing. */
    public void J(int[] relativeWidths) throws k {
        try {
            table.setWidths(relativeWidths);
        } catch (DocumentException ex) {
            throw new k(ex);
        }
    }

    /**
     * Adds the cell at the next position, left to right then row by row, with its t.g alignment.
     */
    public void p(v1 cell) {
        cell.cell.setHorizontalAlignment(cell.t.g);
        table.addCell(cell.cell);
    }

    @Override
    public Element element() {
        table.setWidthPercentage(m);
        return table;
    }
}

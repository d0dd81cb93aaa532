/*
 * Wraps an iText phrase in a table cell padded by one given value.
 */
package app.util;

import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;

/**
 * Makes the export's PDF table cells.
 */
public final class OutlineUtils {

    /** A cell holding the phrase, with the given padding on every side. */
    public static PdfPCell createCell(Phrase phrase, float padding) {
        PdfPCell cell = new PdfPCell(phrase);
        cell.setPadding(padding);
        return cell;
    }
}

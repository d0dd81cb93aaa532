package c.d.b;

import com.itextpdf.text.Font;

/**
 * Replacement (stubs/) for iText 5's Font, handing on to com.itextpdf.text.Font.
 */
public class n {
    /** Replacement for Font.FontFamily. */
    public enum a_2 {
        TIMES_ROMAN(Font.FontFamily.TIMES_ROMAN);

        /** The iText font family handed on to. */
        final Font.FontFamily family;

        a_2(Font.FontFamily family) {
            this.family = family;
        }
    }

    /** The iText font handed on to. */
    public final Font font;

    /** iText's default font (Helvetica 12, black). */
    public n() {
        font = new Font();
    }

    /** @param style iText's Font style bits (0 normal, 1 bold, 2 italic, ...). */
    public n(a_2 family, float size, int style, e colour) {
        font = new Font(family.family, size, style, colour == null ? null : colour.color);
    }
}

package c.d.b;

import com.itextpdf.text.BaseColor;

/**
 * Replacement (stubs/) for iText 5's BaseColor, handing on to com.itextpdf.text.BaseColor.
 */
public class e {
    /** The iText colour handed on to. */
    public final BaseColor color;

    /** @param argb a colour as Android packs it (alpha in the top byte). */
    public e(int argb) {
        int red = (argb >> 16) & 0xFF;
        int green = (argb >> 8) & 0xFF;
        int blue = argb & 0xFF;
        int alpha = (argb >>> 24) & 0xFF;
        color = new BaseColor(red, green, blue, alpha);
    }
}

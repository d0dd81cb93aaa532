/** Replacement (stubs/) for iText 5's BaseColor, handing on to com.itextpdf.text.BaseColor. */
package c.d.b;

import com.itextpdf.text.BaseColor;

public class e {
    public final BaseColor color;

    /** @param argb a colour as Android packs it (alpha in the top byte). */
    public e(int argb) {
        color = new BaseColor((argb >> 16) & 0xFF, (argb >> 8) & 0xFF, argb & 0xFF, (argb >>> 24) & 0xFF);
    }
}

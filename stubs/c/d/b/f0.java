/** Replacement (stubs/) for iText 5's Rectangle (page size), handing on to com.itextpdf.text.Rectangle. */
package c.d.b;

import com.itextpdf.text.Rectangle;

public class f0 {
    /** llx, lly, urx, ury and rotation (degrees, multiple of 90). */
    public float a, b, c_4, d;
    public int e;

    public f0(float llx, float lly, float urx, float ury) {
        a = llx; b = lly; c_4 = urx; d = ury;
    }

    /** Sets the rotation, normalised to 0, 90, 180 or 270 like iText. */
    public void A(int rotation) {
        e = ((rotation % 360) + 360) % 360;
    }

    public Rectangle toRectangle() {
        return new Rectangle(a, b, c_4, d, e);
    }
}

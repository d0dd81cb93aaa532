package c.d.b;

import com.itextpdf.text.Rectangle;

/**
 * Replacement (stubs/) for iText 5's Rectangle (page size), handing on to
 * com.itextpdf.text.Rectangle.
 */
public class f0 {
    /** Lower-left x (llx). */
    public float a;
    /** Lower-left y (lly). */
    public float b;
    /** Upper-right x (urx). */
    public float c_4;
    /** Upper-right y (ury). */
    public float d;
    /** Rotation in degrees, a multiple of 90. */
    public int e;

    public f0(float llx, float lly, float urx, float ury) {
        a = llx;
        b = lly;
        c_4 = urx;
        d = ury;
    }

    /** Sets the rotation, normalised to 0, 90, 180 or 270 like iText. */
    public void A(int rotation) {
        e = ((rotation % 360) + 360) % 360;
    }

    /** The iText rectangle with these corners and this rotation. */
    public Rectangle toRectangle() {
        return new Rectangle(a, b, c_4, d, e);
    }
}

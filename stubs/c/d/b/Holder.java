package c.d.b;

/**
 * Replacement (stubs/) for iText 5's Element role: anything j.c(...) can add hands back its
 * com.itextpdf.text.Element.
 */
public interface Holder {
    /** The iText element this object stands for. */
    com.itextpdf.text.Element element();
}

/** Replacement (stubs/) for iText 5's Element role: anything j.c(...) can add hands back its com.itextpdf.text.Element. */
package c.d.b;

public interface Holder {
    com.itextpdf.text.Element element();
}

package c.d.b;

import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;

/**
 * Replacement (stubs/) for iText 5's Phrase, handing on to com.itextpdf.text.Phrase.
 */
public class e0 implements Holder {
    /** The iText phrase handed on to. */
    public final Phrase phrase;

    public e0(String text) {
        phrase = new Phrase(text);
    }

    /** A NaN leading means "derive from the font", as in iText. */
    public e0(float leading, String text, n font) {
        phrase = new Phrase(leading, text, font == null ? new n().font : font.font);
    }

    @Override
    public Element element() {
        return phrase;
    }
}

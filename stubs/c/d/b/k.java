package c.d.b;

/**
 * Replacement (stubs/) for iText 5's DocumentException under its shortened name: the checked PDF
 * error.
 */
public class k extends Exception {
    public k(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}

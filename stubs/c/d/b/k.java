/** Replacement (stubs/) for iText 5's DocumentException under its shortened name: the checked PDF error. */
package c.d.b;

public class k extends Exception {
    public k(String message) { super(message); }
    public k(Throwable cause) { super(cause == null ? null : cause.getMessage(), cause); }
}

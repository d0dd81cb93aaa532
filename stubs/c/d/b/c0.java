package c.d.b;

/**
 * Replacement (stubs/) for iText 5's PageSize: only A4 (595 x 842 points).
 */
public final class c0 {
    /** A4 portrait, 595 x 842 points. */
    public static final f0 a = new f0(0, 0, 595, 842);

    private c0() {
    }
}

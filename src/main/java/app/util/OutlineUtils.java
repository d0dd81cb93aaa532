package app.util;

import c.d.b.e0;
import c.d.b.t0.v1;

/**
 * Makes the export's PDF table cells.
 */
public final class OutlineUtils {

    /** A cell holding the phrase, with the given padding on every side. */
    public static v1 createCell(e0 phrase, float padding) {
        v1 cell = new v1(phrase);
        cell.setPadding(padding);
        return cell;
    }
}

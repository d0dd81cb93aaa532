package b.h.b;

import android.database.Cursor;

/** Replacement (stubs/) for Room's cursor helper under its shortened name. */
public final class f {
    /** The index of the named column; throws when the cursor has no such column. */
    public static int v(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}

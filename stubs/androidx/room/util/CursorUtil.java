package androidx.room.util;

import android.database.Cursor;

/** Replacement (stubs/) for Room's CursorUtil, the cursor helper. */
public final class CursorUtil {
    /** The index of the named column; throws when the cursor has no such column. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // Has no fallback to a backtick-quoted name, unlike Room.
        return cursor.getColumnIndexOrThrow(name);
    }
}
